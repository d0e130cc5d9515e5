package com.dorratec.chaishu.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.util.AppManager;

/**
 * Base of the MVP screens. onCreate runs, in this order: setContentView(getLayout().getRoot()),
 * mPresenter = getPresenter(), initEventAndData(savedInstanceState). A subclass with a public
 * {@code @Subscribe} method is registered with EventBus after initEventAndData (so sticky events
 * find the views ready) and unregistered in onDestroy. Every screen is kept in AppManager while it
 * lives.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {

    protected Context mContext;
    protected P mPresenter;

    public abstract ViewBinding getLayout();

    public abstract P getPresenter();

    public abstract void initEventAndData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getInstance().addActivity(this);
        setContentView(getLayout().getRoot());
        mPresenter = getPresenter();
        onLayoutReady();
        initEventAndData(savedInstanceState);
        EventBusHelper.register(this);
        onInitFinished();
    }

    /**
     * Runs after getLayout and getPresenter, before initEventAndData. For the list base class.
     */
    void onLayoutReady() {
    }

    /**
     * Runs at the end of onCreate. For the list base class.
     */
    void onInitFinished() {
    }

    /**
     * The toolbar's navigation button goes back.
     */
    public void initToolbar(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
