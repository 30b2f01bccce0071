/*
 * Full-screen web page with a title bar and back button, whose page is picked by the int extra
 * "web" and whose language prefix comes from the "la" preference ("sw/" when it is empty). An http
 * or https "intentUrl" extra replaces the picked page. Both the back button and the hardware back
 * key step through web history before closing. The lifecycle overrides pause and resume the web
 * view, its timers and JavaScript, and onDestroy tears it down.
 */
package com.quabetra.ja.loan.tz.act;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.base.BaseActivity;
import com.quabetra.ja.loan.tz.view.CWebView;

public class WebActivity extends BaseActivity {

    public ImageView back;
    public TextView title;
    public CWebView webView;

    public ProgressBar progressBar;

    @SuppressLint("JavascriptInterface")
    @Override
    public void initView() {
        webView = findViewById(R.id.webView);
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        progressBar = findViewById(R.id.progressBar);

        // Goes back in web history and closes the activity only when no history is left.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        // When the extra is missing this placeholder is only temporary, because onReceivedTitle
        // later sets the title again.
        String titleExtra = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(titleExtra)) {
            title.setText(titleExtra);
        } else {
            title.setText("");
        }
        // Same mapping as the agreement screen: "" for "en", and "sw/" for "sw" or an empty value.
        String language = MyApp.prefs.getString("la", "");
        String path = "";
        if (language.equals("en")) {
            path = "";
        } else if (language.equals("sw")) {
            path = "sw/";
        } else if (language.isEmpty()) {
            path = "sw/";
        }

        // 0 terms, 1 FAQ (no language prefix), 2 privacy, 3 agreement, 4 protocol from the API
        // host, 5 order protocol, and a missing extra (-1) gives about:blank. Example: web=5,
        // la="sw", oId="42" gives the API host's "api/h5/sw/getorderprotocol/42".
        int web = getIntent().getIntExtra("web", -1);
        String url = null;
        switch (web) {
            case 0:
                url = "https://www.provider.example/" + path + "terms.html";
                break;
            case 1:
                url = "https://www.provider.example/faq.html";
                break;
            case 2:
                url = "https://www.provider.example/" + path + "privacy.html";
                break;
            case 3:
                url = "https://www.provider.example/" + path + "agreement.html";
                break;
            case 4:
                url = "https://srv.provider.example/api/h5/" + path +"getprotocol";
                break;
            case 5:
                String id = getIntent().getStringExtra("oId");
                url = "https://srv.provider.example/api/h5/" + path +"getorderprotocol/" + id;
                break;
            default:
                url = "about:blank";
                break;
        }


        // Only an http or https scheme, in any letter case, replaces the page picked above; a
        // value with any other scheme is ignored.
        String intentUrl = getIntent().getStringExtra("intentUrl");
        if (!TextUtils.isEmpty(intentUrl) && isWebUrl(intentUrl)) {
            url = intentUrl;
        }

        webView.loadUrl(url);


        webView.addJavascriptInterface(this, "invitation");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setBuiltInZoomControls(true);  // 是否显示缩放按钮(在支持ZOOM的情况下)
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        clearCookies();
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);

        webView.getSettings().setLoadWithOverviewMode(true);// 是否使用预览模式加载界面。

        // From 70 to 99 the bar is dimmed to 0.8 alpha; at 100 it is hidden and its alpha reset;
        // below 70 it is shown at full alpha if it was hidden.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    if (newProgress >= 70 && newProgress < 100) {
                        progressBar.setAlpha(0.8f);
                    } else if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);
                        progressBar.setAlpha(1f);
                    } else {
                        if (progressBar.getVisibility() != View.VISIBLE) {
                            progressBar.setVisibility(View.VISIBLE);
                            progressBar.setAlpha(1f);
                        }
                    }
                    super.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String titles) {
                super.onReceivedTitle(view, titles);
                if (web == 1) {
                    title.setText("FAQs");
                } else {
                    title.setText(titleExtra);
                }
            }

        });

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
     * Uri.parse gives a null scheme for a string without one, which makes this return false.
     */
    private static boolean isWebUrl(String value) {
        String scheme = Uri.parse(value).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    /**
     * createInstance must run before CookieSyncManager.getInstance is used in onPause, or that
     * call throws. CookieManager is shared by the whole app, so this removes cookies for every web
     * view in the app.
     */
    public void clearCookies() {
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();

    }

    /**
     * Clears history and cache, loads a blank page and destroys the view, then drops the field so
     * the destroyed view is not kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.clearHistory();

            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.freeMemory();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * The hardware back key is consumed only while web history remains; otherwise the default
     * handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * pauseTimers pauses JavaScript timers for every web view in the process, not just this one;
     * onResume undoes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        if (CookieSyncManager.getInstance() != null)
            CookieSyncManager.getInstance().stopSync();
        webView.pauseTimers();
    }

    /**
     * Turns JavaScript back on after onStop disabled it, then resumes the view and the timers
     * paused in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.onResume();
        webView.resumeTimers();
    }

    /**
     * JavaScript stays off while the screen is not visible, until onResume turns it back on.
     */
    @Override
    public void onStop() {
        super.onStop();
        webView.getSettings().setJavaScriptEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_h;
    }

    @Override
    public boolean useDataBinding() {
        return false;
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }
}
