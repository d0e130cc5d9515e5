/*
 * Screen that sends the AI writing parameters from the intent through WriteCommonUtils and shows
 * the streamed answer with a typewriter effect. Each incoming chunk is appended to rawData, and a
 * Timer ticking every 30 ms moves one character at a time into showData, then renders it as
 * markdown on the UI thread. setStopView switches between the generating layout and the finished
 * layout, and clears the shared loading flag in WriteCommonUtils. Save and share first check for
 * storage permission, and permissionType records which of the two to resume once EasyPermissions
 * reports a grant.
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

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.SimpleActivity;
import com.dorratec.chaishu.bean.AiWriteFunctionContentBean;
import com.dorratec.chaishu.bean.AiWriteParamsBean;
import com.dorratec.chaishu.databinding.ActivityWriteDetailBinding;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.FileUtils;
import com.dorratec.chaishu.util.MarkDownUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.ValidUtils;
import com.dorratec.chaishu.util.WriteCommonUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.WriteDetailInfoBottomPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class WriteDetailBaseActivity extends SimpleActivity implements EasyPermissions.PermissionCallbacks {

    private ActivityWriteDetailBinding ui;
    private AiWriteFunctionContentBean writeFunctionContentBean;
    /**
     * Invariant: showData always holds the first index characters of rawData, which is the part
     * revealed so far.
     */
    private final StringBuffer showData = new StringBuffer();
    private String rawData = "";
    private int index = 0;

    private Timer timer;

    /**
     * Set just before requestPermission so that onPermissionsGranted knows which action to resume.
     */
    private int permissionType = 0;     //0-默认 1-保存 2-分享


    @Override
    public ViewBinding getLayout() {
        ui = ActivityWriteDetailBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        //初始化数据
        writeFunctionContentBean = (AiWriteFunctionContentBean) getIntent().getSerializableExtra("writeFunctionContentBean");
        ui.titleName.setText(writeFunctionContentBean.getName());
        initToolbar(ui.commonToolbar);
        HashMap<String,String> paramBean = (HashMap<String, String>) getIntent().getSerializableExtra("param_bean");
        String paramsBeans = getIntent().getStringExtra("paramsBeans");
        // The parsed list may be null or empty, and the check below treats either case as bad
        // parameters.
        List<AiWriteParamsBean> paramsList = new Gson().fromJson(paramsBeans, new TypeToken<List<AiWriteParamsBean>>() { }.getType());

        ui.tvMenu.setOnClickListener(view -> ActivityUtility.showDialog(mContext, new WriteDetailInfoBottomPopup(mContext, paramBean, paramsList)));

        //初始化监听
        initButtonClick();

        //判断数据是否正常
        if (paramBean != null && paramsList != null && !paramsList.isEmpty()) {
            // Switches to the loading layout before submitting, so the stop button is visible
            // while the stream runs.
            setStopView(true);
            ui.lyContent.tvContent.setText("");
            WriteCommonUtils.submitQuestion(this, paramBean, new WriteCommonUtils.OnWriteResult() {
                @Override
                public void onWriteResult(String result) {
                    rawData += result;
                    // Called for every chunk, but setTimerStatus only creates a timer when none
                    // exists, so the chunks share one typewriter timer.
                    setTimerStatus(true);
                }

                @Override
                public void onWriteOver() {
                    // If the timer is still revealing text, the timer ends loading itself once it
                    // catches up. For example, 200 unrevealed characters need about 200 × 30 ms,
                    // roughly 6 s.
                    if (timer == null) { //打字机效果已完成要关闭掉正在加载的状态
                        setStopView(false);
                    }
                }
            }, HttpApi.BASE_URL + HttpApi.AI_WRITE_CREATE + writeFunctionContentBean.getType());
        } else {
            // Confirming this popup calls onBackPressed, which leaves with RESULT_OK.
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "参数异常，请退出重试", this::onBackPressed));
        }

    }

    protected void initButtonClick() {
        ui.lyContent.tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the characters currently in tvContent, so the number grows as the
                // typewriter reveals text.
                ui.lyContent.tvNum.setText("约" + s.length() + "字");
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // "Rewrite" just closes this screen and returns to the previous one.
        ui.lyBottom.imgReWrite.setOnClickListener(view -> finish());
        ui.lyBottom.imgSave.setVisibility(View.GONE);
        ui.lyBottom.imgSave.setOnClickListener(view -> {
            permissionType = 1;
            if (requestPermission()) {
                saveTextToFile();
            }
        });
        ui.lyBottom.imgCopy.setOnClickListener(view -> {
            // Copies rawData, the full received text, so it includes characters the typewriter has
            // not shown yet.
            CommonUtils.copyTextToClipboard(mContext, rawData.toString());
            ToastUtils.showShort("复制成功");
        });
        ui.lyBottom.imgShare.setVisibility(View.GONE);
        ui.lyBottom.imgShare.setOnClickListener(view -> {
            permissionType = 2;
            if (requestPermission()) {
                // The share file gets the same "(AI生成)" prefix as a saved file and is named after
                // the function.
                File file = WriteCommonUtils.saveTextToFile(mContext, "(AI生成)" + rawData, writeFunctionContentBean.getName());
                WriteCommonUtils.shareFile(mContext, file);
            }
        });
        ui.lyContentStop.setOnClickListener(view -> {
            // Stops the reveal where it is. If more chunks arrive afterwards, onWriteResult
            // creates a new timer, which continues from the current index.
            setTimerStatus(false);
            setStopView(false);
        });
    }

    /**
     * Returns true if any one of the three storage or media permissions is held. Otherwise it
     * shows an explanation dialog and returns false, and the action then runs from
     * onPermissionsGranted.
     */
    private boolean requestPermission() {
        if (EasyPermissions.hasPermissions(mContext, "android.permission.READ_EXTERNAL_STORAGE")
                || EasyPermissions.hasPermissions(mContext, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                || EasyPermissions.hasPermissions(mContext, "android.permission.READ_MEDIA_IMAGES")) {
            return true;
        } else {
                ActivityUtility.showDialog(mContext, getString(R.string.app_permissions_tip), new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        // The request code is passed back to the permission callbacks, which do
                        // not check it.
                        EasyPermissions.requestPermissions(
                                new PermissionRequest.Builder((Activity) mContext, 4369,//Activity或Fragment对象,请求码
                                        PermissionConfig.getReadPermissionArray(mContext, SelectMimeType.ofImage()))//权限标志组
                                        .setRationale("请开始系统授权")
                                        .setPositiveButtonText("允许")
                                        .setNegativeButtonText("不允许").build());
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showShort("您已拒绝授权，文件无法保存！");
                    }
                });
        }
        return false;
    }

    private void saveTextToFile() {
        // The file is written under the download path with a millisecond timestamp as its name. A
        // null result means the write failed.
        File file = FileUtils.writeTxtToFile("(AI生成)" + rawData, CommonUtils.getDownloadPath().toString() + "/全民作家", System.currentTimeMillis()+".txt");
        ToastUtils.showShort(file == null ? "保存失败" : "保存成功");
        if (file != null) {
            // Asks the media scanner to index the new file so that other apps can see it.
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }

    /**
     * Fixed-delay schedule starting immediately with a 30 ms period. Each tick reveals one
     * character and re-renders the whole prefix. When the typewriter has caught up but loading is
     * still true, a tick does nothing while waiting for more chunks. When it has caught up and
     * loading is false, the tick shuts the timer down.
     */
    private void initTimer() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (ValidUtils.isValid(rawData) && index < rawData.length()) {
                    showData.append(rawData.charAt(index));
                    // Views may only be touched on the UI thread, while Timer ticks run on the
                    // timer's own thread.
                    runOnUiThread(() -> MarkDownUtils.setMarkdown(ui.lyContent.tvContent, showData.toString()));
                    index++;
                } else if (!WriteCommonUtils.isIsLoading()) {
                    runOnUiThread(() -> {
                        setTimerStatus(false);
                        setStopView(false);
                    });
                }
            }
        }, 0, 30);
    }

    private void setStopView(boolean isShow) {
        // true selects the generating state: stop button and loading animation shown, bottom bar
        // hidden, text not selectable. false selects the reverse.
        ui.lyContentStop.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ui.lyBottomParent.setVisibility(isShow ? View.GONE : View.VISIBLE);
        ui.lyContent.imgLoad.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ui.lyContent.tvSuccess.setVisibility(isShow ? View.GONE : View.VISIBLE);
        ui.lyContent.tvContent.setTextIsSelectable(!isShow);
        if (isShow) {
            ((AnimationDrawable)ui.lyContent.imgLoad.getDrawable()).start();
        } else {
            // Clearing the shared flag here means every path that leaves the loading state also
            // resets WriteCommonUtils.
            WriteCommonUtils.setIsLoading(false);
        }
    }

    private void setTimerStatus(boolean isStart) {
        if (isStart) {
            if (timer == null) {
                timer = new Timer();
                // A cancelled java.util.Timer cannot schedule again, so each start creates a new
                // Timer. Stopping nulls the field so the next start can create one.
                initTimer();
            }
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the caller on every back press.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer before destruction so that no later tick posts updates to this
        // screen's views.
        setTimerStatus(false);
        super.onDestroy();
        WriteCommonUtils.setIsLoading(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into the onPermissionsGranted and
        // onPermissionsDenied callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Resumes the action that asked for permission. With permissionType 0, nothing runs.
        if (permissionType == 1) {
            saveTextToFile();
        } else if (permissionType == 2) {
            File file = WriteCommonUtils.saveTextToFile(mContext, "(AI生成)" + rawData, writeFunctionContentBean.getName());
            WriteCommonUtils.shareFile(mContext, file);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The popup appears only on permanent denial. An ordinary denial is silent.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, "您已拒绝授权，文件无法保存！", null));
        }
    }

}
