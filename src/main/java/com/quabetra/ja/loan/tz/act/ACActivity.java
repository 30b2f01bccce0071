/*
 * Shows one of two screens inside a single activity, chosen by the "page" extra. "ab" shows the
 * app version and a bottom text that depends on a stored token, and "cs" loads phone, WhatsApp and
 * email contacts through LoginViewModel and fills the matching rows. LiveData from the view model
 * drive the refresh spinner, the loading flag, toasts, closing, and the logout hand-off to
 * ProActivity. The visible page is tracked in viewStack, whose last entry is the one shown, and
 * isTopView on it decides what a pull-to-refresh does. ClickHandler, set on the data binding,
 * serves the taps: popups for the language switch and logout, and intents for dialing, WhatsApp,
 * mail and the web pages.
 */
package com.quabetra.ja.loan.tz.act;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.base.BaseActivity;
import com.quabetra.ja.loan.tz.obj.CUObj;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import api.LoginViewModel;
import lang.LanguageStore;
import app.databinding.ACActivityBinding;

import app.device.PhoneInfoCollector;
import app.device.PopupUtils;
import app.device.DisplayUtils;

public class ACActivity extends BaseActivity {


    public LoginViewModel viewModel;
    public ACActivityBinding acBinding;

    public TextView titleView;
    public ImageView backButton;
    public LinearLayout appBarLayout;
    public SwipeRefreshLayout refreshLayout;

    public NestedScrollView scrollView;
    public RelativeLayout toolbar;
    /**
     * Pages in order, bottom first, with the last element being the visible one; setView resets it
     * to a single page, and addView and removeView read its last element.
     */
    public List<View> viewStack = new ArrayList<>();

    public TextView contentText;

    public LinearLayout customerServiceLayout;
    public LinearLayout phoneLayout;
    public LinearLayout whatsappLayout;
    public LinearLayout emailLayout;
    public TextView phoneText;
    public TextView whatsappText;
    public TextView emailText;
    public TextView bottomText;
    /**
     * Package name checked with isAppInstalled and launched by openWhatsapp, both through
     * getWhatsappPackage.
     */
    public String whatsappPackage = "com.whatsapp";

    public TextView privacyText;
    public TextView termsText;


    public TextView switchLabel;

