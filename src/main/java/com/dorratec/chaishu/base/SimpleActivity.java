/*
 * Base for screens with no presenter. onCreate adds the screen to AppManager, shows the binding's
 * root and runs initEventAndData. Only then does it register with EventBus, so sticky events reach
 * views that already exist; onDestroy undoes both.
 */
package com.dorratec.chaishu.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.util.AppManager;

/**
 * Base of the screens without a presenter: setContentView(getLayout().getRoot()), then
 * initEventAndData. EventBus and AppManager are handled as in BaseActivity.
 */
public abstract class SimpleActivity extends AppCompatActivity {

    protected Context mContext;

    public abstract ViewBinding getLayout();

    public abstract void initEventAndData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getInstance().addActivity(this);
        setContentView(getLayout().getRoot());
        initEventAndData(savedInstanceState);
        // Registers only when the subclass declares a public @Subscribe method.
        EventBusHelper.register(this);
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
        // Unregistering before super.onDestroy stops events from reaching a destroyed screen.
        EventBusHelper.unregister(this);
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
