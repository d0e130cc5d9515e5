/*
 * Displays generated outline text in a read-only field, shows its approximate length, and lets the
 * user copy it or save it to a file and share that file. The text arrives as a sticky
 * ExampleOutlineContentBean on the default EventBus. The ExampleBean from the intent supplies the
 * title used when saving. Sharing first asks RequestPermissionUtils. When that returns true, the
 * file is written and shared at once. Otherwise the system permission result goes through
 * onRequestPermissionsResult to EasyPermissions, which calls onPermissionsGranted (repeating the
 * save and share) or onPermissionsDenied.
 */
package com.dorratec.chaishu.ui.main.example.result;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.ExampleBean;
import com.dorratec.chaishu.bean.ExampleOutlineContentBean;
import com.dorratec.chaishu.databinding.ActivityExampleChapterContentBinding;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.RequestPermissionUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.WriteCommonUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class ExampleResultInfoActivity extends BaseActivity<ExampleResultInfoPresenter> implements ExampleResultInfoContract.View, EasyPermissions.PermissionCallbacks {
    /**
     * Assigned in getLayout and used throughout initEventAndData, so it depends on getLayout
     * having run first.
     */
    private ActivityExampleChapterContentBinding ui;
    private ExampleBean exampleBean;

    @Override
    public ViewBinding getLayout() {
        ui = ActivityExampleChapterContentBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.titleName.setText("查看细纲");
        initToolbar(ui.commonToolbar);

        // The toolbar copy button just clicks the inner copy button, so both buttons share the
        // loading check and clipboard logic registered further down.
        ui.tvCopy.setOnClickListener(v -> ui.lyContent.tvCopy.performClick());
        ui.tvShare.setOnClickListener(v -> {
            if (RequestPermissionUtils.requestPermission(ExampleResultInfoActivity.this)) {
                // Prepends the "(AI生成)" label to the current text and passes the bean's title as
                // the third argument of saveTextToFile. The returned value is handed straight to
                // shareFile.
                WriteCommonUtils.shareFile(mContext, WriteCommonUtils.saveTextToFile(mContext, "(AI生成)" + ui.lyContent.tvContent.getText().toString(), exampleBean.getTitle()));
            }
        });

        // The field stays enabled, but with no key listener it cannot be typed into, which leaves
        // the content read-only for keyboard input.
        ui.lyContent.tvContent.setEnabled(true);
        ui.lyContent.tvContent.setKeyListener(null);
        ui.lyContent.tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The count is String.length(), which counts UTF-16 units. For example, "你好" shows
                // 约2字, hence the "approx." wording.
                ui.lyContent.tvNum.setText("约" + charSequence.toString().length() + "字");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        exampleBean = (ExampleBean) getIntent().getSerializableExtra("param_bean");
        if (exampleBean == null) {
            // Showing the dialog does not stop this method; the activity only finishes when the
            // popup's callback runs.
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数异常，请退出重试", this::finish));
        }
        ui.lyContent.tvCopy.setOnClickListener(v -> {
            // The loading flag lives in WriteCommonUtils and is not owned by this screen. While it
            // is set, copying is refused so a partial result is not placed on the clipboard.
            if (WriteCommonUtils.isIsLoading()) {
                ToastUtils.showShort("内容正在生成中..");
                return;
            }
            CommonUtils.copyTextToClipboard(mContext, ui.lyContent.tvContent.getText().toString());
            ToastUtils.showShort("内容已复制到粘贴板");
        });
    }

    /**
     * Sticky delivery hands over the most recent event posted before this subscriber registered.
     * MAIN keeps the text update on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEventBus(ExampleOutlineContentBean bean) {
        // A null bean or empty text leaves the field as it was, but the sticky events are still
        // cleared below.
        if (bean != null && !TextUtils.isEmpty(bean.getContentText())) {
            ui.lyContent.tvContent.setText(bean.getContentText());
        }
        // Clears every sticky event of every type on the default bus, so a later screen will not
        // receive this content again.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    public ExampleResultInfoPresenter getPresenter() {
        // Creates a new presenter bound to this view on each call.
        return new ExampleResultInfoPresenter(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which dispatches to onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, ExampleResultInfoActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Runs the same save-and-share step as the share button, once permission has been granted.
        WriteCommonUtils.shareFile(mContext, WriteCommonUtils.saveTextToFile(mContext, "(AI生成)" + ui.lyContent.tvContent.getText().toString(), exampleBean.getTitle()));
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The dialog appears only when a permission is permanently denied. An ordinary denial ends
        // silently.
        if (EasyPermissions.somePermissionPermanentlyDenied(ExampleResultInfoActivity.this, perms)) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "您已拒绝授权，文件无法保存！", null));
        }
    }
}
