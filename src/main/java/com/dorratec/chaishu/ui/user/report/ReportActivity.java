/*
 * Runs the feedback screen, with a text and phone form plus a photo grid filled from the system
 * picker. Submit checks the form, copies the grid's paths and uploads them one at a time through
 * the presenter; each uploadSuccess stores the returned address and starts the next upload, and
 * after the last one addReport sends everything. The submitting flag blocks repeat taps until
 * success closes the screen or showError clears it.
 */
package com.dorratec.chaishu.ui.user.report;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.databinding.ActivityReportBinding;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 意见反馈：反馈内容、联系电话（必填），图片（选填，最多9张）。
 * On submit the photos are uploaded one after another (FILE_UPLOAD); their addresses then go with
 * the text and phone to ADD_REPORT, and the screen closes.
 */
public class ReportActivity extends BaseActivity<ReportPresenter> implements ReportContract.View {

    private static final int REQUEST_CHOOSE_IMAGE = 301;

    private ActivityReportBinding ui;
    private ReportImageAdapter mAdapter;
    /**
     * The photos of the submission in progress, and the addresses of those already uploaded.
     */
    private final List<String> uploadPaths = new ArrayList<>();
    private final List<String> uploadedUrls = new ArrayList<>();
    private boolean submitting = false;

    @Override
    public ViewBinding getLayout() {
        ui = ActivityReportBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public ReportPresenter getPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.title.titleName.setText(getString(R.string.mine_report));
        initToolbar(ui.title.commonToolbar);
        mAdapter = new ReportImageAdapter(mContext);
        ui.rvCommonNineImage.setLayoutManager(new GridLayoutManager(mContext, 3));
        ui.rvCommonNineImage.setAdapter(mAdapter);
        // Tapping the add cell opens the picker; tapping a photo only hides the keyboard.
        mAdapter.setOnItemClickListener((view, position) -> {
            if (mAdapter.isAddPosition(position)) {
                chooseImage();
            } else {
                ActivityUtility.hideKeyboard(this);
            }
        });
        ui.btnSubmit.setOnClickListener(v -> submit());
    }

    private void chooseImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection is offered only while at least two slots remain; with one slot left
        // the picker asks for a single image.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mAdapter.getRemainCount() > 1);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.mine_upload_a_photo)), REQUEST_CHOOSE_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CHOOSE_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        // Several picks arrive as ClipData and a single one may arrive only through getData;
        // ClipData wins when both are present.
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            // The picker may return more images than there are free slots, so adding stops at the
            // cap with one toast: with 2 slots and 5 picks only the first 2 are kept.
            if (mAdapter.getRemainCount() <= 0) {
                ToastUtils.showShort("最多上传" + ReportImageAdapter.MAX_COUNT + "张图片");
                break;
            }
            File file = UriUtils.getFileFromUri(mContext, uri);
            if (file == null) {
                ToastUtils.showShort("图片读取失败");
                continue;
            }
            mAdapter.add(Collections.singletonList(file.getAbsolutePath()));
        }
    }

    private void submit() {
        if (submitting) {
            return;
        }
        String content = ui.evContent.getText().toString().trim();
        String phone = ui.tvPhone.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(getString(R.string.report_content_hint_tip));
            return;
        }
        // The whole string must be a 1 followed by ten digits: 13800000000 passes, while a
        // ten-digit number or one with spaces fails.
        if (!phone.matches("1\\d{10}")) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        ActivityUtility.hideKeyboard(this);
        submitting = true;
        // Paths are copied so that later grid edits don't change the upload list, and clearing the
        // addresses makes a retry after a failure upload every photo again.
        uploadPaths.clear();
        uploadPaths.addAll(mAdapter.getDataSet());
        uploadedUrls.clear();
        uploadNext();
    }

    /**
     * Uploads the next photo, or sends the feedback once every photo has its address.
     */
    private void uploadNext() {
        // The count of addresses is also the index of the next photo: with 3 paths and 1 address,
        // photo 1 goes next. With no photos the report is sent at once with an empty images
        // string.
        if (uploadedUrls.size() < uploadPaths.size()) {
            mPresenter.uploadImage(mContext, new File(uploadPaths.get(uploadedUrls.size())));
        } else {
            mPresenter.addReport(mContext, ui.evContent.getText().toString().trim(),
                    ui.tvPhone.getText().toString().trim(), TextUtils.join(",", uploadedUrls));
        }
    }

    @Override
    public void uploadSuccess(String url) {
        // An answer that arrives after the screen has started closing is dropped, so no further
        // upload or report is sent.
        if (isFinishing()) {
            return;
        }
        uploadedUrls.add(url);
        uploadNext();
    }

    @Override
    public void addReportSuccess() {
        submitting = false;
        ToastUtils.showShort("提交成功，感谢您的反馈");
        finish();
    }

    @Override
    public void showError(String msg) {
        // A failure in any upload or in the report ends the run, and the next tap starts again
        // from the first photo.
        submitting = false;
        ToastUtils.showShort(msg);
    }
}
