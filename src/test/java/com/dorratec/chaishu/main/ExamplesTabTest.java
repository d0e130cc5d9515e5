/*
 * Drives the main screen's examples tab against the stub server under Robolectric: filtering the
 * list by audience, an example's detail, the chapter outline viewer, the membership gates,
 * imitating a whole example, and the failure cases. Each test builds a fresh MainActivity through
 * tab(). It reaches a detail screen by tapping a row and building the started intent into a real
 * ExampleDetailActivity, and it reads what a chapter tap handed over from the sticky
 * ExampleOutlineContentBean on the event bus. examples() sets the list field, so it must run
 * before any row or column call on that list.
 */
package com.dorratec.chaishu.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.ExampleBean;
import com.dorratec.chaishu.bean.ExampleOutlineContentBean;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.ui.imitation.chapter.ImitationChapterListActivity;
import com.dorratec.chaishu.ui.main.example.ExampleListFragment;
import com.dorratec.chaishu.ui.main.example.detail.ExampleDetailActivity;
import com.dorratec.chaishu.ui.main.example.result.ExampleResultInfoActivity;
import com.dorratec.chaishu.ui.user.login.WechatLoginActivity;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.imitation.ImitationParamsBottomPopup;
import com.dorratec.chaishu.widgets.pop.imitation.ImitationTypeBottomPopup;
import com.dorratec.chaishu.widgets.write.AiWriteInputTextView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.ImitationRoutes;
import stubserver.Store;

/** The examples tab, an example's detail and chapters, the outline viewer, and imitating a whole example. */
public class ExamplesTabTest extends MainAreaTest {

    /**
     * Set by each examples() call to the list of the tab just built. Because tab() builds a new
     * MainActivity every time, a value from an earlier call belongs to an older screen.
     */
    private RecyclerView list;

    private View examples() {
        View tab = tab(R.id.ll_main_tab_example, ExampleListFragment.class);
        list = tab.findViewById(R.id.xrv_list);
        return tab;
    }

    /** The detail of the example in that row of the full list, its chapters shown. */
    private ExampleDetailActivity detail(int row) {
        examples();
        // Three names means the unfiltered first load is in, so the row positions below match the
        // full list.
        waitFor(() -> column(list, R.id.tv_name).size() == 3);
        row(list, row).performClick();
        // The click only records an intent; replaying it into a real activity makes the detail
        // screen run its own load.
        ExampleDetailActivity detail = Robolectric.buildActivity(ExampleDetailActivity.class,
                started(main, ExampleDetailActivity.class)).setup().get();
        waitFor(() -> column(detail.findViewById(R.id.recycler), R.id.tv_name).size() == 5);
        // Leaves no answer in flight that could land on this screen after the test has moved on.
        waitForAnswers();
        return detail;
    }

    /**
     * Chapter taps pass their text as a sticky event, not in the intent, and this reads the last
     * one posted. If nothing was posted, getStickyEvent gives null and this throws.
     */
    private static String sent() {
        return EventBus.getDefault().getStickyEvent(ExampleOutlineContentBean.class).getContentText();
    }

