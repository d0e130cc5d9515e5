/*
 * Lets the user give a novel as pasted text or as a picked .txt document, splits it into chapters
 * on a worker thread, and uploads the result to the server in stages. Tapping submit runs either
 * the text splitter or the file splitter. Both report to one shared listener, which returns the
 * chapters plus lists of over-long ones. If the user agrees to drop those chapters, uploadPre
 * stores the rest and asks the presenter to create a record. The record id then drives batched
 * chapter uploads through uploadStart until the detail screen opens. The fields switchIndex,
 * fileUri, uploadList and uploadIndex carry state between these steps.
 */
package com.dorratec.chaishu.ui.chaishu.create;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.ChaiShuListBean;
import com.dorratec.chaishu.bean.WriteDemoBean;
import com.dorratec.chaishu.databinding.ActivityChaiShuCreateBinding;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.ui.chaishu.detail.ChaiShuDetailActivity;
import com.dorratec.chaishu.ui.common.web.WebViewActivity;
import com.dorratec.chaishu.ui.write.WriteDemoAdapter;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.DialogUtils;
import com.dorratec.chaishu.util.FileChaiShuUtils;
import com.dorratec.chaishu.util.MimeTypeUtils;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.util.TextContentChaiShuUtils;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.UriUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.SwitchCenterPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.ContentFormatCenterPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;
import com.dorratec.chaishu.widgets.pop.listener.SwitchListener;

import java.util.Collections;
import java.util.List;

public class ChaiShuCreateActivity extends BaseActivity<ChaiShuCreatePresenter> implements ChaiShuCreateContract.View {
    private ActivityChaiShuCreateBinding ui;
    /**
     * Input mode: 0 means the text box and 1 means the file picker. switchInputType sets it, and
     * the submit button and submit() read it.
     */
    private int switchIndex = 0;

    /**
     * Set only after a picked file passes the name and size checks in onActivityResult. A non-null
     * value lets file mode submit and makes a back press ask for confirmation.
     */
    private Uri fileUri;

    private WriteDemoAdapter mAdapter;

    @Override
    public ChaiShuCreatePresenter getPresenter() {
        return new ChaiShuCreatePresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        // The binding is kept in ui because every other method reaches its views through this
        // field.
        ui = ActivityChaiShuCreateBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.titleName.setText("AI拆书");
        initToolbar(ui.commonToolbar);
        ui.tvFormat.setOnClickListener(v -> {
            Params params = new Params("system_webview_load_title", "参考格式");
            // The three help links share the same base path and differ only in the trailing id.
            params.put("system_webview_load_url", HttpApi.BASE_URL + HttpApi.AI_TRENDS_TEXT_OUTLINE_DETAIL + "182901890517024");
            ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
        });
        ui.tvDemo.setOnClickListener(v -> {
            Params params = new Params("system_webview_load_title", ui.tvDemo.getText());
            params.put("system_webview_load_url", HttpApi.BASE_URL + HttpApi.AI_TRENDS_TEXT_OUTLINE_DETAIL + "194581272422688");
            ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
        });

        mAdapter = new WriteDemoAdapter(mContext);
        ui.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        ui.recycler.setAdapter(mAdapter);
        // Tapping a sample asks the presenter for its full text. loadContentSuccess then replaces
        // whatever is in the input box with it.
        mAdapter.setOnItemClickListener((view, position) -> {
            mPresenter.loadContent(mContext, mAdapter.getItem(position).getId());
        });
        ui.tvTip.setOnClickListener(v -> {
            Params params = new Params("system_webview_load_title", "小说下载教程");
            params.put("system_webview_load_url", HttpApi.BASE_URL + HttpApi.AI_TRENDS_TEXT_OUTLINE_DETAIL + "182921000020000");
            ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
        });
        ui.lyText.setOnClickListener(v -> switchInputType(0));
        ui.lyFile.setOnClickListener(v -> switchInputType(1));
        ui.evContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters, not words, and line breaks are included, so "ab\ncd" shows
                // 约5字.
                ui.tvWordNum.setText("约" + s.length() + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ui.lyClear.setOnClickListener(v -> ActivityUtility.showDialog(mContext, "即将清空输入的全部内容，是否确定?", new ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                ui.evContent.setText("");
            }

            @Override
            public void onCancel() {

            }
        }));

