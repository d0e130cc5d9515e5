/*
 * Screen where the user supplies source text, either typed or pasted into the editor or picked as
 * a text document, and submits it for imitation writing. initEventAndData wires every control,
 * shows the format popup and asks the presenter for demo items; tapping a demo fills the editor
 * through loadContentSuccess. Submitting validates the active input mode, then opens the outline
 * popup, whose chosen plot is stored before the text goes to the presenter's sortApart. On success
 * the screen opens the content screen with the returned ids and the same plot, then closes.
 * switchIndex and fileUri are the shared state that decide which path submit takes and whether
 * leaving asks for confirmation.
 */
package com.dorratec.chaishu.ui.sortimitation.create;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.ApartResultBean;
import com.dorratec.chaishu.bean.SortImitationParamsBean;
import com.dorratec.chaishu.bean.WriteDemoBean;
import com.dorratec.chaishu.databinding.ActivitySortImitationCreateBinding;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.ui.common.web.WebViewActivity;
import com.dorratec.chaishu.ui.sortimitation.content.SortImitationContentActivity;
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
import com.dorratec.chaishu.widgets.pop.imitation.SortImitationOutlineBottomPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;
import com.dorratec.chaishu.widgets.pop.listener.SwitchListener;

import java.io.File;
import java.util.List;

public class SortImitationCreateActivity extends BaseActivity<SortImitationCreatePresenter> implements SortImitationCreateContract.View {
    private ActivitySortImitationCreateBinding ui;
    private WriteDemoAdapter mAdapter;
    /**
     * Input mode: 0 means text input and 1 means file input; only switchInputType changes it, and
     * the submit check and submitPre branch on it.
     */
    private int switchIndex = 0;
    /**
     * Chosen document; stays null until a pick passes the checks in onActivityResult, and the
     * submit check and onBackPressed use null to mean no file was chosen.
     */
    private Uri fileUri;
    /**
     * Outline chosen in the popup, saved by submitPre so that submit and sortApartSuccess send the
     * same value; starts empty.
     */
    private String plot = "";
    private List<FileChaiShuUtils.ChaiShuContentBean> uploadList;

