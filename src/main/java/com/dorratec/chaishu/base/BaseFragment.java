package com.dorratec.chaishu.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the MVP fragments. onCreateView returns getLayout(container).getRoot(); onViewCreated
 * sets mPresenter = getPresenter(), runs initEventAndData and then registers a subscriber with
 * EventBus until onDestroyView. mContext is the host activity.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment {

    protected Context mContext;
    protected P mPresenter;

    public abstract ViewBinding getLayout(ViewGroup container);

    public abstract P getPresenter();

    public abstract void initEventAndData(Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = getActivity() != null ? getActivity() : context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = getLayout(container).getRoot();
        onLayoutReady(container);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = getPresenter();
        initEventAndData(savedInstanceState);
        EventBusHelper.register(this);
        onInitFinished();
    }

    /**
     * Runs right after getLayout. For the list base class.
     */
    void onLayoutReady(ViewGroup container) {
    }

    /**
     * Runs at the end of onViewCreated. For the list base class.
     */
    void onInitFinished() {
    }

    @Override
    public void onDestroyView() {
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }
}
