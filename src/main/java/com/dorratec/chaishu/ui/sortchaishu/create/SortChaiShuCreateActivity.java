/*
 * Screen where the user supplies text to analyse, either typed or pasted into an editor or read
 * from a chosen .txt file, and submits it through the presenter. The switchIndex field holds the
 * active mode and decides both the check the submit button runs and the path submit() takes. At
 * startup it shows a format popup and requests a list of sample texts; tapping a sample loads its
 * full text into the editor. A successful analysis opens the result screen with the returned ids
 * and closes this one.
 */
package com.dorratec.chaishu.ui.sortchaishu.create;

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
import com.dorratec.chaishu.bean.ApartResultBean;
import com.dorratec.chaishu.bean.WriteDemoBean;
import com.dorratec.chaishu.databinding.ActivitySortChaiShuCreateBinding;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.ui.common.web.WebViewActivity;
import com.dorratec.chaishu.ui.sortchaishu.result.SortChaiShuResultActivity;
import com.dorratec.chaishu.ui.write.WriteDemoAdapter;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.DialogUtils;
import com.dorratec.chaishu.util.FileChaiShuUtils;
import com.dorratec.chaishu.util.MimeTypeUtils;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.util.UriUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.pop.SwitchCenterPopup;
import com.dorratec.chaishu.widgets.pop.chaishu.ContentFormatCenterPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;
import com.dorratec.chaishu.widgets.pop.listener.SwitchListener;

import java.util.List;

