/*
 * Checks the rules around the writing-tool form and its result screen. These cover the order of
 * field validation and the sign-in gate, and the parameter map built from picked choices and
 * free-text entries. They also cover how the opening tools charge characters and chain their
 * follow-up tools, and the messages shown for an unknown tool or a broken Intent. The form is
 * opened, filled and followed through WriteToolTest's static helpers. Saved works are read back
 * from the server's store through WriteRoutes to see what each run stored.
 */
package com.dorratec.chaishu.write;

import static com.dorratec.chaishu.write.WriteToolTest.input;
import static com.dorratec.chaishu.write.WriteToolTest.next;
import static com.dorratec.chaishu.write.WriteToolTest.openForm;
import static com.dorratec.chaishu.write.WriteToolTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorratec.chaishu.AppTest;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.bean.AiWriteFunctionContentBean;
import com.dorratec.chaishu.ui.user.login.WechatLoginActivity;
import com.dorratec.chaishu.ui.write.WriteBaseActivity;
import com.dorratec.chaishu.ui.write.detail.AiWriteWorkDetailActivity;
import com.dorratec.chaishu.util.WriteCommonUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCancelCenterPopup;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.Store;
import stubserver.WriteRoutes;

/** The rules the writing tools rest on: the form's checks, what it sends, the opening tools' chain, failures. */
public class WriteRulesTest extends AppTest {

    @Test
    public void submitChecksTheFieldsInOrderAndNeedsASignIn() {
        // The book-name form has three fields once its definition has loaded: subject choice,
        // selling point and count.
        WriteBaseActivity form = openForm("取书名", "book_name");
        LinearLayout fields = form.findViewById(R.id.ly_root);
        waitFor(() -> fields.getChildCount() == 3);
        // A signed-out submit only starts the WeChat login screen.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(WechatLoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        signIn();
        // selling point and count at each try; the subject is picked from the second try on
        String[][] steps = {{"", ""}, {"", ""}, {"逆袭", ""}, {"逆袭", "11"}, {"逆袭", "两个"}};
        // errors[i] is the toast expected for steps[i]. For example, try 3 sends count "11" and
        // gets the over-10 message, and try 4 sends "两个", which is not a number, and gets the
        // format message.
        String[] errors = {"请选择或输入小说题材", "请输入核心卖点", "请输入生成数量", "生成数量不能大于10", "生成数量参数格式异常，请联系客服"};
        for (int i = 0; i < steps.length; i++) {
            // The subject is picked once, before the second try, and stays selected for every
            // later try.
            if (i == 1) {
                pick(fields.getChildAt(0), "都市");
            }
            input(fields, 1).setText(steps[i][0]);
            input(fields, 2).setText(steps[i][1]);
            form.findViewById(R.id.btn_submit).performClick();
            assertEquals(errors[i], ShadowToast.getTextOfLatestToast());
            // No check that fails starts a screen, so each failed try leaves no Intent behind.
            assertNull(shadowOf(form).getNextStartedActivity());
        }
    }

    @Test
    public void choicesCustomEntriesAndOptionalFieldsAreSentAsTheServerExpects() {
        Store.User user = signIn();
        // One free use is enough for this single run.
        user.freeToolCount = 1;
        WriteBaseActivity form = openForm("短篇创作", "short_write");
        LinearLayout fields = form.findViewById(R.id.ly_root);
        waitFor(() -> fields.getChildCount() == 5);
        input(fields, 0).setText("末班车");
        // A picked choice plus text in the same field's ev_text_style box: for genre the typed
        // text replaces the pick, so "都市怪谈" is sent rather than "悬疑".
        pick(fields.getChildAt(2), "悬疑");
        ((EditText) fields.getChildAt(2).findViewById(R.id.ev_text_style)).setText("都市怪谈");
        pick(fields.getChildAt(3), "温情");
        pick(fields.getChildAt(3), "反转");
        ((EditText) fields.getChildAt(3).findViewById(R.id.ev_text_style)).setText("治愈");
        input(fields, 4).setText("800");
        form.findViewById(R.id.btn_submit).performClick();
        Intent run = shadowOf(form).getNextStartedActivity();
        // The field at index 1, left empty, is sent as "无". The whole map is compared with the
        // serializable param_bean extra of the started Intent.
        assertEquals(Map.of("theme", "末班车", "hero", "无", "genre", "都市怪谈", "style", "温情,反转,治愈", "length", "800"),
                run.getSerializableExtra("param_bean"));

        AiWriteWorkDetailActivity detail = Robolectric.buildActivity(AiWriteWorkDetailActivity.class, run).setup().get();
        // The result streams in, so the test idles until the shared loading flag clears.
        waitFor(() -> !WriteCommonUtils.isIsLoading());
        assertTrue(text(detail, R.id.tv_content).contains("本文按「都市怪谈」题材类型、「温情,反转,治愈」写作风格写成"));
        assertEquals(1, WriteRoutes.works(server.store(), user.id, "short_write").size());
    }

