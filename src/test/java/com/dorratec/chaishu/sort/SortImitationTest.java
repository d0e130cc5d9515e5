/*
 * Drives the one-click imitation screens end to end under Robolectric against the stub server,
 * checking both what the screens show and the records the server keeps. The first test goes from
 * the home tool to a streamed result; the second opens a seeded record from the list, rewrites it
 * and hands it to the check screen. Each screen is built from the intent the previous one started,
 * so every step relies on the step before having started exactly that screen.
 */
package com.dorratec.chaishu.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.ui.sortimitation.content.SortImitationContentActivity;
import com.dorratec.chaishu.ui.sortimitation.create.SortImitationCreateActivity;
import com.dorratec.chaishu.ui.sortimitation.list.SortImitationListActivity;
import com.dorratec.chaishu.ui.write.detail.AiWriteWorkDetailActivity;
import com.dorratec.chaishu.widgets.pop.chaishu.AiDeepLoadingCenterPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.ContentFormatCenterPopup;
import com.dorratec.chaishu.widgets.pop.imitation.SortImitationOutlineBottomPopup;
import com.dorratec.chaishu.widgets.write.AiWriteInputTextView;

import org.junit.Test;

import java.util.Map;

import stubserver.SortRoutes;
import stubserver.Store;

/** One-click imitation: its list, creating one after a plot, the streamed result, rewriting it and the duplicate check. */
public class SortImitationTest extends SortTest {

    @Test
    public void createAfterAPlotStreamsTheImitation() {
        Store.User u = signIn();
        SortImitationListActivity list = open(SortImitationListActivity.class, homeTool("短篇仿写"));
        assertEquals("一键仿写列表", text(list, R.id.title_name));
        click(list, R.id.img_create);
        SortImitationCreateActivity create = go(list, SortImitationCreateActivity.class);
        // The create screen opens with a format popup over it, and it is confirmed before the text
        // is typed.
        popup(create, ContentFormatCenterPopup.class).findViewById(R.id.tv_confirm).performClick();
        ((EditText) create.findViewById(R.id.ev_content)).setText(STORY);
        click(create, R.id.tv_submit);
        submitPopup(create, SortImitationOutlineBottomPopup.class, R.id.tv_plot, "深夜便利店的店员收到一封旧信");

        // The content screen starts only after the submit completes, so the test polls; peek
        // leaves the intent queued so that go() can still take it.
        waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        Intent next = shadowOf(create).peekNextStartedActivity();
        assertEquals("深夜便利店的店员收到一封旧信", next.getStringExtra("param_string"));
        SortImitationContentActivity content = go(create, SortImitationContentActivity.class);
        waitFor(() -> popup(content, AiDeepLoadingCenterPopup.class) != null);
        streamed(content);
        // Exactly one type-1 record must exist for this user, so a create that stored twice fails
        // here.
        SortRoutes.ShortRecord r = only(u, 1);
        assertEquals(SortRoutes.WRITTEN, r.status());
        assertEquals("深夜便利店的店员收到一封旧信", r.params.get(4));
        // The heading is expected to hold only the first 12 of the plot's 14 characters, while the
        // opening line repeats the full plot.
        assertTrue(r.mimicText, r.mimicText.startsWith("# 深夜便利店的店员收到一封\n开端：深夜便利店的店员收到一封旧信。"));
        String shown = text(content, R.id.tv_content);
        assertTrue(shown, shown.contains("开端：深夜便利店的店员收到一封旧信。仿照“末班车在十一点四十分到站"));
        click(content, R.id.ly_original);
        assertEquals(STORY, text(content, R.id.tv_original_content));
    }

    @Test
    public void aRecordOpensFromTheListIsRewrittenWithItsPlotAndChecked() {
        Store.User u = signIn();
        // Seeds a type-1 record with no outlines and an earlier imitation; param 4 is where the
        // first test found the plot after a create.
        SortRoutes.ShortRecord r = record(u, 1, "", "", "# 旧信\n开端：旧的仿写。");
        r.params.put(4, "深夜便利店的店员收到一封旧信");
        SortImitationListActivity list = open(SortImitationListActivity.class, new Intent());
        assertTrue(texts(row(list, 0)).contains("已仿写正文"));
        row(list, 0).performClick();
        SortImitationContentActivity content = go(list, SortImitationContentActivity.class);
        waitFor(() -> text(content, R.id.tv_content).contains("旧的仿写"));
        waitForAnswers();

        click(content, R.id.tv_rewrite);
        confirm(content);
        AiWriteInputTextView plot = popup(content, SortImitationOutlineBottomPopup.class).findViewById(R.id.tv_plot);
        // The rewrite popup is prefilled with the plot stored in param 4.
        assertEquals("深夜便利店的店员收到一封旧信", plot.getText());
        submitPopup(content, SortImitationOutlineBottomPopup.class, R.id.tv_plot, "旧信里夹着一张车票");
        // Polls the seeded record object itself, so the wait ends once the server has written the
        // new heading into it.
        waitFor(() -> r.mimicText.startsWith("# 旧信里夹着一张车票"));
        streamed(content);
        assertEquals("旧信里夹着一张车票", r.params.get(4));
        assertShows(content, R.id.tv_content, "旧信里夹着一张车票");

        click(content, R.id.tv_check);
        confirm(content);
        Intent check = shadowOf(content).getNextStartedActivity();
        assertEquals(AiWriteWorkDetailActivity.class.getName(), check.getComponent().getClassName());
        // The check screen gets a map under param_bean, where fxccyg carries the original story
        // and fxccfxg the imitation exactly as the screen shows it.
        Map<?, ?> params = (Map<?, ?>) check.getSerializableExtra("param_bean");
        assertEquals(STORY, params.get("fxccyg"));
        assertEquals(text(content, R.id.tv_content), params.get("fxccfxg"));
    }
}
