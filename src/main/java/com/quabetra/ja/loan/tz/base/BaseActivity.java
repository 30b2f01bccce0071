/*
 * Gives every screen a common onCreate. It optionally drops the title bar, applies the saved
 * language to the resources, sets the layout either plain or through data binding, and then calls
 * initView followed by initData. Subclasses supply getLayoutId and may override the hooks.
 */
package com.quabetra.ja.loan.tz.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.MyApp;

import java.util.Locale;

/**
 * Each screen gives its layout and says whether it is data-bound; onCreate applies the saved
 * language (none saved: the system's), sets the content, then calls initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** The screen's binding when useDataBinding() is true. */
    public ViewDataBinding binding;

    public abstract int getLayoutId();

    public boolean useDataBinding() {
        return false;
    }

    public boolean isFullScreen() {
        return true;
    }

    public void initView() {
    }

    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content is added, so this step comes
        // ahead of super.onCreate and setContentView.
        if (isFullScreen()) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);
        // The default here is "" rather than MyApp's "sw", so if nothing has been saved the system
        // locale is left as it is.
        String language = MyApp.prefs.getString("la", "");
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        // The code is used as both language and country; for example, "sw" gives the locale sw_SW.
        if (!TextUtils.isEmpty(language)) configuration.locale = new Locale(language, language);
        // The configuration is updated before the layout is inflated, so the inflated views read
        // their strings in the chosen language.
        resources.updateConfiguration(configuration, null);
        if (useDataBinding()) {
            binding = DataBindingUtil.setContentView(this, getLayoutId());
        } else {
            setContentView(getLayoutId());
        }
        // When data binding is used, binding is already assigned here, so both hooks can use it.
        initView();
        initData();
    }

    /**
     * A null or empty text shows no toast at all.
     */
    public void showToastText(String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }
}