    @Test
    public void examplesFilterByAudienceAndTheDetailShowsIntroParamsCoverAndFreeChapters() {
        View tab = examples();
        // the first load (全部) needs no tab tap
        waitFor(() -> column(list, R.id.tv_name).equals(List.of("山海灯火", "她在雨季回来", "第七个证人")));
        // A row's subtitle joins the audience, genre and chapter count.
        assertTrue(texts(list).contains("男频・玄幻・5章"));
        tap(tab.findViewById(R.id.recycler_type), "男频");
        waitFor(() -> column(list, R.id.tv_name).equals(List.of("山海灯火", "第七个证人")));
        // With the filter on, position 2 is the second shown name, 第七个证人, and its bean in the
        // intent carries id 3.
        row(list, 2).performClick();
        // started() consumes the intent, so the next started() on main sees only later starts.
        assertEquals(3, ((ExampleBean) started(main, ExampleDetailActivity.class).getSerializableExtra("param_bean")).getId());

        // detail() builds a new main screen, so the filter tapped above no longer applies and
        // position 2 is 她在雨季回来 again.
        ExampleDetailActivity detail = detail(2);
        assertEquals("她在雨季回来", text(detail, R.id.tv_novel_name));
        assertTrue(text(detail, R.id.tv_user_info).contains("受众：女频"));
        String intro = text(detail, R.id.tv_prompt_content);
        assertTrue(intro.length() > 10);
        // tv_params and tv_prompt switch one shared text view between the parameters and the
        // intro. Switching back must restore exactly the intro read before.
        detail.findViewById(R.id.tv_params).performClick();
        assertTrue(text(detail, R.id.tv_prompt_content).startsWith("题材："));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_tag).getVisibility());
        detail.findViewById(R.id.tv_prompt).performClick();
        assertEquals(intro, text(detail, R.id.tv_prompt_content));

        detail.findViewById(R.id.img_cover).performClick();
        Dialog image = ShadowDialog.getLatestDialog();
        assertTrue(image.isShowing());
        // The cover opens a dialog whose content view's first child is a RecyclerView holding the
        // one cover image.
        assertEquals(1, ((RecyclerView) ((ViewGroup) image.findViewById(android.R.id.content)).getChildAt(0))
                .getAdapter().getItemCount());

        RecyclerView chapters = detail.findViewById(R.id.recycler);
        assertEquals(View.GONE, row(chapters, 2).findViewById(R.id.img_vip).getVisibility());
        // The third chapter has no VIP mark and the fourth has one. Chapters run from position 0.
        assertEquals(View.VISIBLE, row(chapters, 3).findViewById(R.id.img_vip).getVisibility());
        // No one is signed in, yet a chapter without the mark still opens the viewer.
        row(chapters, 0).performClick();
        started(detail, ExampleResultInfoActivity.class);
        assertTrue(sent().startsWith("第一章"));
    }

    @Test
    public void outlineViewerShowsTheChapterCopiesAndSharesItAsAFile() {
        ExampleDetailActivity detail = detail(1);
        // Position 1 is the second chapter, whose title and text are joined with no separator in
        // the viewer.
        row(detail.findViewById(R.id.recycler), 1).performClick();
        ExampleResultInfoActivity viewer = Robolectric.buildActivity(ExampleResultInfoActivity.class,
                started(detail, ExampleResultInfoActivity.class)).setup().get();
        assertEquals("查看细纲", text(viewer, R.id.title_name));
        String content = text(viewer, R.id.tv_content);
        assertTrue(content.startsWith("第二章 监工夜访监工夜里带人来抢灯"));
        // The count is the plain character length of the shown text; 120 characters would read
        // 约120字.
        assertEquals("约" + content.length() + "字", text(viewer, R.id.tv_num));
        // The viewer removes the sticky event after reading it, so a later screen cannot show
        // stale text.
        assertNull("the sticky event is used up", EventBus.getDefault().getStickyEvent(ExampleOutlineContentBean.class));

        viewer.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) viewer.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(content, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("内容已复制到粘贴板", ShadowToast.getTextOfLatestToast());

        viewer.findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent as EXTRA_INTENT. Its subject is the example's
        // name plus .txt.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("山海灯火.txt", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void membersReadLockedAndAllChaptersAndImitateTheWholeExample() throws Exception {
        // signInVip() also stores the member's user info, which the detail screen checks before
        // opening locked chapters.
        Store.User user = signInVip();
        ExampleDetailActivity detail = detail(1);
        // Position 4 is the fifth chapter, which is marked as locked; a member opens it directly.
        row(detail.findViewById(R.id.recycler), 4).performClick();
        started(detail, ExampleResultInfoActivity.class);
        assertTrue(sent().startsWith("第五章"));
        detail.findViewById(R.id.ly_read_content).performClick();
        started(detail, ExampleResultInfoActivity.class);
        // Reading the whole example sends every chapter's text in one event, from the first
        // chapter to the fifth.
        assertTrue(sent().startsWith("第一章") && sent().contains("第五章"));

        detail.findViewById(R.id.ly_imitation).performClick();
        ImitationParamsBottomPopup form = popup(detail, ImitationParamsBottomPopup.class);
        form.findViewById(R.id.ly_type).performClick();
        // The type picker opens asynchronously, so the test waits before looking it up.
        waitFor(() -> popup(detail, ImitationTypeBottomPopup.class) != null);
        ImitationTypeBottomPopup types = popup(detail, ImitationTypeBottomPopup.class);
        tap(types, "东方玄幻");
        types.findViewById(R.id.tv_submit).performClick();
        ((AiWriteInputTextView) form.findViewById(R.id.tv_plot)).setText("少年以灯为引，揭开宗门旧案");
        ((AiWriteInputTextView) form.findViewById(R.id.tv_name)).setText("灯照九州");
        form.findViewById(R.id.tv_submit).performClick();

        // A successful submit closes the detail screen and opens the chapter list of the new
        // record.
        waitFor(detail::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        ImitationRecordBean opened = (ImitationRecordBean) started(detail, ImitationChapterListActivity.class)
                .getSerializableExtra("param_bean");
        // The record is looked up on the server by the id in the bean the chapter list was opened
        // with. This checks the owner, the five copied chapters and the title typed in the form.
        ImitationRoutes.Record record = ImitationRoutes.records(server.store()).get(opened.getId());
        assertEquals(user.id, record.userId);
        assertEquals("第一章 矿洞古灯", record.chapters.get(0).title);
        assertEquals(5, record.chapters.size());
        assertEquals("灯照九州", record.params.title);
    }

    @Test
    public void lockedChaptersAskForLoginThenMembership() {
        ExampleDetailActivity detail = detail(1);
        RecyclerView chapters = detail.findViewById(R.id.recycler);
        row(chapters, 3).performClick();
        // Signed out, both a locked chapter and read-all lead to the login screen.
        started(detail, WechatLoginActivity.class);
        detail.findViewById(R.id.ly_read_content).performClick();
        started(detail, WechatLoginActivity.class);

        signIn();
        // Signed in, but the stored user info says the user is not a member.
        CommonUtils.put("system_user_info", "{\"member\":{\"vip\":false}}");
        row(chapters, 4).performClick();
        assertTrue(texts(popup(detail, ConfirmCancelCenterPopup.class)).contains("开通会员"));
        // A non-member is only offered membership in a popup, and nothing is started.
        assertNull(shadowOf(detail).getNextStartedActivity());
        detail.findViewById(R.id.ly_imitation).performClick();
        assertNull(popup(detail, ImitationParamsBottomPopup.class));
    }

    @Test
    public void aMissingOrUnknownExampleAndAFailedList() throws Exception {
        // Without a param_bean extra, the screen shows a popup, and confirming it finishes the
        // screen.
        ExampleDetailActivity none = Robolectric.buildActivity(ExampleDetailActivity.class).setup().get();
        ConfirmCenterPopup popup = popup(none, ConfirmCenterPopup.class);
        assertTrue(texts(popup).contains("参数异常，请退出重试"));
        popup.findViewById(R.id.tv_confirm).performClick();
        assertTrue(none.isFinishing());

        // An id the server does not know gives a toast and an empty chapter list rather than an
        // error popup.
        ExampleBean gone = new Gson().fromJson("{\"id\":99,\"title\":\"已下架\",\"tags\":\"\"}", ExampleBean.class);
        ExampleDetailActivity unknown = Robolectric.buildActivity(ExampleDetailActivity.class,
                new Intent().putExtra("param_bean", gone)).setup().get();
        waitFor(() -> "案例不存在".equals(ShadowToast.getTextOfLatestToast()));
        waitForAnswers();
        assertEquals(0, ((RecyclerView) unknown.findViewById(R.id.recycler)).getAdapter().getItemCount());

        // BASE_URL is static, so every request made after this line goes to the dead address.
        HttpApi.BASE_URL = deadUrl();
        View empty = examples().findViewById(R.id.empty_list);
        waitFor(() -> texts(empty).contains("网络异常，请稍后重试"));
        // The empty view shows only the network message.
        assertEquals(List.of("网络异常，请稍后重试"), texts(empty));
    }
}
