/*
 * Collects a source text and submits it as a new imitation task; the text is either typed or
 * pasted into an editor, or picked as a .txt file. switchIndex chooses the source: 0 uses the
 * editor, 1 uses fileUri, which onActivityResult sets. Submitting opens a parameter popup whose
 * callback adds the content to its HttpParams and calls the presenter's uploadBooks; for a file,
 * the content is first read on a background thread. On success the screen opens the chapter list
 * for the new id and finishes. Sample items and sticky events can also fill the editor.
 */
package com.dorratec.chaishu.ui.imitation.create;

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

import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.dorratec.chaishu.R;
import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.ChaiShuResultContentBean;
import com.dorratec.chaishu.bean.ImitationRecordBean;
import com.dorratec.chaishu.bean.WriteDemoBean;
import com.dorratec.chaishu.databinding.ActivityImitationCreateBinding;
import com.dorratec.chaishu.http.HttpApi;
import com.dorratec.chaishu.ui.common.web.WebViewActivity;
import com.dorratec.chaishu.ui.imitation.chapter.ImitationChapterListActivity;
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
import com.dorratec.chaishu.widgets.pop.chaishu.OutlineFormatCenterPopup;
import com.dorratec.chaishu.widgets.pop.imitation.ImitationParamsBottomPopup;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;
import com.dorratec.chaishu.widgets.pop.listener.SwitchListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImitationCreateActivity extends BaseActivity<ImitationCreatePresenter> implements ImitationCreateContract.View {

    private ActivityImitationCreateBinding ui;
    /**
     * 0 selects text input and 1 selects file input; only switchInputType changes it.
     */
    private int switchIndex = 0;
    /**
     * Built on the first submit and reused afterwards; onDestroy releases it.
     */
    private ImitationParamsBottomPopup imitationParamsBottomPopup;
    private WriteDemoAdapter mAdapter;
    /**
     * Uri of the chosen file; null means no valid file, and both the submit check and the
     * back-press check rely on that.
     */
    private Uri fileUri;

    @Override
    public ImitationCreatePresenter getPresenter() {
        return new ImitationCreatePresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        return ui = ActivityImitationCreateBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.titleName.setText("细纲一键仿写");
        initToolbar(ui.commonToolbar);

        ui.tvFormat.setOnClickListener(v -> {
            Params params = new Params("system_webview_load_title", "参考格式");
            // Each help link builds its page URL from the base URL, the outline detail path and a
            // fixed id, then opens it in the web view screen.
            params.put("system_webview_load_url", HttpApi.BASE_URL + HttpApi.AI_TRENDS_TEXT_OUTLINE_DETAIL + "182901890517024");
            ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
        });
        ui.tvDemo.setOnClickListener(v -> {
            Params params = new Params("system_webview_load_title", ui.tvDemo.getText());
            params.put("system_webview_load_url", HttpApi.BASE_URL + HttpApi.AI_TRENDS_TEXT_OUTLINE_DETAIL + "194581173668128");
            ActivityUtility.switchTo(mContext, WebViewActivity.class, params);
        });

        mAdapter = new WriteDemoAdapter(mContext);
        ui.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        ui.recycler.setAdapter(mAdapter);
        // Tapping a sample asks the presenter for that sample's content by id; loadContentSuccess
        // then replaces the editor text with it.
        mAdapter.setOnItemClickListener((view, position) -> mPresenter.loadContent(mContext, mAdapter.getItem(position).getId()));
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
                // Shows the current length over 40000, e.g. 1500 characters shows 1500/40000.
                ui.tvWordNum.setText(s.length() + "/40000");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ui.lyClear.setOnClickListener(view -> ActivityUtility.showDialog(mContext, "即将清空输入的全部内容，是否确定?", new ConfirmCancelListener() {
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
            startActivityForResult(intent, 273);
        });

        ui.tvSubmit.setOnClickListener(v -> {
            // Checks only the input of the current mode: the editor text in text mode, fileUri in
            // file mode.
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
            public void onConfirm(String key) {
                // Scrolls to the first match of the key: indexOf gives the character offset, the
                // layout maps that offset to a line, and the top of that line becomes the scroll
                // y. An empty key or no match leaves the scroll as it is.
                if (TextUtils.isEmpty(key)) return;
                int floor = ui.evContent.getText().toString().indexOf(key);
                if (floor == -1) return;
                Layout layout = ui.evContent.getLayout();
                ui.nestedScroll.scrollTo(0, layout.getLineTop(layout.getLineForOffset(floor)));
            }

            @Override
            public void onCancel() {
            }
        })));

        // The format popup shows every time the screen is created, before the sample list is
        // requested.
        ActivityUtility.showDialog(mContext, new OutlineFormatCenterPopup(mContext));

        //加载示例列表
        mPresenter.loadDemoList(mContext);
    }

    private void submit() {
        if (imitationParamsBottomPopup == null) {
            imitationParamsBottomPopup = new ImitationParamsBottomPopup(mContext, httpParams -> {
                // switchIndex is read when the popup confirms, so the mode at that moment decides
                // the source, not the mode when the popup was built.
                if (switchIndex == 0) {
                    submitUpload(ui.evContent.getText().toString(), httpParams);
                } else if (switchIndex == 1) {
                    //先解析文档内容，再提交任务 针对txt_file进行设置
                    DialogUtils.showProgress(mContext, "开始解析..");
                    // The file is read off the main thread; the error path returns to the main
                    // thread with runOnUiThread to hide the progress dialog and show the message.
                    new Thread(() -> {
                        FileChaiShuUtils.loadFileContent(UriUtils.getFileFromUri(mContext, fileUri), new FileChaiShuUtils.LoadContentListener() {
                            @Override
                            public void success(String content) {
                                submitUpload(content, httpParams);
                            }

                            @Override
                            public void error(String msg) {
                                runOnUiThread(() -> {
                                    DialogUtils.hideProgress();
                                    ActivityUtility.showDialog(mContext, new ConfirmCenterPopup(mContext, msg, null));
                                });
                            }
                        });
                    }).start();
                }
            });
        }
        // moveUpToKeyboard and autoFocusEditText are turned off, so the popup neither shifts for
        // the keyboard nor focuses a field when shown.
        new XPopup.Builder(mContext).moveUpToKeyboard(false).autoFocusEditText(false).asCustom(imitationParamsBottomPopup).show();
    }

    private void submitUpload(String content, HttpParams httpParams) {
        // The text goes into the popup's HttpParams under content, so one object carries both the
        // chosen parameters and the text.
        httpParams.put("content", content);
        mPresenter.uploadBooks(mContext, httpParams);
    }

    @Override
    public void uploadBooksSuccess(long id) {
        showError("创建成功");
        ImitationRecordBean build = new ImitationRecordBean();
        build.setId(id);
        build.setVer(1);
        Params param = new Params("param_bean", build);
        ActivityUtility.switchTo(mContext, ImitationChapterListActivity.class, param);
        finish();
    }

    @Override
    public void uploadBooksError(String msg) {
        showError(msg);
    }

    @Override
    public void loadContentSuccess(String content) {
        ui.evContent.setText(content);
    }

    @Override
    public void loadDemoListSuccess(List<WriteDemoBean> bean) {
        mAdapter.update(bean);
        mAdapter.postChange();
    }

    private void switchInputType(int index) {
        // Choosing the current mode again does nothing; otherwise the tab colors, underline views
        // and input panels switch so that only the chosen mode's panel shows.
        if (index == switchIndex) return;
        switchIndex = index;
        ui.tvText.setTextColor(ContextCompat.getColor(mContext, switchIndex == 0 ? R.color.text_color1 : R.color.text_color_content));
        ui.tvFile.setTextColor(ContextCompat.getColor(mContext, switchIndex == 1 ? R.color.text_color1 : R.color.text_color_content));
        ui.viewSolidText.setVisibility(switchIndex == 0 ? View.VISIBLE : View.GONE);
        ui.viewSolidFile.setVisibility(switchIndex == 1 ? View.VISIBLE : View.GONE);
        ui.lyInput.setVisibility(switchIndex == 0 ? View.VISIBLE : View.GONE);
        ui.lyFileUpload.setVisibility(switchIndex == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String msg) {
        // Also hides any progress dialog, so the parse and upload error paths end the loading
        // state.
        DialogUtils.hideProgress();
        ToastUtils.showShort(msg);
    }

    /**
     * Sticky, so an event posted before this screen registered is still delivered; on the main
     * thread it fills the editor when the text is not empty.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetEventBus(ChaiShuResultContentBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getContentText()))
            ui.evContent.setText(bean.getContentText());
        // Removes every sticky event on the default bus, not only this type, so the event is not
        // delivered again.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the previous fileUri.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 273) {
            fileUri = data.getData();
            // The picker prompt is shown and the file info hidden first; they swap only when the
            // file passes both checks.
            ui.lyFileUploadChoose.setVisibility(View.VISIBLE);
            ui.tvFileInfo.setVisibility(View.GONE);
            String name = UriUtils.getFileName(mContext, fileUri);
            // The name must contain .txt in any letter case, so Book.TXT passes; any other name
            // clears fileUri without a message.
            if (TextUtils.isEmpty(name) || !name.toLowerCase().contains(".txt")) {
                fileUri = null;
            } else {
                // Checks the file against the limit 512; on failure the uri is dropped and a toast
                // asks for another file.
                boolean result = UriUtils.checkFileSize(mContext, fileUri, 512L);
                if (result) {
                    ui.lyFileUploadChoose.setVisibility(View.GONE);
                    ui.tvFileInfo.setVisibility(View.VISIBLE);
                    ui.tvFileInfo.setText(UriUtils.getFileName(mContext, fileUri));
                } else {
                    showError("文件大小超出限制，请重新选择文件");
                    fileUri = null;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if submit was never tapped, since the popup is only built there.
        if (imitationParamsBottomPopup != null) imitationParamsBottomPopup.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Leaves at once only when the editor is empty and no file is chosen; otherwise a confirm
        // dialog guards against losing the input.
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
