/*
 * Screen for one AI writing function. It reads the function bean passed as "param_bean", asks the
 * presenter for that type's parameters and demo samples, and builds one input or selection view
 * per parameter in lyRoot. On submit it validates those views and opens the detail screen with the
 * collected values. Child views of lyRoot are matched to paramsBeans by index, so the two must
 * stay in step. Tapping a demo fills the "content" field, and onResume refreshes the free-use
 * count label.
 */
package com.dorratec.chaishu.ui.write;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.bean.AiWriteFunctionContentBean;
import com.dorratec.chaishu.bean.AiWriteParamsBean;
import com.dorratec.chaishu.bean.WriteDemoBean;
import com.dorratec.chaishu.databinding.ActivityWriteCommonBinding;
import com.dorratec.chaishu.ui.write.detail.AiWriteWorkDetailActivity;
import com.dorratec.chaishu.ui.write.list.AiWriteWorkListActivity;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.CommonUtils;
import com.dorratec.chaishu.util.Params;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.widgets.pop.ConfirmCenterPopup;
import com.dorratec.chaishu.widgets.write.AiWriteInputTextView;
import com.dorratec.chaishu.widgets.write.AiWriteStyleListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteBaseActivity extends BaseActivity<WriteBasePresenter> implements WriteBaseContract.View{
    private ActivityWriteCommonBinding ui;
    private AiWriteFunctionContentBean writeFunctionContentBean;
    /**
     * Parameter definitions from the latest loadParamsSuccess, null before it; submit and
     * loadContentSuccess both iterate them.
     */
    private List<AiWriteParamsBean> paramsBeans;
    private WriteDemoAdapter mAdapter;
    /**
     * Latest tool count from loadToolCount; -1 hides the count label.
     */
    private int count ;

    @Override
    public WriteBasePresenter getPresenter() {
        return new WriteBasePresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        ui = ActivityWriteCommonBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        writeFunctionContentBean = (AiWriteFunctionContentBean) getIntent().getSerializableExtra("param_bean");
        // Without the bean, a dialog is shown that finishes the screen on confirm, and the return
        // skips all listener setup and loading.
        if (writeFunctionContentBean == null) {
            ConfirmCenterPopup confirmCenterPopup = new ConfirmCenterPopup(mContext, "参数异常，请退出重试！！", () -> {
                finish();
            });

            ActivityUtility.showDialog(mContext, confirmCenterPopup);
            return;
        }
        ui.titleName.setText(writeFunctionContentBean.getName());
        initToolbar(ui.commonToolbar);
        mAdapter = new WriteDemoAdapter(mContext);
        ui.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        ui.recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, position) -> {
            // Requests the clicked demo's content by id; the text arrives in loadContentSuccess.
            mPresenter.loadContent(mContext,mAdapter.getItem(position).getId());
        });
        ui.imgMenu.setOnClickListener(view -> {
            // The works list screen receives the function type under "param_bean" and the shown
            // title under "title".
            Params params = new Params("param_bean",writeFunctionContentBean.getType());
            params.put("title",ui.titleName.getText().toString());
            ActivityUtility.switchTo(mContext, AiWriteWorkListActivity.class,params);
        });
        ui.btnSubmit.setOnClickListener(view -> {
            // submit runs only when CommonUtils.isLogin returns true.
            if(CommonUtils.isLogin(mContext)){
                submit();
            }
        });
        // Both requests start together; their results come back through loadParamsSuccess and
        // loadDemoListSuccess in any order.
        mPresenter.loadParams(mContext,writeFunctionContentBean.getType());
        mPresenter.loadDemoList(mContext,writeFunctionContentBean.getType());
    }

    private void submit(){
        // An empty errorMsg means every parameter passed. The first failing parameter sets the
        // message and breaks the loop, so only one error is shown.
        String errorMsg = "";
        Map<String,String> map = new HashMap<>();
        for (int i = 0 ;i <paramsBeans.size();i++){
            AiWriteParamsBean bean = paramsBeans.get(i);
            if(bean.getParamType().equals(WriteViewUtils.type.text.name()) || bean.getParamType().equals(WriteViewUtils.type.textarea.name())
                || bean.getParamType().equals(WriteViewUtils.type.length.name())){
                // The cast relies on initView having added an AiWriteInputTextView at this same
                // index for these three types.
                AiWriteInputTextView view = (AiWriteInputTextView) ui.lyRoot.getChildAt(i);
                if(bean.getParamType().equals(WriteViewUtils.type.length.name())){
                    if(view.isEmpty()){
                        errorMsg = "请输入" + bean.getParamName();
                        break;
                    }else{
                        try {
                            // For length parameters the placeholder holds the maximum. With
                            // placeholder "800", input "1000" gives "…不能大于800", while "500" is
                            // stored as "500". A non-numeric input or placeholder lands in the
                            // catch block and reports a format error.
                            int num = Integer.parseInt(view.getText());
                            if(num > Integer.parseInt(bean.getPlaceholder())){
                                errorMsg = bean.getParamName() + "不能大于" + bean.getPlaceholder();
                                break;
                            }

                            map.put(bean.getParamKey(),view.getText());
                        }catch (Exception e){
                            e.printStackTrace();
                            errorMsg = bean.getParamName() + "参数格式异常，请联系客服";
                            break;
                        }
                    }

                }else{
                    // A parameter whose name contains "非必填" may be left empty, and is then sent as
                    // "无"; an empty required field stops submission.
                    if(!bean.getParamName().contains("非必填") && view.isEmpty()){
                        errorMsg = "请输入" + bean.getParamName();
                        break;
                    }else{
                        map.put(bean.getParamKey(), !TextUtils.isEmpty(view.getText()) ? view.getText() : "无");
                    }
                }


            }else if(bean.getParamType().equals(WriteViewUtils.type.select.name())){
                AiWriteStyleListView view = (AiWriteStyleListView) ui.lyRoot.getChildAt(i);
                // An empty style list means its options never loaded, which is reported as a data
                // error rather than as a missing choice.
                if(view.isEmpty()){
                    //数据异常，请退出重试
                    errorMsg = bean.getParamName() + "数据获取异常，请退出重试";
                    break;
                }
                String data = view.getChooseStyle();
                if(TextUtils.isEmpty(data)){
                    errorMsg = "请选择或输入" + bean.getParamName();
                    break;
                }
                map.put(bean.getParamKey(), data);
            }
        }

        if(TextUtils.isEmpty(errorMsg)){

            // The detail screen gets the value map, the function bean and the definitions as JSON.
            // Request code 273 ties its result to onActivityResult.
            Params params = new Params("param_bean",map);
            params.put("writeFunctionContentBean",writeFunctionContentBean);
            params.put("paramsBeans",new Gson().toJson(paramsBeans));
            ActivityUtility.switchTo(mContext, AiWriteWorkDetailActivity.class,params,273);
        }else{
           showError(errorMsg);
        }
    }

    @Override
    public void showError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void loadParamsSuccess(List<AiWriteParamsBean> list) {
        // Replaces the definitions and rebuilds every input view from scratch, so anything already
        // typed is cleared.
        paramsBeans = list;
        ui.btnSubmit.setVisibility(View.VISIBLE);
        ui.lyRoot.removeAllViews();
        for (AiWriteParamsBean paramsBean:paramsBeans) {
            initView(paramsBean);
        }
    }

    @Override
    public void loadDemoListSuccess(List<WriteDemoBean> list) {
        // The demo tip is shown once the first demo list arrives.
        ui.tvTip.setVisibility(View.VISIBLE);
        mAdapter.update(list);
        mAdapter.postChange();
    }

    @Override
    public void loadContentSuccess(String content) {
        // Fills only the first parameter keyed "content"; if there is none, the text is dropped.
        // The cast assumes that parameter is a text-type field.
        for (int i = 0 ;i <paramsBeans.size();i++){
            AiWriteParamsBean bean = paramsBeans.get(i);

            if(bean.getParamKey().equals("content")){
                AiWriteInputTextView view = (AiWriteInputTextView) ui.lyRoot.getChildAt(i);
                view.setText(content);
                break;
            }

        }
    }

    private void initView(AiWriteParamsBean paramsBean){
        if(paramsBean.getParamType().equals(WriteViewUtils.type.text.name())
            || paramsBean.getParamType().equals(WriteViewUtils.type.textarea.name())
            || paramsBean.getParamType().equals(WriteViewUtils.type.length.name())){

            ui.lyRoot.addView(WriteViewUtils.getInputTextView(mContext,paramsBean));
        }else if(paramsBean.getParamType().equals(WriteViewUtils.type.select.name())){
            ui.lyRoot.addView(WriteViewUtils.getStyleListView(mContext,paramsBean));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the count refreshes after returning from the detail screen.
        // Errors are ignored and leave the label as it was.
        UserWriteCountUtils.loadToolCount(mContext,new UserWriteCountUtils.LoadCountResult() {
            @Override
            public void loadCountSuccess(int count) {
                WriteBaseActivity.this.count = count;
                if(WriteBaseActivity.this.count == -1){
                    ui.tvAnswerCount.setVisibility(View.GONE);
                }else{
                    // The start_apart and start_mimic types never show the count, even when it is
                    // known.
                    if(writeFunctionContentBean.getType().equals("start_apart") || writeFunctionContentBean.getType().equals("start_mimic")){
                        ui.tvAnswerCount.setVisibility(View.GONE);
                    }else{
                        ui.tvAnswerCount.setVisibility(View.VISIBLE);
                        ui.tvAnswerCount.setText(UserWriteCountUtils.getToolCountFormat(WriteBaseActivity.this.count));
                    }
                }
            }

            @Override
            public void loadCountError(String info) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 273 reloads the parameters, which rebuilds and resets the
        // form.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 273) {
            mPresenter.loadParams(mContext,writeFunctionContentBean.getType());
        }
    }
}
