/*
 * Shows the About Us screen: it sets the title, sets up the toolbar and displays the app's version
 * name.
 */
package com.dorratec.chaishu.ui.user.about;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dorratec.chaishu.base.SimpleActivity;
import com.dorratec.chaishu.databinding.ActivityAboutBinding;
import com.dorratec.chaishu.util.AppVersionUtils;

//关于我们
public class AboutActivity extends SimpleActivity {

    private ActivityAboutBinding ui;

    @Override
    public ViewBinding getLayout() {
        ui = ActivityAboutBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        ui.title.titleName.setText("关于我们");
        initToolbar(ui.title.commonToolbar);
        // The version name from AppVersionUtils is shown with a "V" prefix.
        ui.tvVersionNo.setText("V" + AppVersionUtils.getAppVersionName(mContext));
    }
}
