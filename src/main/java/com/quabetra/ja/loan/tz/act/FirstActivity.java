/*
 * Startup screen that shows a logo and, after a 2-second delay, either sends a user who already
 * accepted the agreement on to UserActivity (no saved token) or ProActivity (token saved), or
 * shows a language picker or the agreement page. The chosen language is kept in MyApp.prefs under
 * "la", copied into LanguageStore.language and applied to the resource locale, while acceptance is
 * kept in the "config" preferences under "clickAgree". The three panels logos, slect and in_start
 * are switched so that one is visible at a time. Separately, an Adjust event is sent once per
 * install on first open, and the Firebase messaging token is saved under "ftk".
 */
package com.quabetra.ja.loan.tz.act;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.base.BaseActivity;
import com.quabetra.ja.loan.tz.view.CWebView;

import java.util.Locale;

import lang.LanguageStore;

public class FirstActivity extends BaseActivity {

    /**
     * in_start holds the agreement web view and buttons, slect holds the language picker, and
     * logos is the splash shown while the delayed routing below waits.
     */
    public LinearLayout in_start, slect, logos;

    /**
     * sen and ssw are the English and Swahili rows; sbt is the confirm button, which a tap on
     * either row enables and relabels.
     */
    public LinearLayout sen, ssw;
    public TextView sbt, tv_en, tv_sw;
    public ImageView iv_en, iv_sw;

    public CWebView webView;
    public TextView declineButton, agreeButton;

    public ProgressBar progressBar;

    /**
     * Empty until restored from "la" or set by a row tap, and then "en" or "sw"; both the delayed
     * routing and the confirm button read it.
     */
    public String selectedLanguage = "";

    /**
     * Compared with the picked language to decide whether the app must restart for the new locale.
     */
    public String systemLanguage = "";

    /**
     * Replaced on every trackEvent call, so it only ever holds the last event sent.
     */
    public AdjustEvent adjustEvent;

    @Override
    public void initView() {
        super.initView();
        in_start = findViewById(R.id.in_start);
        slect = findViewById(R.id.slect);
        logos = findViewById(R.id.logos);
        logos.setVisibility(View.VISIBLE);

        sen = findViewById(R.id.sen);
        ssw = findViewById(R.id.ssw);
        sbt = findViewById(R.id.sbt);
        iv_en = findViewById(R.id.iv_en);
        iv_sw = findViewById(R.id.iv_sw);
        tv_en = findViewById(R.id.tv_en);
        tv_sw = findViewById(R.id.tv_sw);

        // Read before setLocale below runs, so it holds the language the configuration had before
        // this screen overrides it.
        systemLanguage = getResources().getConfiguration().locale.getLanguage();
        selectedLanguage = MyApp.prefs.getString("la", "");
        // An empty value sets LanguageStore to "sw" but leaves the resource locale alone; any
        // stored value other than "en" or "sw" changes nothing.
        if (selectedLanguage.equals("en")) {
            LanguageStore.language = "en";
            setLocale("en", "en");
        } else if (selectedLanguage.equals("sw")) {
            LanguageStore.language = "sw";
            setLocale("sw", "sw");
        } else if (selectedLanguage.isEmpty()) {
            LanguageStore.language = "sw";
        }

        // "open" defaults to true, so the event is sent only the first time this check runs after
        // install, and the flag is then stored as false.
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        new Handler().postDelayed(() -> {
            if (sp.getBoolean("open", true)) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("open", false);
                editor.apply();
                trackEvent("pmmd3t");
            }
        }, 500);

