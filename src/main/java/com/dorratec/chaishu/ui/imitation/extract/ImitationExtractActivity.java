/*
 * Shows one imitation record, asks the server whether the user is authorized, then fills a
 * read-only view with generated text and parses it into form fields. The user can edit those
 * fields and submit them as a new work. remoteLoadType records which action started the
 * authorization check, and loadRemoteSuccess branches on it. Generation runs through
 * WriteCommonUtils, whose shared loading and paused flags this activity updates in setStopView,
 * onResume and onPause. When generation ends, the text moves into extractContent, the view is
 * cleared, and the text is split into labeled sections that fill the form.
 */
package com.dorratec.chaishu.ui.imitation.extract;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.databinding.ActivityImitationExtractBinding;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.MarkDownUtils;
import com.dorratec.chaishu.util.MarketUtils;
import com.dorratec.chaishu.util.RequestPermissionUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.WriteCommonUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.imitation.DownQmzjBottomPopup;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class ImitationExtractActivity extends BaseActivity<ImitationExtractPresenter>
        implements ImitationExtractContract.View, EasyPermissions.PermissionCallbacks {

    private ActivityImitationExtractBinding ui;
    private ImitationRecordBean imitationRecordBean;
    /**
     * Mode of the pending authorization check: 0 runs extraction and 1 runs the create submission.
     * loadRemote sets it before each request, and loadRemoteSuccess reads it when the reply
     * arrives.
     */
    private int remoteLoadType = 0;
    /**
     * Holds the full generated text after the view has been cleared. Copy and share read this
     * value, not the view.
     */
    private String extractContent = "";

    @Override
    public ViewBinding getLayout() {
        ui = ActivityImitationExtractBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.titleName.setText("一键提取");
        initToolbar(ui.commonToolbar);
        // Copying is refused while the shared loading flag is set, because extractContent still
        // holds the earlier text until onWriteOver replaces it.
        ui.tvCopy.setOnClickListener(view -> {
            if (WriteCommonUtils.isIsLoading()) {
                ToastUtils.showShort("内容正在生成中..");
            } else {
                CommonUtils.copyTextToClipboard(mContext, extractContent);
                ToastUtils.showShort("内容已复制到粘贴板");
            }
        });
        ui.tvShare.setOnClickListener(view -> {
            // When requestPermission returns false, nothing is shared here; onPermissionsGranted
            // runs the same save-and-share if EasyPermissions later reports a grant.
            if (RequestPermissionUtils.requestPermission(this)) {
                String url = WriteCommonUtils.saveTextToFile(mContext
                        , extractContent, imitationRecordBean.getTitle());
                WriteCommonUtils.shareFile(mContext, url);
            }
        });
        // With a null key listener the enabled view cannot be typed into, but text can still be
        // appended to it and, once loading ends, selected.
        ui.lyContent.tvContent.setEnabled(true);
        ui.lyContent.tvContent.setKeyListener(null);
        ui.lyContent.tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The count is the length of the whole current text, not of the change, so 120
                // characters show as "约120字". It updates on every append.
                ui.lyContent.tvNum.setText("约" + charSequence.toString().length() + "字");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Without the "param_bean" extra, a dialog offers to finish the activity, and the early
        // return skips all loading and leaves the submit button without a listener.
        imitationRecordBean = (ImitationRecordBean) getIntent().getSerializableExtra("param_bean");
        if (imitationRecordBean == null) {
            ActivityUtility.showDialog(mContext,
                    new ConfirmCenterPopup(mContext, "参数异常，请退出重试", this::finish));
            return;
        }
        ui.tvName.setText(imitationRecordBean.getTitle());
        ui.tvType.setText(imitationRecordBean.getSubject());
        // The submit button repeats the authorization check in mode 1, so creation only starts
        // after a fresh positive reply.
        ui.tvSubmit.setOnClickListener(view -> loadRemote(1));
        // Opening the screen runs the check in mode 0, which leads to extraction when the user is
        // authorized.
        loadRemote(0);
    }

    /**
     * The mode is stored before the request because loadRemoteSuccess receives only the
     * authorization flag.
     */
    private void loadRemote(int type) {
        remoteLoadType = type;
        mPresenter.loadRemote(mContext);
    }

    /**
     * Switches between the loading layout (content pane, stop area, animated spinner) and the
     * finished layout (parameter form, copy, share, success mark, selectable text). Only the
     * finished path clears the shared loading flag; setStopView(true) does not set it.
     */
    private void setStopView(boolean isLoading) {
        ui.lyContent.lyContentBase.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        ui.lyContentStop.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        ui.lyParams.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        ui.tvCopy.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        ui.tvShare.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        ui.lyContent.imgLoad.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        ui.lyContent.tvSuccess.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        ui.lyContent.tvContent.setTextIsSelectable(!isLoading);
        if (isLoading) {
            // The spinner's drawable must be an AnimationDrawable, or this cast throws
            // ClassCastException.
            AnimationDrawable drawable = (AnimationDrawable) ui.lyContent.imgLoad.getDrawable();
            drawable.start();
        } else {
            WriteCommonUtils.setIsLoading(isLoading);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the foreground while generation runs clears the shared paused flag.
        if (WriteCommonUtils.isIsLoading()) {
            WriteCommonUtils.setIsOnPause(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A finishing activity clears the loading flag. A plain pause during loading sets the
        // paused flag instead, which onResume clears again.
        if (isFinishing()) {
            WriteCommonUtils.setIsLoading(false);
        } else {
            if (WriteCommonUtils.isIsLoading()) {
                WriteCommonUtils.setIsOnPause(true);
            }
        }
    }

    @Override
    public ImitationExtractPresenter getPresenter() {
        return new ImitationExtractPresenter(this);
    }

    @Override
    public void showError(String err) {
        ToastUtils.showShort(err);
    }

    @Override
    public void extractSuccess(long id) {
        // Tapping the stop area switches to the finished layout and clears the loading flag,
        // possibly before onWriteOver is called.
        ui.lyContentStop.setOnClickListener(view -> setStopView(false));
        setStopView(true);
        WriteCommonUtils.submitQuestionById(this, id, new WriteCommonUtils.OnWriteResult() {
            @Override
            public void onWriteResult(String data) {
                // Each piece is appended, so the view builds up the whole reply, and the word
                // count follows it.
                ui.lyContent.tvContent.append(data);
            }

            @Override
            public void onWriteOver() {
                // The order matters: the text is rendered as Markdown, the layout switches, and
                // only then is the text read back into extractContent. extractContent therefore
                // holds the text as the view keeps it after rendering, not the raw appended
                // pieces. Clearing the view comes last, after the text has been saved.
                MarkDownUtils.setMarkdown(ui.lyContent.tvContent, ui.lyContent.tvContent.getText().toString());
                setStopView(false);
                extractContent = ui.lyContent.tvContent.getText().toString();
                ui.lyContent.tvContent.setText("");
                splitParams(extractContent);
            }
        });
    }

    @Override
    public void loadRemoteSuccess(boolean authType) {
        // Without authorization, both paths offer the same popup, which opens the market page for
        // "com.dorratec.novel".
        if (remoteLoadType == 0) {
            if (authType) {
                // If authorized on open, extraction starts for this record's id; its reply arrives
                // in extractSuccess.
                mPresenter.extract(mContext, imitationRecordBean.getId());
            } else {
                ActivityUtility.showDialog(mContext
                        , new DownQmzjBottomPopup(mContext, () -> {
                            MarketUtils.getTools().startMarket(mContext, "com.dorratec.novel");
                        }));
            }
        } else if (remoteLoadType == 1) {
            if (authType) {
                submitRemoteCreate();
            } else {
                ActivityUtility.showDialog(mContext
                        , new DownQmzjBottomPopup(mContext, () -> {
                            MarketUtils.getTools().startMarket(mContext, "com.dorratec.novel");
                        }));
            }
        }
    }

    /**
     * Reports the hint of the first empty required field as the error. tvSex, tvWord and tvGold
     * are not checked. tvType is tested through its text, while the other fields use their own
     * isEmpty.
     */
    private void submitRemoteCreate() {
        String errorMsg = "";
        if (ui.tvUser.isEmpty()) {
            errorMsg = ui.tvUser.getHint();
        } else if (TextUtils.isEmpty(ui.tvType.getText())) {
            errorMsg = ui.tvType.getHint();
        } else if (ui.tvLabel.isEmpty()) {
            errorMsg = ui.tvLabel.getHint();
        } else if (ui.tvStoryline.isEmpty()) {
            errorMsg = ui.tvStoryline.getHint();
        } else if (ui.tvUser.isEmpty()) {
            errorMsg = ui.tvUser.getHint();
        } else if (ui.tvName.isEmpty()) {
            errorMsg = ui.tvName.getHint();
        } else if (ui.tvPrompt.isEmpty()) {
            errorMsg = ui.tvPrompt.getHint();
        }
        if (TextUtils.isEmpty(errorMsg)) {
            Map<String, Object> params = new HashMap<>();
            params.put("novelName", ui.tvName.getText());
            params.put("introduction", ui.tvPrompt.getText());
            params.put("subject", ui.tvType.getText());
            params.put("sex", ui.tvSex.getText());
            params.put("labels", ui.tvLabel.getText());
            params.put("roles", ui.tvUser.getText());
            params.put("plot", ui.tvStoryline.getText());
            // An empty world or golden-finger field is sent as "无". For example, a blank tvGold
            // sends goldfinger "无".
            params.put("world", TextUtils.isEmpty(ui.tvWord.getText()) ? "无" : ui.tvWord.getText());
            params.put("goldfinger", !TextUtils.isEmpty(ui.tvGold.getText()) ? ui.tvGold.getText() : "无");
            // The record id ties the new work to the record it was extracted from.
            params.put("id", imitationRecordBean.getId());
            mPresenter.create(mContext, params);
        } else {
            showError(errorMsg);
        }
    }

    @Override
    public void createSuccess() {
        // The success message is shown through the toast-based showError, then the activity
        // closes.
        showError("作品创建成功！！");
        finish();
    }

    @Override
    public void showDialogError(String err) {
        ActivityUtility.showDialog(mContext, err, null);
    }

    /**
     * 解析提取
     */
    public enum type {
        核心受众,
        标签,
        世界观,
        金手指,
        主线剧情,
        角色,
        简介
    }

    private void splitParams(String data) {
        if (!TextUtils.isEmpty(data)) {
            // Splitting on "=>" gives one entry per section. For example, "头=>标签\n都市" becomes
            // ["头", "标签\n都市"], and loadParams for 标签 then returns "都市".
            List<String> mList = Arrays.asList(data.split("=>"));
            if (mList != null) {
                ui.tvSex.setText(loadParams(mList, type.核心受众.name()));
                ui.tvLabel.setText(loadParams(mList, type.标签.name()));
                ui.tvWord.setText(loadParams(mList, type.世界观.name()));
                ui.tvGold.setText(loadParams(mList, type.金手指.name()));
                ui.tvStoryline.setText(loadParams(mList, type.主线剧情.name()));
                ui.tvUser.setText(loadParams(mList, type.角色.name()));
                ui.tvPrompt.setText(loadParams(mList, type.简介.name()));
            }
        }
    }

    /**
     * Returns the text after the first newline of the first entry whose text contains the name, or
     * "" when none matches. The search stops at that first match even if it yields nothing.
     * Because it uses contains, a heading word inside an earlier section's body would match that
     * section instead.
     */
    private String loadParams(List<String> data, String name) {
        String content = "";
        for (String split : data) {
            if (split.contains(name)) {
                int start = split.indexOf("\n");
                // start > 0 rejects both a missing newline (-1) and a newline at position 0;
                // either case returns "".
                if (start > 0) {
                    content = split.substring(start + 1);
                }
                break;
            }
        }
        return content;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which reports back through onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Runs the same save-and-share as the share button, once the permission is granted.
        String url = WriteCommonUtils.saveTextToFile(mContext
                , extractContent, imitationRecordBean.getTitle());
        WriteCommonUtils.shareFile(mContext, url);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A dialog appears only when some permission is permanently denied; an ordinary denial
        // does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            ActivityUtility.showDialog(mContext,
                    new ConfirmCenterPopup(mContext, "您已拒绝授权，文件无法保存！", null));
        }
    }
}