public class SortChaiShuCreateActivity extends BaseActivity<SortChaiShuCreatePresenter>
        implements SortChaiShuCreateContract.View {
    /**
     * Holds the sample list; a tap on a row sends that item's id to the presenter to fetch its
     * text.
     */
    private WriteDemoAdapter mAdapter;
    /**
     * 0 means text mode and 1 means file mode; switchInputType only ever sets these two values,
     * and submit() branches on them.
     */
    private int switchIndex = 0;
    private ActivitySortChaiShuCreateBinding ui;

    private List<FileChaiShuUtils.ChaiShuContentBean> uploadList;
    /**
     * Set only in onActivityResult after the name and size checks pass; null means no file is
     * chosen, which the submit handler and onBackPressed both test.
     */
    private Uri fileUri;

    @Override
    public SortChaiShuCreatePresenter getPresenter() {
        return new SortChaiShuCreatePresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        // initEventAndData reads ui, so it relies on this binding having been inflated first.
        ui = ActivitySortChaiShuCreateBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.titleName.setText("拆书仿写");
        initToolbar(ui.commonToolbar);

        // Each help link opens WebViewActivity with a title and a URL built from the base URL, a
        // detail path and a fixed numeric id.
        ui.tvFormat.setOnClickListener(view -> {
            Params params = new Params("system_webview_load_title", "参考格式");
            params.put("system_webview_load_url", HttpApi.BASE_URL + HttpApi.AI_TRENDS_TEXT_OUTLINE_DETAIL + 182901890517024L);
            ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
        });
        ui.tvDemo.setOnClickListener(view -> {
            Params params = new Params("system_webview_load_title", ui.tvDemo.getText());
            params.put("system_webview_load_url", HttpApi.BASE_URL + HttpApi.AI_TRENDS_TEXT_OUTLINE_DETAIL + 194581272422688L);
            ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
        });

        mAdapter = new WriteDemoAdapter(mContext);
        ui.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        ui.recycler.setAdapter(mAdapter);
        // The fetched text arrives in loadContentSuccess and replaces whatever is in the editor.
        mAdapter.setOnItemClickListener((view, position) -> mPresenter.loadContent(mContext, mAdapter.getItem(position).getId()));

        ui.tvTip.setOnClickListener(view -> {
            Params params = new Params("system_webview_load_title", "小说下载教程");
            params.put("system_webview_load_url", HttpApi.BASE_URL + HttpApi.AI_TRENDS_TEXT_OUTLINE_DETAIL + 182921000020000L);
            ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
        });

        ui.lyText.setOnClickListener(view -> switchInputType(0));
        ui.lyFile.setOnClickListener(view -> switchInputType(1));
        ui.evContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length against 20000, so 150 characters reads "150/20000"; it
                // also updates when the text is replaced by clearing or by loading a sample.
                ui.tvWordNum.setText(charSequence.length() + "/20000");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The editor is cleared only after the user confirms; cancel leaves it as it was.
        ui.lyClear.setOnClickListener(view ->
                ActivityUtility.showDialog(mContext, "即将清空输入的全部内容，是否确定?", new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        ui.evContent.setText("");
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
        ui.lyFileUpload.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, MimeTypeUtils.getMimeType("chaishu"));
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, 0x111);
        });
        ui.tvSubmit.setOnClickListener(view -> {
            // Validation follows the active mode only, so text left in the editor does not count
            // in file mode and a chosen file does not count in text mode.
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

        ui.tvSwitch.setOnClickListener(view -> ActivityUtility.showDialog(mContext, new SwitchCenterPopup(mContext, new SwitchListener() {
            @Override
            public void onConfirm(String content) {
                if (!TextUtils.isEmpty(content)) {
                    String str = ui.evContent.getText().toString();
                    int index = str.indexOf(content);
                    if (index != -1) {
                        Layout layout = ui.evContent.getLayout();
                        int line = layout.getLineForOffset(index);
                        int y = layout.getLineTop(line);
                        ui.nestedScroll.scrollTo(0, y);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        })));

        // Runs on every creation: the format popup opens first, then the sample list is requested.
        ActivityUtility.showDialog(mContext, new ContentFormatCenterPopup(mContext));
        mPresenter.loadDemoList(mContext);
    }

    /**
     * Text mode sends the editor content at once; file mode shows a progress dialog, resolves the
     * URI to a file and reads it on a new thread before the parsed text is passed to sortApart.
     */
    private void submit() {
        if (switchIndex == 0) {
            mPresenter.sortApart(mContext, ui.evContent.getText().toString());
        } else if (switchIndex == 1) {
            DialogUtils.showProgress(mContext, "开始解析..");
            new Thread(() ->
                    FileChaiShuUtils.loadFileContent(UriUtils.getFileFromUri(mContext, fileUri), new FileChaiShuUtils.LoadContentListener() {
                        @Override
                        public void success(String content) {
                            mPresenter.sortApart(mContext, content);
                        }

                        @Override
                        public void error(String message) {
                            // The error UI work is posted to the main thread because this callback
                            // can run on the worker thread started above; the progress dialog is
                            // hidden before the error popup opens.
                            runOnUiThread(() -> {
                                DialogUtils.hideProgress();
                                ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, message, null));
                            });
                        }
                    })).start();
        }
    }

    /**
     * Does nothing when the mode is already active; otherwise it swaps the label colours, the
     * indicator views and the visible input panel. Neither the typed text nor fileUri is cleared,
     * so switching back restores the earlier input.
     */
    private void switchInputType(int index) {
        if (index == switchIndex) {
            return;
        }
        switchIndex = index;
        ui.tvText.setTextColor(ContextCompat.getColor(mContext, index == 0 ? R.color.text_color1 : R.color.text_color_content));
        ui.tvFile.setTextColor(ContextCompat.getColor(mContext, index == 1 ? R.color.text_color1 : R.color.text_color_content));

        ui.viewSolidText.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        ui.viewSolidFile.setVisibility(index == 1 ? View.VISIBLE : View.GONE);

        ui.lyInput.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        ui.lyFileUpload.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String message) {
        // Hides any progress dialog first, so failures from the file path or from a request do not
        // leave it on screen behind the toast.
        DialogUtils.hideProgress();
        ToastUtils.showShort(message);
    }

    @Override
    public void loadContentSuccess(String content) {
        // Replaces the editor text, which also refreshes the length counter through the text
        // watcher.
        ui.evContent.setText(content);
    }

    @Override
    public void loadDemoListSuccess(List<WriteDemoBean> list) {
        // The data is replaced first, then the adapter is told to redraw.
        mAdapter.update(list);
        mAdapter.postChange();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A file is kept only when the result is OK, the request code matches, the name is not
        // empty and contains .txt, and checkFileSize passes with the value 60. An oversized file
        // shows an error and keeps the previous fileUri. Any other name changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0x111) {
                Uri uri = data.getData();
                String name = UriUtils.getFileName(mContext, uri);
                if (!TextUtils.isEmpty(name)) {
                    if (name.toLowerCase().contains(".txt")) {
                        if (UriUtils.checkFileSize(mContext, uri, 60L)) {
                            fileUri = uri;
                            ui.lyFileUploadChoose.setVisibility(View.GONE);
                            ui.tvFileInfo.setVisibility(View.VISIBLE);
                            ui.tvFileInfo.setText(UriUtils.getFileName(mContext, fileUri));
                        } else {
                            showError("文件大小超出限制，请重新选择文件");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation whenever the editor has text or a file is chosen, whichever mode
        // is active; otherwise it leaves at once.
        if (!TextUtils.isEmpty(ui.evContent.getText()) || fileUri != null) {
            ActivityUtility.showDialog(mContext, "退出将会丢失所有已填写内容，确认退出吗？", new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void sortApartSuccess(ApartResultBean bean) {
        // The result screen gets the log id and the result id under the shared param keys, and
        // finishing here keeps this form out of the back stack.
        Params params = new Params();
        params.put("param_int", bean.getLogId());
        params.put("param_bean", bean.getId());
        ActivityUtility.switchTo(mContext, SortChaiShuResultActivity.class, params);
        finish();
    }
}
