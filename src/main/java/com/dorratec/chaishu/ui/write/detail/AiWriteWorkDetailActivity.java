/*
 * Shows the output of one AI writing tool run, in one of two modes chosen by the
 * "writeFunctionContentBean" extra. When that extra is present, the screen reads the parameter map
 * and the JSON parameter list and streams the generated text into the content view. When the
 * stream ends it renders the text as Markdown. When the extra is absent, "param_bean" holds a
 * saved work id. The screen loads that work through the presenter, then the tool's parameter
 * definitions, which enable the menu popup. In both modes setButton wires follow-up actions that
 * send an input and the shown text to the next tool through WriteParamsUtils.
 */
package com.dorratec.chaishu.ui.write.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.AiWriteFunctionContentBean;
import com.dorratec.chaishu.bean.AiWriteParamsBean;
import com.dorratec.chaishu.bean.AiWriteWorkBean;
import com.dorratec.chaishu.databinding.ActivityAiWriteWorkDetailBinding;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.ui.write.WriteParamsUtils;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.FileUtils;
import com.dorratec.chaishu.util.MarkDownUtils;
import com.dorratec.chaishu.util.RequestPermissionUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.WriteCommonUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.WriteDetailInfoBottomPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class AiWriteWorkDetailActivity extends BaseActivity<AiWriteWorkDetailPresenter> implements AiWriteWorkDetailContract.View, EasyPermissions.PermissionCallbacks {

    private ActivityAiWriteWorkDetailBinding ui;
    private AiWriteWorkBean writeWorkBean;
    private List<AiWriteParamsBean> paramsBeans;
    /**
     * Plain text used by copy, share and save; it stays null until a stream ends or a saved work
     * loads.
     */
    private String rawData;
    /**
     * Holds the tool inputs keyed by parameter key, from the intent in stream mode or parsed from
     * the work's JSON in saved mode.
     */
    private HashMap params;
    /**
     * Tells onPermissionsGranted which action to resume: 1 saves a file, 2 shares.
     */
    private int permissionType = 0;
    private AiWriteFunctionContentBean writeFunctionContentBean;

    @Override
    public AiWriteWorkDetailPresenter getPresenter() {
        return new AiWriteWorkDetailPresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        ui = ActivityAiWriteWorkDetailBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        // The key "param_bean" carries a map in this mode and a long work id in the other.
        writeFunctionContentBean = (AiWriteFunctionContentBean) getIntent().getSerializableExtra("writeFunctionContentBean");
        if (writeFunctionContentBean != null) {
            ui.titleName.setText(writeFunctionContentBean.getName());
            initToolbar(ui.commonToolbar);
            // It is safe to call this before params is read, because the listeners only read
            // params when clicked.
            setButton(writeFunctionContentBean.getType());
            params = (HashMap) getIntent().getSerializableExtra("param_bean");
            paramsBeans = new Gson().fromJson(getIntent().getStringExtra("paramsBeans"), new TypeToken<List<AiWriteParamsBean>>() {
            }.getType());
            // Missing or empty extras show a dialog whose confirm leaves the screen.
            if (params == null || paramsBeans == null || paramsBeans.isEmpty()) {
                ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数异常，请退出重试", this::onBackPressed));
            } else {
                // Switches to the generating state before any chunk arrives, and clears text that
                // may be left over.
                setStopView(true);
                ui.lyContent.tvContent.setText("");
                // The tool type ends the URL; for check_repeat the URL is BASE_URL + AI_WRITE_TOOL
                // + "check_repeat".
                WriteCommonUtils.submitQuestion((Activity) mContext, params, new WriteCommonUtils.OnWriteResult() {
                    @Override
                    public void onWriteResult(String msg) {
                        //追加
                        ui.lyContent.tvContent.append(msg);
                    }

                    @Override
                    public void onWriteOver() {
                        // Chunks are appended as plain text while streaming. Only at the end is
                        // the collected text kept for copy and share and rendered as Markdown.
                        rawData = ui.lyContent.tvContent.getText().toString();
                        MarkDownUtils.setMarkdown(ui.lyContent.tvContent, rawData);
                        setStopView(false);
                    }
                }, HttpApi.BASE_URL + HttpApi.AI_WRITE_TOOL + writeFunctionContentBean.getType());
            }
        } else {
            initToolbar(ui.commonToolbar);
            mPresenter.loadDetail(mContext, getIntent().getLongExtra("param_bean", -1L));
        }
        initButtonClick();
    }

    /**
     * true means generating: the stop area and loading animation show, the bottom actions and
     * success label hide, and the text cannot be selected. false reverses this and clears the
     * shared loading flag in WriteCommonUtils.
     */
    private void setStopView(boolean isStop) {
        ui.lyContentStop.setVisibility(isStop ? View.VISIBLE : View.GONE);
        ui.lyBottomParent.setVisibility(isStop ? View.GONE : View.VISIBLE);
        ui.lyContent.imgLoad.setVisibility(isStop ? View.VISIBLE : View.GONE);
        ui.lyContent.tvSuccess.setVisibility(isStop ? View.GONE : View.VISIBLE);
        ui.lyContent.tvContent.setTextIsSelectable(!isStop);
        if (isStop) {
            // The loading image's drawable must be an AnimationDrawable, or this cast throws.
            AnimationDrawable drawable = (AnimationDrawable) ui.lyContent.imgLoad.getDrawable();
            drawable.start();
        } else {
            WriteCommonUtils.setIsLoading(false);
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void loadDetailSuccess(AiWriteWorkBean writeWorkBean) {
        this.writeWorkBean = writeWorkBean;
        // A saved work already holds its result text, so it is rendered at once and nothing is
        // streamed.
        rawData = writeWorkBean.getResult();
        MarkDownUtils.setMarkdown(ui.lyContent.tvContent, rawData);
        // Parsing into a raw HashMap makes Gson turn JSON numbers into Double values.
        params = new Gson().fromJson(this.writeWorkBean.getParam(), new TypeToken<HashMap>() {
        }.getType());
        // The work's tool type is used both to fetch the parameter definitions and to pick the
        // follow-up buttons.
        mPresenter.loadParams(mContext, this.writeWorkBean.getToolType());
        ui.titleName.setText(this.writeWorkBean.getTitle());
        setButton(this.writeWorkBean.getToolType());
    }

    @Override
    public void loadParamsSuccess(List<AiWriteParamsBean> aiWriteParamsBeans) {
        paramsBeans = aiWriteParamsBeans;
        // The menu appears only once both the inputs and their definitions are known.
        if (params != null && paramsBeans != null) {
            ui.tvMenu.setVisibility(View.VISIBLE);
        }
    }

    protected void initButtonClick() {
        ui.lyContentStop.setOnClickListener(v -> setStopView(false));
        // The popup gets whatever params and paramsBeans hold at the time of the click.
        ui.tvMenu.setOnClickListener(v -> ActivityUtility.showDialog(mContext, new WriteDetailInfoBottomPopup(mContext, params, paramsBeans)));
        ui.lyContent.tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts every character, including spaces and line breaks, and updates on each
                // streamed append; "ab c" shows 约4字.
                ui.lyContent.tvNum.setText("约" + s.length() + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ui.lyContent.tvContent.setTextIsSelectable(true);
        ui.lyBottom.imgCopy.setOnClickListener(v -> {
            CommonUtils.copyTextToClipboard(mContext, rawData);
            ToastUtils.showShort("复制成功");
        });
        ui.lyBottom.imgShare.setOnClickListener(v -> {
            permissionType = 2;
            // If requestPermission returns true, sharing runs now; otherwise it waits for
            // onPermissionsGranted with permissionType 2.
            if (RequestPermissionUtils.requestPermission(this)) {
                shareContent();
            }
        });
    }

    /**
     * Maps the tool type to its next step: check_repeat to 仿写优化, polish_optimize to 开篇仿写优化,
     * start_mimic to 开篇仿写查重. Any other type hides both buttons. function must be non-null.
     */
    private void setButton(String function) {
        if (function.equals("check_repeat")) {
            ui.lyBottom.imgFxyh.setVisibility(View.VISIBLE);
            ui.lyBottom.imgFxyh.setOnClickListener(v -> {
                ActivityUtility.showDialog(mContext, "即将使用短篇专区‘仿写优化’功能，点击确认开始。", new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        // The 仿写稿 from the check becomes the 正文, and the check text now on screen
                        // becomes the 优化建议; the map must contain "fxccfxg", or toString throws.
                        WriteParamsUtils.checkOptimize(mContext, params.get("fxccfxg").toString(), ui.lyContent.tvContent.getText().toString());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            });
        } else if (function.equals("polish_optimize")) {
            ui.lyBottom.imgFxyh.setVisibility(View.VISIBLE);
            ui.lyBottom.imgFxyh.setOnClickListener(v -> {
                ActivityUtility.showDialog(mContext, "即将使用开篇专区‘仿写优化’功能，点击确认开始。", new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        // Reads the text that polishOptimize stored under "kpfxccfxg" and pairs it
                        // with the check result shown on screen.
                        WriteParamsUtils.polishKpfxyh(mContext, params.get("kpfxccfxg").toString(), ui.lyContent.tvContent.getText().toString());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            });
        } else if (function.equals("start_mimic")) {
            ui.lyBottom.imgFxcc.setVisibility(View.VISIBLE);
            ui.lyBottom.imgFxcc.setOnClickListener(v -> {
                ActivityUtility.showDialog(mContext, "即将使用开篇专区‘仿写查重’功能，点击确认开始。", new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        // Requires the start_mimic inputs to contain "fxkpyw"; the generated text
                        // on screen becomes the draft to check.
                        WriteParamsUtils.polishOptimize(mContext, params.get("fxkpyw").toString(), ui.lyContent.tvContent.getText().toString());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            });
        } else {
            ui.lyBottom.imgFxyh.setVisibility(View.GONE);
            ui.lyBottom.imgFxcc.setVisibility(View.GONE);
        }
    }

    private void shareContent() {
        // The content is prefixed with "(AI生成)" and the shown title (the work's, or the tool's on
        // a new run) names the file.
        String fileName = WriteCommonUtils.saveTextToFile(mContext, "(AI生成)" + rawData, ui.titleName.getText().toString());
        WriteCommonUtils.shareFile(mContext, fileName);
    }

    private void saveTextToFile() {
        // Writes into an app-named folder under the download path, with the file named by the
        // current time in milliseconds.
        File file = FileUtils.writeTxtToFile("(AI生成)" + rawData, CommonUtils.getDownloadPath().toString() + "/" + getString(R.string.app_name), System.currentTimeMillis() + ".txt");
        ToastUtils.showShort(file != null ? "保存成功" : "保存失败");
        if (file != null) {
            // A media scan request makes the new file visible to other apps.
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        if (permissionType == 1) {
            saveTextToFile();
        } else if (permissionType == 2) {
            shareContent();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Only a permanent denial shows a message; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "您已拒绝授权，文件无法保存！", null));
        }
    }
}