        // Both panels are hidden so only the logo shows during the 2000 ms wait.
        in_start.setVisibility(View.GONE);
        slect.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // clickAgree is set only by onAgreeClicked, so once the agreement has been
                // accepted the picker and agreement are skipped on every later launch.
                boolean clickAgree = sp.getBoolean("clickAgree", false);
                if (clickAgree) {
                    String token = MyApp.prefs.getString("token", "");
                    if (TextUtils.isEmpty(token)) {
                        Intent intent = new Intent(getApplication(), UserActivity.class);
                        startActivity(intent);
                        // finish() in both branches keeps this screen out of the back stack.
                        finish();
                    } else {
                        Intent intent = new Intent(getApplication(), ProActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    return;
                }

                // The picker has not been shown yet at this point, so the value can only have come
                // from prefs: a first run with nothing saved gets the picker, and a saved choice
                // goes straight to the agreement.
                if (selectedLanguage.isEmpty()) {
                    showLanguageSelection();
                } else {
                    showAgreement();
                }
            }
        }, 2000);


        // Runs asynchronously and independently of the routing above; the token may be saved after
        // this activity has already finished.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> saveFcmToken(task));
    }

    /**
     * A failed task returns early, so any previously stored "ftk" value is kept.
     */
    private void saveFcmToken(Task<String> task) {
        if (!task.isSuccessful()) return;
        String token = task.getResult();
        MyApp.prefs.edit().putString("ftk", token).apply();
    }

    /**
     * Changes the shared Resources configuration in place, so only strings loaded afterwards use
     * the new locale; an empty language is ignored.
     */
    public final void setLocale(String language, String country) {
        if (TextUtils.isEmpty(language)) return;

        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = new Locale(language, country);
        resources.updateConfiguration(configuration, null);
    }

    /**
     * Each row tap restyles both rows, so only the tapped one looks checked, and records its code
     * in selectedLanguage; the choice is saved only when sbt is pressed.
     */
    public final void showLanguageSelection() {
        logos.setVisibility(View.GONE);
        in_start.setVisibility(View.GONE);
        slect.setVisibility(View.VISIBLE);

        sen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sen.setBackgroundResource(R.drawable.bg_sct);
                ssw.setBackgroundResource(R.drawable.bg_nom);

                iv_en.setImageResource(R.mipmap.check);
                tv_en.setTextColor(getResources().getColor(R.color.c));

                iv_sw.setImageResource(R.mipmap.unck);
                tv_sw.setTextColor(getResources().getColor(R.color.black));
                sbt.setEnabled(true);
                sbt.setText("Use English");
                selectedLanguage = "en";
            }
        });
        ssw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sen.setBackgroundResource(R.drawable.bg_nom);
                ssw.setBackgroundResource(R.drawable.bg_sct);

                iv_en.setImageResource(R.mipmap.unck);
                tv_en.setTextColor(getResources().getColor(R.color.black));

                iv_sw.setImageResource(R.mipmap.check);
                tv_sw.setTextColor(getResources().getColor(R.color.c));
                sbt.setEnabled(true);
                sbt.setText("Ongea kwa Kiswahili");
                selectedLanguage = "sw";
            }
        });

        // Saves the choice and sends a different Adjust event per language; if selectedLanguage is
        // still empty, neither branch runs and nothing is saved.
        sbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedLanguage.equals("en")) {
                    MyApp.prefs.edit().putString("la", "en").apply();
                    LanguageStore.language = "en";
                    setLocale("en", "en");

                    trackEvent("eyqveo");
                } else if (selectedLanguage.equals("sw")) {
                    MyApp.prefs.edit().putString("la", "sw").apply();
                    LanguageStore.language = "sw";
                    setLocale("sw", "sw");

                    trackEvent("5yb4h3");
                }

                // Relaunch the app when the chosen language differs from the system one
                if (!systemLanguage.equals(selectedLanguage)) {
                    finish();
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(launchIntent);
                    return;
                }

                showAgreement();
            }
        });
    }

    /**
     * Builds a new AdjustEvent from the given token and sends it with Adjust.
     */
    public final void trackEvent(String eventToken) {
        adjustEvent = new AdjustEvent(eventToken);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Maps "la" to a path prefix: "" for "en", and "sw/" for "sw" or an empty value. The buttons
     * and web view are looked up here, so they are wired only once the agreement panel is shown.
     */
    public final void showAgreement() {
        String language = MyApp.prefs.getString("la", "");
        String path = "";
        if (language.equals("en")) {
            path = "";
        } else if (language.equals("sw")) {
            path = "sw/";
        } else if (language.isEmpty()) {
            path = "sw/";
        }

        logos.setVisibility(View.GONE);
        in_start.setVisibility(View.VISIBLE);
        slect.setVisibility(View.GONE);
        agreeButton = findViewById(R.id.bt2);
        declineButton = findViewById(R.id.bt1);
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);

        try {
            declineButton.setOnClickListener(v -> onDeclineClicked(v));
            agreeButton.setOnClickListener(v -> onAgreeClicked(v));
        } catch (Exception e) {
        }

        webView.loadUrl("https://www.provider.example/" + path + "agreement.html");
        webView.getSettings().setLoadWithOverviewMode(true);// 是否使用预览模式加载界面。
        webView.getSettings().setSupportZoom(true);  // 是否支持缩放
        webView.getSettings().setBuiltInZoomControls(true);  // 是否显示缩放按钮(在支持ZOOM的情况下)
        webView.getSettings().setTextZoom(100);

        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // The bar follows load progress: from 69 to 99 its visibility is left alone, at 100 it is
        // hidden, and below 69 it is shown again if hidden, for example when a new page starts
        // loading at 10.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                }

                if (progressBar != null) {
                    if (newProgress >= 69 && newProgress < 100) {
                    } else if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        if (progressBar.getVisibility() != View.VISIBLE)
                            progressBar.setVisibility(View.VISIBLE);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // Returning false from both overloads keeps every link inside this web view; the String
        // overload is the one called on older API levels.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.requestFocus();
    }

    /**
     * Stores clickAgree so later launches route past the agreement, then opens UserActivity with
     * "from" set to "start".
     */
    private void onAgreeClicked(View view) {
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        sp.edit().putBoolean("clickAgree", true).apply();
        Intent intent = new Intent(getApplication(), UserActivity.class);
        intent.putExtra("from", "start");
        startActivity(intent);
        finish();
    }

    /**
     * Nothing is stored, so the next launch shows the agreement again.
     */
    private void onDeclineClicked(View view) {
        finish();
    }


    @Override
    public boolean useDataBinding() {
        return false;
    }

    @Override
    public int getLayoutId() {
        // Layout that holds the logo, picker and agreement panels used above.
        return R.layout.a_first;
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }
}