    @Test
    public void theOpeningToolsCostCharactersAndChainTheirFollowUps() {
        Store.User user = signIn();
        // 1000 characters and two free uses, so both the charge and the use count can be measured.
        user.tokens = 1000;
        user.freeToolCount = 2;
        WriteBaseActivity form = openForm("开头仿写", "start_mimic");
        LinearLayout fields = form.findViewById(R.id.ly_root);
        waitFor(() -> fields.getChildCount() == 2);
        String opening = "凌晨三点，手机响了。来电的是我自己。";
        input(fields, 0).setText(opening);
        input(fields, 1).setText("女主在旧宅醒来");
        form.findViewById(R.id.btn_submit).performClick();
        AiWriteWorkDetailActivity mimic = next(form, AiWriteWorkDetailActivity.class);
        waitFor(() -> !WriteCommonUtils.isIsLoading());
        // The charge is the character count of the two inputs: the opening is 18 characters and
        // the second entry 7, so 1000 − 18 − 7 = 975 remain.
        assertEquals(1000 - opening.length() - "女主在旧宅醒来".length(), user.tokens);
        // On a mimic result the optimise button is hidden; only the check button leads on.
        assertEquals(View.GONE, mimic.findViewById(R.id.img_fxyh).getVisibility());

        mimic.findViewById(R.id.img_fxcc).performClick();
        popup(mimic, ConfirmCancelCenterPopup.class).findViewById(R.id.tv_confirm).performClick();
        AiWriteWorkDetailActivity check = next(mimic, AiWriteWorkDetailActivity.class);
        waitFor(() -> !WriteCommonUtils.isIsLoading());
        assertEquals("开篇仿写查重", text(check, R.id.title_name));
        // The check reports the same 18 characters and the two sentences ended by "。".
        assertTrue(text(check, R.id.tv_content).contains("原稿：18字，2句"));

        check.findViewById(R.id.img_fxyh).performClick();
        popup(check, ConfirmCancelCenterPopup.class).findViewById(R.id.tv_confirm).performClick();
        AiWriteWorkDetailActivity optimize = next(check, AiWriteWorkDetailActivity.class);
        waitFor(() -> !WriteCommonUtils.isIsLoading());
        assertTrue(text(optimize, R.id.tv_content).startsWith("仿写优化稿"));
        // Works are listed newest first: optimise, then check, then the first run.
        assertEquals(List.of("start_kpfxyh", "polish_optimize", "start_mimic"),
                WriteRoutes.works(server.store(), user.id, null).stream().map(w -> w.toolType).toList());
        // Starting from 2, the free-use count ends at 0 after these three runs.
        assertEquals(0, user.freeToolCount);
    }

    @Test
    public void failuresShowTheirMessage() {
        signIn();
        // An unknown tool type gets the data-error toast, and the form hides its submit button.
        WriteBaseActivity unknown = openForm("未知工具", "no_such_tool");
        waitFor(() -> "系统数据异常，请联系客服".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, unknown.findViewById(R.id.btn_submit).getVisibility());

        AiWriteFunctionContentBean bean = new AiWriteFunctionContentBean();
        bean.setName("取书名");
        bean.setType("book_name");
        // The Intent carries the tool bean but no param_bean, which the result screen reports in a
        // ConfirmCenterPopup.
        Intent noParams = new Intent(RuntimeEnvironment.getApplication(), AiWriteWorkDetailActivity.class)
                .putExtra("writeFunctionContentBean", bean);
        AiWriteWorkDetailActivity broken = Robolectric.buildActivity(AiWriteWorkDetailActivity.class, noParams).setup().get();
        assertEquals("参数异常，请退出重试", text(popup(broken, ConfirmCenterPopup.class), R.id.tv_content));

        // A Long param_bean is read as the id of a saved work. No work has id 999999, so the
        // server's answer arrives as a toast.
        Intent missing = new Intent(RuntimeEnvironment.getApplication(), AiWriteWorkDetailActivity.class).putExtra("param_bean", 999_999L);
        Robolectric.buildActivity(AiWriteWorkDetailActivity.class, missing).setup();
        waitFor(() -> "作品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