    @Override
    public SortImitationCreatePresenter getPresenter() {
        // Returns a new presenter bound to this activity as its view.
        return new SortImitationCreatePresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        // Keeps the binding in ui, which every other method reads, so initEventAndData relies on
        // this having run first.
        ui = ActivitySortImitationCreateBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.titleName.setText("一键仿写");
        initToolbar(ui.commonToolbar);

        ui.tvFormat.setOnClickListener(v -> {
            Params params = new Params("system_webview_load_title", "参考格式");
            // The page URL is the base URL plus the outline detail path plus a fixed id; the title
            // travels under the same key the web view reads for its title.
            params.put("system_webview_load_url", HttpApi.BASE_URL + HttpApi.AI_TRENDS_TEXT_OUTLINE_DETAIL + "182901890517024");
            ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
        });
        ui.tvDemo.setOnClickListener(v -> {
            // Reuses the link's own label text as the web page title.
            Params params = new Params("system_webview_load_title", ui.tvDemo.getText());
            params.put("system_webview_load_url", HttpApi.BASE_URL + HttpApi.AI_TRENDS_TEXT_OUTLINE_DETAIL + "194581173668128");
            ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
        });

        mAdapter = new WriteDemoAdapter(mContext);
        ui.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        ui.recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, position) -> {
            WriteDemoBean bean = mAdapter.getItem(position);
            // Asks the presenter for this demo's text; on success loadContentSuccess replaces the
            // whole editor content.
            mPresenter.loadContent(mContext, bean.getId());
        });
        // 小说下载教程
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
                // The counter shows the current length over 20000; this listener only updates the
                // label and does not limit input.
                ui.tvWordNum.setText(s.length() + "/20000");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ui.lyClear.setOnClickListener(v -> {
            // Clearing needs confirmation; cancelling does nothing, and emptying the editor also
            // resets the counter through the text watcher.
            ActivityUtility.showDialog(mContext, "即将清空输入的全部内容，是否确定?", new ConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    ui.evContent.setText("");
                }

                @Override
                public void onCancel() {

                }
            });
        });

        ui.lyFileUpload.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            // Narrows the picker to the MIME types MimeTypeUtils returns for this key, while the
            // wildcard type keeps the intent valid; request code 273 must match the case in
            // onActivityResult.
            intent.putExtra(Intent.EXTRA_MIME_TYPES, MimeTypeUtils.getMimeType("chaishu"));
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, 273);
        });

        ui.tvSubmit.setOnClickListener(v -> {
            // Only the active mode's input is checked: with switchIndex 1, text in the editor but
            // no file still gives the upload error, and text typed in file mode is ignored.
            if (switchIndex == 0) {
                if (TextUtils.isEmpty(ui.evContent.getText())) {
                    showError("请粘贴或输入您需要拆解的内容。");
                    return;
                }
            } else {
                if (fileUri == null) {
                    showError("请上传需要拆解的文档。");
                    return;
                }
            }

            showParams();
        });

        ui.tvSwitch.setOnClickListener(v -> {
            SwitchCenterPopup centerPopup = new SwitchCenterPopup(mContext, new SwitchListener() {
                @Override
                public void onConfirm(String switchValue) {
                    // A blank search value closes the popup without scrolling.
                    if (TextUtils.isEmpty(switchValue)) {
                        return;
                    }
                    String keyword = ui.evContent.getText().toString();
                    // indexOf finds only the first, case-sensitive match; when nothing matches the
                    // scroll position is left as it was.
                    int index = keyword.indexOf(switchValue);
                    if (index != -1) {
                        Layout layout = ui.evContent.getLayout(); //获取EditText的layout
                        int line = layout.getLineForOffset(index);//根据关键字所在位置index,获取该关键字在第几行line
                        int y = layout.getLineTop(line);          //获取关键字所在行的滑动消耗的高度y
                        ui.nestedScroll.scrollTo(0, y);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            ActivityUtility.showDialog(mContext, centerPopup);
        });

        // The format popup appears every time the screen is set up, then the demo list is
        // requested.
        ActivityUtility.showDialog(mContext, new ContentFormatCenterPopup(mContext));
        mPresenter.loadDemoList(mContext);
    }

    private void showParams() {
        // The popup hands the chosen plot back to submitPre, so submission only starts once the
        // user confirms an outline.
        ActivityUtility.showDialog(mContext, new SortImitationOutlineBottomPopup(mContext, plot -> submitPre(plot)));
    }

    private void submitPre(String plot) {
        // Stored first so sortApartSuccess can pass the same plot on to the content screen.
        this.plot = plot;
        if (switchIndex == 0) {
            submit(ui.evContent.getText().toString());
        } else if (switchIndex == 1) {
            // File mode resolves the Uri to a File and reads it on a new thread so the read runs
            // off the UI thread; the progress dialog is hidden on the UI thread for both outcomes.
            DialogUtils.showProgress(mContext, "开始解析..");
            Thread thread = new Thread(() -> {
                File file = UriUtils.getFileFromUri(mContext, fileUri);
                FileChaiShuUtils.loadFileContent(file, new FileChaiShuUtils.LoadContentListener() {
                    @Override
                    public void success(String content) {
                        runOnUiThread(DialogUtils::hideProgress);
                        submit(content);
                    }

                    @Override
                    public void error(String msg) {
                        // A read failure shows its message in a confirm popup and nothing is
                        // submitted.
                        runOnUiThread(() -> {
                            DialogUtils.hideProgress();
                            ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, msg, null));
                        });
                    }
                });
            });
            thread.start();
        }
    }

    private void submit(String text) {
        // Only the plot is set on the parameters; the text travels separately to the presenter.
        SortImitationParamsBean bean = new SortImitationParamsBean();
        bean.setPlot(plot);

        mPresenter.sortApart(mContext, text, bean);
    }

    private void switchInputType(int index) {
        // Picking the current tab again does nothing; otherwise the active tab gets the highlight
        // colour and underline, and the matching input panel is shown. The other mode's editor
        // text or chosen file is kept, not cleared.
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
    public void showError(String msg) {
        // Hides any progress dialog first so a failed submit, load or file check never leaves the
        // spinner showing.
        DialogUtils.hideProgress();
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing, so an earlier fileUri stays selected.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 273:
                // The Uri is stored only after the name and size checks accept the file.
                Uri uri = data.getData();
                String fileName = UriUtils.getFileName(mContext, uri);
                // The name must be non-empty and contain ".txt" anywhere, ignoring case:
                // "Book.TXT" passes, while other names are dropped without any message.
                if (!TextUtils.isEmpty(fileName) && fileName.toLowerCase().contains(".txt")) {
                    // When the size check fails, a toast shows and any previously chosen file
                    // stays in place.
                    if (UriUtils.checkFileSize(mContext, uri, 60L)) {
                        fileUri = uri;
                        // Swaps the chooser area for a label showing the chosen file's name.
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

    @Override
    public void onBackPressed() {
        // Asks before leaving whenever the editor has text or a file was chosen, in either mode;
        // confirming calls finish directly.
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
    public void loadContentSuccess(String content) {
        // Overwrites whatever the user had typed.
        ui.evContent.setText(content);
    }

    @Override
    public void loadDemoListSuccess(List<WriteDemoBean> list) {
        // The adapter is given the new list and then told to redraw.
        mAdapter.update(list);
        mAdapter.postChange();
    }

    @Override
    public void sortApartSuccess(ApartResultBean bean) {
        Params params = new Params();
        // The content screen reads the log id, id and plot under these generic keys; finishing
        // afterwards keeps back navigation from returning to this form.
        params.put("param_int", bean.getLogId()); // logId
        params.put("param_bean", bean.getId()); // id
        params.put("param_string", plot);
        ActivityUtility.switchTo(mContext, SortImitationContentActivity.class, params);
        finish();
    }
}