    /**
     * Set by startLoading and cleared by stopLoading; each public ClickHandler action that reads
     * it returns at once while it is true, so taps do nothing during a request.
     */
    public boolean loading = false;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_ac;
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout = findViewById(R.id.refreshLayout);
        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this::onBackClicked);
        appBarLayout = findViewById(R.id.ab);
        contentText = findViewById(R.id.ta);
        bottomText = findViewById(R.id.t_bt);
        scrollView = findViewById(R.id.sl);
        toolbar = findViewById(R.id.tb);
        switchLabel = findViewById(R.id.swl);


        customerServiceLayout = findViewById(R.id.cs);
        phoneLayout = findViewById(R.id.lc1);
        whatsappLayout = findViewById(R.id.lc2);
        emailLayout = findViewById(R.id.lc3);
        phoneText = findViewById(R.id.tcp);
        whatsappText = findViewById(R.id.tcw);
        emailText = findViewById(R.id.tce);
        // The underline flag is added to the paint's flags, so anti-aliasing stays.
        phoneText.getPaint().setFlags(phoneText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        whatsappText.getPaint().setFlags(whatsappText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        emailText.getPaint().setFlags(emailText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        privacyText = findViewById(R.id.pp);
        termsText = findViewById(R.id.tu);
        privacyText.getPaint().setFlags(privacyText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        termsText.getPaint().setFlags(termsText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.c));
        // Pull-to-refresh only reloads on the customer service page; see refreshContent.
        refreshLayout.setOnRefreshListener(this::refreshContent);
        // The view model is kept in the activity's ViewModelStore across configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(LoginViewModel.class);
        // The inherited binding is cast to the class generated for layout a_ac, which carries the
        // handler variable set below.
        acBinding = (ACActivityBinding) binding;
        // Observers are registered before the page switch below, because the "cs" branch starts
        // loadCuInfo and its result must reach updateContactInfo.
        viewModel.loading.observe(this, this::onLoadingChanged);
        viewModel.title.observe(this, this::onTitleChanged);
        viewModel.toast.observe(this, this::showToastText);
        viewModel.errorMessage.observe(this, this::showToastText);
        viewModel.closeEvent.observe(this, this::onCloseRequested);
        // The binding's handler variable gets a new ClickHandler; its public methods each take the
        // tapped View so they can act as click targets.
        acBinding.setHandler(new ClickHandler());
        // Any sessionCleared value leads to onLogout, which does not read the Boolean; closeEvent
        // likewise finishes for any value.
        viewModel.sessionCleared.observe(this, this::onLogout);
        viewModel.cuInfo.observe(this, this::updateContactInfo);

        // A page value other than "ab" or "cs" matches no case and leaves viewStack empty, so
        // isTopView is always false and a pull only stops the spinner.
        String page  = getIntent().getStringExtra("page");
        switch (page) {
            case "ab": //about page
                setView(appBarLayout);
                getWindow().setStatusBarColor(getColor(R.color.d));
                titleView.setText("");
                // A non-empty stored "token" shows bottomText; an empty or absent one hides it.
                if (!TextUtils.isEmpty(MyApp.prefs.getString("token", ""))){
                    bottomText.setVisibility(View.VISIBLE);
                } else {
                    bottomText.setVisibility(View.GONE);
                }
                // Any failure while building PhoneInfoCollector or reading the version puts
                // "unknown" in place of the version label.
                try {
                    PhoneInfoCollector phoneInfoCollector = new PhoneInfoCollector(this);
                    String version = phoneInfoCollector.getAppVersion();
                    contentText.setText(getString(R.string.vs) + version);
                } catch (Exception e) {
                    e.printStackTrace();
                    contentText.setText("unknown");
                }
                break;
            case "cs": //customer service
                setView(customerServiceLayout);
                getWindow().setStatusBarColor(getColor(R.color.d));
                scrollView.setBackgroundResource(R.color.en);
                toolbar.setBackgroundResource(R.color.d);
                // The load starts once here; the cuInfo observer registered above fills the rows,
                // and refreshContent repeats the load on a pull.
                viewModel.loadCuInfo();
                titleView.setText("");
                break;
        }

    }

    /**
     * Changes the locale of this activity's resources and leaves it unchanged for an empty
     * language. toggleLanguage passes the same code as language and country, so "sw" gives a
     * locale with language sw and country SW.
     */
    public void setLocale(String lang, String country) {
        if (TextUtils.isEmpty(lang)) {
            return;
        }
        Resources res = getResources();
        //获得设置对象
        Configuration config = res.getConfiguration();
        //语言
        config.locale = new Locale(lang, country);
        res.updateConfiguration(config, null);
    }


    /**
     * Inner class so its methods reach the activity's views and the loading flag. Each public
     * instance method returns early while loading is true; the two static dismiss methods and the
     * private ones do not check it.
     */
    public class ClickHandler {


        /**
         * Fills the shared v_po popup with the tips icon shown and the confirm and cancel texts,
         * wires confirm to toggleLanguage and cancel to dismissLanguagePopup, then posts the
         * display to the refresh layout so it runs on a later pass of the main thread rather than
         * inside the click.
         */
        public void showLanguageDialog(View v) {
            if (loading) {
                return;
            }
            View view = View.inflate(ACActivity.this, R.layout.v_po, null);
            ImageView tips = view.findViewById(R.id.tips);
            tips.setVisibility(View.VISIBLE);
            TextView confirm = view.findViewById(R.id.b2);
            confirm.setText(getString(R.string.confirm2));
            TextView cancel = view.findViewById(R.id.b1);
            cancel.setText(getString(R.string.cancel2));
            TextView title = view.findViewById(R.id.tv);
            title.setText(getString(R.string.tipchange));
            confirm.setOnClickListener(this::toggleLanguage);
            cancel.setOnClickListener(ClickHandler::dismissLanguagePopup);
            try {
                // Any exception while posting is swallowed, so the tap then shows nothing.
                findViewById(R.id.refreshLayout).post(() -> this.showLanguageTipDelayed(view));
            } catch (Exception e) {

            }
        }

        @SuppressWarnings({"java:S2095", "java:S1874"})
        private void showLanguageTipDelayed(View view) {
            // The posted task can run after the activity started finishing; it returns without
            // showing the popup in that case.
            if (isFinishing()) return;
            try {
                // Width is the screen width minus DisplayUtils.dpToPx of 60 dp; for example a 1080
                // px screen where 60 dp is 180 px gives a 900 px popup, wrapped in height, on a
                // transparent background and centered in the refresh layout.
                PopupUtils.showPopup(ACActivity.this, PopupUtils.popup,
                        DisplayUtils.getScreenWidth(ACActivity.this) - DisplayUtils.dpToPx(ACActivity.this, 60F),
                        ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.TRANSPARENT), -1,
                        view, (ViewGroup) findViewById(R.id.refreshLayout), Gravity.CENTER,
                        null, 0, 0, new PopupUtils.PopupListener() {
                    @Override
                    public void onDismiss() {

                    }
                }, true, true);
            } catch (Exception e) {

            }
        }

        /**
         * Same popup layout as the language dialog, but with the tips icon hidden, the plain
         * confirm and cancel texts, and confirm wired to logout.
         */
        public void showLogoutDialog(View v) {
            if (loading) {
                return;
            }
            View view = View.inflate(ACActivity.this, R.layout.v_po, null);
            ImageView tips = view.findViewById(R.id.tips);
            tips.setVisibility(View.GONE);
            TextView confirm = view.findViewById(R.id.b2);
            confirm.setText(getString(R.string.confirm));
            TextView cancel = view.findViewById(R.id.b1);
            cancel.setText(getString(R.string.cancel));
            TextView title = view.findViewById(R.id.tv);
            title.setText(getString(R.string.tipout));
            confirm.setOnClickListener(this::logout);
            cancel.setOnClickListener(ClickHandler::dismissLogoutPopup);
            try {
                findViewById(R.id.refreshLayout).post(() -> this.showLogoutTipDelayed(view));
            } catch (Exception e) {

            }
        }

        @SuppressWarnings({"java:S2095", "java:S1874"})
        private void showLogoutTipDelayed(View view) {
            if (isFinishing()) return;
            try {
                PopupUtils.showPopup(ACActivity.this, PopupUtils.popup,
                        DisplayUtils.getScreenWidth(ACActivity.this) - DisplayUtils.dpToPx(ACActivity.this, 60F),
                        ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.TRANSPARENT), -1,
                        view, (ViewGroup) findViewById(R.id.refreshLayout), Gravity.CENTER,
                        null, 0, 0, new PopupUtils.PopupListener() {
                    @Override
                    public void onDismiss() {

                    }
                }, true, true);
            } catch (Exception e) {

            }
        }

        /**
         * Static because it reads no handler or activity state; the method-reference signature
         * matches a click listener.
         */
        public static void dismissLanguagePopup(View v) {
            PopupUtils.dismiss();
        }

        public static void dismissLogoutPopup(View v) {
            PopupUtils.dismiss();
        }

        /**
         * Dismisses the popup, then flips the language: "sw" becomes "en", and any other stored
         * value, including "en", becomes "sw".
         */
        private void toggleLanguage(View v) {
            PopupUtils.dismiss();
            // switch between Swahili and English
            String lang = LanguageStore.language.equals("sw") ? "en" : "sw";

            // apply writes asynchronously; the rest of this call reads the in-memory LanguageStore
            // value set next.
            MyApp.prefs.edit().putString("la", lang).apply();
            LanguageStore.language = lang;
            setLocale(lang, lang);

            // ProActivity is started with restart 100 after the locale change, and this activity
            // is not finished here.
            Intent intent = new Intent(ACActivity.this, ProActivity.class);
            intent.putExtra("restart", 100);
            startActivity(intent);
        }

        /**
         * Only asks the view model; navigation happens when sessionCleared fires onLogout.
         */
        private void logout(View view) {
            PopupUtils.dismiss();
            viewModel.logout();
        }


        /**
         * ACTION_DIAL opens the dialer with the number filled in and needs no call permission; if
         * no app handles it, startActivity throws and the noapp toast is shown.
         */
        public void dialPhone(View v) {
            if (loading) {
                return;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneText.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                showToastText(getString(R.string.noapp));
            }
        }


        /**
         * Opens WhatsApp, or shows the noapp toast if it is missing or cannot be launched.
         */
        public void openWhatsapp(View v) {
            if (loading) {
                return;
            }

            //clbd
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", whatsappText.getText().toString());
            clipboard.setPrimaryClip(clip);

            // When the package is present, any failure to get or start its launch intent falls to
            // the catch and the same noapp toast.
            if (isAppInstalled(getWhatsappPackage(ACActivity.this))) {
                try {
                    Intent intent = getPackageManager().getLaunchIntentForPackage(getWhatsappPackage(ACActivity.this));
                    startActivity(intent);
                } catch (Exception e) {
                    showToastText(getString(R.string.noapp));
                }
            } else {
                showToastText(getString(R.string.noapp));
            }
        }

        /**
         * A mailto: ACTION_SENDTO intent offers only apps that handle mail; resolveActivity checks
         * for one before starting, and the catch gives the same toast for any other failure.
         */
        public void sendEmail(View v) {
            if (loading) {
                return;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:" + emailText.getText().toString()));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.putExtra(Intent.EXTRA_TEXT, "");
                intent.putExtra(Intent.EXTRA_SUBJECT, "");

                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    showToastText(getString(R.string.noapp));
                }
            } catch (Exception exception) {
                showToastText(getString(R.string.noapp));
            }

        }


        /**
         * The "web" extra tells WebActivity which page to load: 2 here and 0 in openTermsPage.
         */
        public void openPrivacyPage(View v) {
            if (loading) {
                return;
            }
            Intent intent = new Intent(ACActivity.this, WebActivity.class);
            intent.putExtra("web", 2);
            startActivity(intent);
        }

        public void openTermsPage(View v) {
            if (loading) {
                return;
            }
            Intent intent = new Intent(ACActivity.this, WebActivity.class);
            intent.putExtra("web", 0);
            startActivity(intent);
        }
    }

    /**
     * Disabling the layout blocks another pull while the spinner is shown from code.
     */
    public void startLoading() {
        refreshLayout.setEnabled(false);
        refreshLayout.setRefreshing(true);
        loading = true;
    }

    public void stopLoading() {
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshing(false);
        loading = false;
    }


    /**
     * Runs for any sessionCleared value without reading it; ProActivity gets logout=true and this
     * activity finishes.
     */
    private void onLogout(Boolean logout) {
        Intent intent = new Intent(getApplication(), ProActivity.class);
        intent.putExtra("logout", true);
        startActivity(intent);
        finish();
    }

    /**
     * Each of the phone, WhatsApp and email rows is hidden when its field is null or empty under
     * TextUtils.isEmpty, and otherwise shown with that text. Values are read from
     * viewModel.cuInfo.getValue().
     */
    private void updateContactInfo(CUObj cuObj) {

        if (TextUtils.isEmpty(viewModel.cuInfo.getValue().getPhone())) {
            if (phoneLayout != null) {
                phoneLayout.setVisibility(View.GONE);
            }
        } else {
            if (phoneLayout != null) {
                phoneLayout.setVisibility(View.VISIBLE);
            }
            if (phoneText != null) {
                phoneText.setText(viewModel.cuInfo.getValue().getPhone());
            }
        }

        if (TextUtils.isEmpty(viewModel.cuInfo.getValue().getWhatsapp())) {
            whatsappLayout.setVisibility(View.GONE);
        } else {
            whatsappLayout.setVisibility(View.VISIBLE);
            whatsappText.setText(viewModel.cuInfo.getValue().getWhatsapp());
        }


        if (TextUtils.isEmpty(viewModel.cuInfo.getValue().getEmail())) {
            emailLayout.setVisibility(View.GONE);
        } else {
            emailLayout.setVisibility(View.VISIBLE);
            emailText.setText(viewModel.cuInfo.getValue().getEmail());
        }
    }


    private void onBackClicked(View v) {
        goBack();
    }

    /**
     * Maps the view model's loading state onto the spinner and onto the loading flag that gates
     * ClickHandler.
     */
    private void onLoadingChanged(Boolean loading) {
        if (loading) {
            startLoading();
        } else {
            stopLoading();
        }
    }

    private void onCloseRequested(Boolean closeRequested) {
        finish();
    }

    /**
     * Reloads only when the customer service page is on top; on any other page the spinner the
     * pull started is cleared at once.
     */
    private void refreshContent() {

        if (isTopView(customerServiceLayout)) {
            viewModel.loadCuInfo();
        } else {//other page
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot find, which leaves info
     * null and gives false.
     */
    public boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info != null;
    }

    /**
     * Both the back arrow and the back key end here; it finishes the activity without popping
     * viewStack.
     */
    public void goBack() {
        finish();
    }

    /**
     * Compares the last entry with equals; an empty stack gives false.
     */
    public boolean isTopView(View v) {
        if (viewStack != null && viewStack.size() > 0 && viewStack.get(viewStack.size() - 1).equals(v)) {
            return true;
        }
        return false;
    }

    // pushes a page on top of the current one
    public void addView(View view) {
        // The stack must already hold a page, because its current top is read and hidden before
        // the new view is shown and pushed.
        viewStack.get(viewStack.size() - 1).setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        viewStack.add(view);
    }

    // pops a page and shows the one below it
    public void removeView(View view) {
        view.setVisibility(View.GONE);
        // remove drops the first matching entry, and the next line needs at least one page left;
        // when the about page becomes top again, the title is cleared.
        viewStack.remove(view);
        viewStack.get(viewStack.size() - 1).setVisibility(View.VISIBLE);
        if (isTopView(appBarLayout)) {
            titleView.setText("");
        }
    }

    // replaces all pages with the given one
    public void setView(View view) {
        // Hides every page so only the given view stays visible; for example a stack [A, B] with
        // setView(C) hides A and B and leaves [C].
        if (viewStack.size() > 0) {
            for (View v : viewStack) {
                v.setVisibility(View.GONE);
            }
        }
        viewStack.clear();
        view.setVisibility(View.VISIBLE);
        viewStack.add(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is handled and consumed by returning true; auto-repeats of a held
        // key go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Title values from the view model appear as a toast; titleView is not changed here.
     */
    public void onTitleChanged(String title) {
        showToastText(title);
    }

    /**
     * Static accessor for the instance field; openWhatsapp uses it for both the install check and
     * the launch intent.
     */
    public static String getWhatsappPackage(ACActivity activity) {
        return activity.whatsappPackage;
    }
}