        ui.lyFileUpload.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, MimeTypeUtils.getMimeType("chaishu"));
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, 0x111);
        });

        ui.tvSubmit.setOnClickListener(v -> {
            // Validation follows the current mode only. Text mode needs a non-empty box and file
            // mode needs an accepted file; content left in the other mode is ignored.
            if (switchIndex == 0) {
                if (TextUtils.isEmpty(ui.evContent.getText())) {
                    showError("请粘贴或输入您需要拆解的内容。");
                } else {
                    submit();

                }
            } else {
                if (fileUri == null) {
                    showError("请上传需要拆解的文档。");
                } else {
                    submit();
                }
            }
        });
        ui.tvSwitch.setOnClickListener(v -> {
            ActivityUtility.showDialog(mContext, new SwitchCenterPopup(mContext, new SwitchListener() {
                @Override
                public void onConfirm(String title) {
                    if (!TextUtils.isEmpty(title)) {
                        int count = ui.evContent.getText().toString().indexOf(title);
                        if (count != -1) {
                            Layout layout = ui.evContent.getLayout();
                            int line = layout.getLineForOffset(count);
                            int y = layout.getLineTop(line);
                            ui.nestedScroll.scrollTo(0, y);
                        }
                    }
                }

                @Override
                public void onCancel() {

                }
            }));
        });
        // The format popup is shown each time this screen is set up, before the sample list is
        // requested.
        ActivityUtility.showDialog(mContext, new ContentFormatCenterPopup(mContext));

        mPresenter.loadDemoList(mContext);
    }


    private void submit() {
        if (switchIndex == 0) {
            // The progress dialog opens before the worker starts. It is closed by showError, by
            // the listener's error path, or by cancelling the removal dialog. On the path with no
            // over-long chapters it stays up through creation and every batch.
            DialogUtils.showProgress(mContext, "开始解析..");
            new Thread(() -> {
                TextContentChaiShuUtils.upload(ui.evContent.getText().toString(), listener);
            }).start();
        } else if (switchIndex == 1) {
            DialogUtils.showProgress(mContext, "开始解析..");
            new Thread(() -> {
                FileChaiShuUtils.upload(UriUtils.getFileFromUri(mContext, fileUri), listener);
            }).start();
        }
    }

    /**
     * Both splitters call back on their worker thread, so each callback posts its work to the UI
     * thread before touching views or dialogs.
     */
    private FileChaiShuUtils.ChaiShuListener listener = new FileChaiShuUtils.ChaiShuListener() {

        @Override
        public void success(FileChaiShuUtils.ChaiShuResultBean data) {
            runOnUiThread(() -> {
                // With no over-long titles or contents, the chapters go straight on to upload.
                if (data.getmTitleLongList().isEmpty() && data.getmContentLongList().isEmpty()) {
                    uploadPre(data.getmList(), data.getTitle());
                } else {
                    StringBuilder sb = new StringBuilder();
                    if (!data.getmTitleLongList().isEmpty()) {
                        sb.append("以下章节标题内容超出长度限制(50字内)：\n");
                        for (int titleIndex : data.getmTitleLongList()) {
                            // Indices in the over-long lists are 1-based chapter positions, so
                            // index 3 reads getmList().get(2).
                            sb.append(TextContentChaiShuUtils.getErrorTitleText(data.getmList().get(titleIndex - 1).getTitle()));
                        }
                    }
                    if (!data.getmContentLongList().isEmpty()) {
                        sb.append("以下章节正文内容超出长度限制(40000字内)：\n");
                        for (int contentIndex : data.getmContentLongList()) {
                            sb.append(TextContentChaiShuUtils.getErrorTitleText(data.getmList().get(contentIndex - 1).getTitle()));
                        }
                    }
                    sb.append("\n点击确定将移除上述章节并提交。也可以点击取消，修改后再来！");
                    ActivityUtility.showDialog(mContext, sb.toString(), new ConfirmCancelListener() {
                        @Override
                        public void onConfirm() {
                            // Indices flagged only for their title are merged into the content
                            // list without duplicates, so each chapter is removed once. For
                            // example, titles [2,5] and contents [5,7] give [5,7,2], sorted to
                            // [7,5,2], which removes positions 6, 4 and 1.
                            for (int index : data.getmTitleLongList()) {
                                if (!data.getmContentLongList().contains(index)) {
                                    data.getmContentLongList().add(index);
                                }
                            }
                            // Remove from the back so earlier removals don't shift later indices
                            Collections.sort(data.getmContentLongList(), Collections.reverseOrder());
                            for (int index : data.getmContentLongList()) {
                                data.getmList().remove(index - 1);
                            }
                            uploadPre(data.getmList(), data.getTitle());
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling only closes the progress dialog and keeps the input, so
                            // the user can edit it and submit again.
                            DialogUtils.hideProgress();
                        }
                    });
                }


            });
        }

        @Override
        public void error(String text) {
            runOnUiThread(() -> {
                DialogUtils.hideProgress();
                // Splitter errors are shown in a popup the user must dismiss, not in a toast.
                ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, text, null));
            });

        }
    };

    /**
     * uploadList holds the chapters left after any removal. uploadIndex is the exclusive end of
     * the last batch sent.
     */
    private List<FileChaiShuUtils.ChaiShuContentBean> uploadList;
    private int uploadIndex = 0;

    private void uploadPre(List<FileChaiShuUtils.ChaiShuContentBean> list, String title) {
        uploadList = list;
        for (FileChaiShuUtils.ChaiShuContentBean bean : list) {
            String t = bean.getTitle();
            String c = bean.getContent();
        }
        // uploadIndex is reset so a new submission starts at the first chapter. The id returned by
        // initBooks then enters uploadStart.
        uploadIndex = 0;
        mPresenter.initBooks(mContext, title);
    }

    // Uploads the chapters in batches of 100, then opens the detail page
    private void uploadStart(long id) {
        // With 250 chapters, the calls send 0–100, then 100–200, then 200–250 after clamping from
        // 300. The next call sees 250 is not greater than 250 and finishes. An empty list goes
        // straight to the finishing branch after the record is created.
        int start = uploadIndex;
        if (uploadList.size() > uploadIndex) {
            uploadIndex += 100;
            if (uploadIndex > uploadList.size()) {
                uploadIndex = uploadList.size();
            }
            mPresenter.uploadBooks(mContext, id, uploadList.subList(start, uploadIndex));
        } else {
            // showError is used here to close the progress dialog and toast the completion
            // message.
            showError("上传完成！！");
            ChaiShuListBean bean = new ChaiShuListBean();
            bean.setId(id);
            bean.setVer(1);
            Params params = new Params("param_bean", bean);
            ActivityUtility.switchTo(mContext, ChaiShuDetailActivity.class, params);
            // Finishing means Back from the detail screen does not return to this form.
            finish();
        }
    }

    @Override
    public void initBooksSuccess(long id) {
        // Record creation and each batch success both call uploadStart with the same id. Because
        // each server reply triggers the next batch, batches are sent one at a time.
        uploadStart(id);
    }

    @Override
    public void uploadBooksSuccess(long id) {
        uploadStart(id);
    }

    @Override
    public void uploadBooksError(String msg) {
        // A failed batch stops the chain; nothing here resends it.
        showError(msg);
    }

    @Override
    public void loadContentSuccess(String content) {
        // Setting the text also fires the TextWatcher, so the character count updates.
        ui.evContent.setText(content);
    }

    @Override
    public void loadDemoListSuccess(List<WriteDemoBean> list) {
        mAdapter.update(list);
        mAdapter.postChange();
    }

    private void switchInputType(int index) {
        // Tapping the mode that is already selected does nothing.
        if (index == switchIndex) {
            return;
        }
        switchIndex = index;
        ui.tvText.setTextColor(ContextCompat.getColor(mContext, index == 0 ? R.color.text_color1 : R.color.text_color_content));
        ui.tvFile.setTextColor(ContextCompat.getColor(mContext, index == 1 ? R.color.text_color1 : R.color.text_color_content));
        ui.viewSolidText.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        ui.viewSolidFile.setVisibility(index == 1 ? View.VISIBLE : View.GONE);

        // Only the visible container changes. Text typed in the hidden mode stays, and
        // onBackPressed still checks both the text and the file.
        ui.lyInput.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        ui.lyFileUpload.setVisibility(index == 1 ? View.VISIBLE : View.GONE);


    }

    @Override
    public void showError(String errorMsg) {
        DialogUtils.hideProgress();
        ToastUtils.showShort(errorMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0x111:
                    Uri uri = data.getData();
                    String fileName = UriUtils.getFileName(mContext, uri);
                    // Accepts any name that contains ".txt", ignoring case, such as "Book.TXT".
                    // Other names are dropped without a message.
                    if (!TextUtils.isEmpty(fileName) && fileName.toLowerCase().contains(".txt")) {
                        if (UriUtils.checkFileSize(mContext, uri)) {
                            fileUri = uri;
                            // The chooser hides and the chosen file's name is shown in its place.
                            ui.lyFileUploadChoose.setVisibility(View.GONE);
                            ui.tvFileInfo.setVisibility(View.VISIBLE);
                            ui.tvFileInfo.setText(UriUtils.getFileName(mContext, fileUri));
                        } else {
                            showError("文件大小超出限制，请重新选择文件");
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The screen closes directly only when the text box is empty and no file was accepted;
        // otherwise the user must confirm losing the input.
        if (TextUtils.isEmpty(ui.evContent.getText()) && fileUri == null) {
            super.onBackPressed();
        } else {
            ActivityUtility.showDialog(mContext, "退出将会丢失所有已填写内容，确认退出吗？", new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }
}
