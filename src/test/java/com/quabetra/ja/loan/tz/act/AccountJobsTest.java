/*
 * Opens ACActivity with a page extra, "ab" or "cs", taps its rows, and checks the intents, popups,
 * preferences and LiveData that follow, against the backend StandIn starts before each test. The
 * helpers build pages, answer PopupUtils popups, start the home ProActivity with camera permission
 * granted, and read TextView text. The language and logout tests pass the intent ACActivity starts
 * to the live home controller with newIntent, then build whatever activity that screen starts
 * next, so each hand-over is checked one screen at a time. The contact tests add package-manager
 * entries first so the page's intents can resolve.
 */
package com.quabetra.ja.loan.tz.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.google.gson.Gson;
import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.obj.CUObj;
import com.quabetra.ja.loan.tz.obj.SmpObj;
import com.quabetra.ja.loan.tz.obj.UserObj;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import api.LoanRepository;
import api.StandIn;
import app.device.PopupUtils;
import lang.LanguageStore;

/** The about ("ab") and contact ("cs") pages of ACActivity, run as a user runs them against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The test application, whose package manager and permissions are changed through Robolectric
     * shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIn.start();
    }

    /**
     * setup runs the lifecycle through resume, so the page is showing and its rows can be tapped.
     */
    private static ACActivity page(String page) {
        return Robolectric.buildActivity(ACActivity.class, new Intent().putExtra("page", page)).setup().get();
    }

    /** Taps a row of the page and answers the popup it opens: confirm (b2) or cancel (b1); answers the popup. */
    private static View answerPopup(View row, int button) {
        row.performClick();
        // Runs anything the click posted to the main looper, so the popup is up before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PopupUtils.isShowing());
        View popup = PopupUtils.popup.getContentView();
        popup.findViewById(button).performClick();
        // Both buttons used in these tests must close the popup.
        assertFalse(PopupUtils.isShowing());
        return popup;
    }

    /** The home screen as a logged-in user with its permissions granted sees it. */
    private ActivityController<ProActivity> home() {
        // Granted before the build, so the activity sees the permission from its first lifecycle
        // call.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Returns the controller rather than the activity, so a test can later deliver newIntent
        // to it.
        return Robolectric.buildActivity(ProActivity.class, new Intent()).setup();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutPagePrivacyAndTermsRowsOpenTheirWebPages() {
        ACActivity about = page("ab");
        ((View) about.privacyText.getParent()).performClick();
        // The row is the text's parent view; WebActivity is built from the intent it started, to
        // see the page it loads, whose /sw/ path follows the default language.
        Intent privacy = shadowOf(about).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, privacy).setup().get();
        assertEquals("https://www.provider.example/sw/privacy.html", shadowOf(web.webView).getLastLoadedUrl());

        ((View) about.termsText.getParent()).performClick();
        Intent terms = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), terms.getComponent().getClassName());
        // The terms row is checked only by its extra: web must be 0, and the default of -1 makes a
        // missing extra fail.
        assertEquals(0, terms.getIntExtra("web", -1));
    }

    @Test
    public void languageRowSwitchesToEnglishAndRestartsTheHomeScreenInIt() throws Exception {
        StandIn.register(new LoanRepository(), "2020");
        // Prefs say Swahili, so the home card shows the Swahili apply text before the switch.
        MyApp.prefs.edit().putString("la", "sw").commit();
        ActivityController<ProActivity> home = home();
        assertEquals("Omba sasa", applyButtonText(home.get()));
        ACActivity about = page("ab");

        // b2 confirms the switch; the popup's question names the language it switches to.
        View popup = answerPopup(about.switchLabel, R.id.b2);
        assertEquals("Badilisha lugha ya programu kuwa Kiingereza (English)?", text(popup, R.id.tv));
        assertEquals("en", MyApp.prefs.getString("la", ""));
        // The intent the page started after the switch is captured so the test can deliver it to
        // the home screen by hand.
        Intent restart = shadowOf(about).getNextStartedActivity();

        // ProActivity is singleTask: the intent reaches the open home screen, which restarts itself.
        home.newIntent(restart);
        assertTrue(home.get().isFinishing());
        // The finishing home screen starts its replacement, and building that intent shows the
        // English text.
        Intent again = shadowOf(home.get()).getNextStartedActivity();
        ProActivity restarted = Robolectric.buildActivity(ProActivity.class, again).setup().get();
        assertEquals("Apply now", applyButtonText(restarted));
    }

    /** The apply button of the home screen's first channel card. */
    private static String applyButtonText(ProActivity home) {
        // The recycler fills only after the channel load returns, so the looper is spun until the
        // first card exists.
        StandIn.await(() -> home.mainRecycler.getChildCount() > 0);
        return text(home.mainRecycler.getChildAt(0), R.id.i_bt);
    }

    @Test
    public void languageChoiceBackToSwahiliAndCancelKeepsTheLanguage() {
        // Both the stored and the in-memory language are set to English, so they agree at the
        // start.
        MyApp.prefs.edit().putString("la", "en").commit();
        LanguageStore.language = "en";
        ACActivity about = page("ab");
        answerPopup(about.switchLabel, R.id.b1);
        // Cancelling with b1 starts nothing and keeps the stored language.
        assertNull(shadowOf(about).getNextStartedActivity());
        assertEquals("en", MyApp.prefs.getString("la", ""));

        // Confirming from English switches to Swahili, so the row toggles between the two.
        answerPopup(about.switchLabel, R.id.b2);
        assertEquals("sw", MyApp.prefs.getString("la", ""));
    }

    @Test
    public void logoutRowAsksThenEndsTheSessionAndHandsOverToLogin() throws Exception {
        LoanRepository repository = new LoanRepository();
        UserObj user = StandIn.register(repository, "2020");
        ActivityController<ProActivity> home = home();
        ACActivity about = page("ab");
        // The logout row is visible because register has just saved a session.
        assertEquals(View.VISIBLE, about.bottomText.getVisibility());

        answerPopup(about.bottomText, R.id.b2);
        // The page finishes only after the backend call returns, so await spins the looper until
        // then.
        StandIn.await(about::isFinishing);
        assertFalse(MyApp.prefs.contains("token"));
        // Putting the old token back and calling the backend shows the server ended that session:
        // the answer is 401.
        StandIn.session(user.getToken(), user.getUserId(), user.getMobile());
        assertEquals(401, StandIn.<SmpObj>call(c -> repository.fetchUserStatus(c, user.getUserId())).code);

        Intent logout = shadowOf(about).getNextStartedActivity();
        // The logout intent goes to the open home screen, which starts the login screen in turn.
        home.newIntent(logout);
        Intent login = shadowOf(home.get()).getNextStartedActivity();
        UserActivity loginScreen = Robolectric.buildActivity(UserActivity.class, login).setup().get();
        // The login screen's view model reports the cleared session, and the phone entry is shown.
        StandIn.await(() -> Boolean.TRUE.equals(loginScreen.viewModel.sessionCleared.getValue()));
        assertEquals(View.VISIBLE, loginScreen.phoneLayout.getVisibility());
    }

    @Test
    public void logoutRowIsHiddenWithoutASessionAndCancelKeepsTheSession() throws Exception {
        // No session has been saved in this test yet, so the logout row starts hidden.
        assertEquals(View.GONE, page("ab").bottomText.getVisibility());

        StandIn.register(new LoanRepository(), "2020");
        ACActivity about = page("ab");
        answerPopup(about.bottomText, R.id.b1);
        // Runs anything the cancel posted, so a late finish would show in the assertions below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(about.isFinishing());
        assertTrue(MyApp.prefs.contains("token"));
    }

    @Test
    public void contactPageShowsTheStandInsContactsAndItsRowsOpenDialerWhatsappAndMail() {
        // Adds the com.whatsapp package with a launcher activity so the page's intent for it
        // resolves.
        shadowOf(app.getPackageManager()).installPackage(whatsapp());
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.whatsapp", "com.whatsapp.Main"));
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.whatsapp", "com.whatsapp.Main"), launcher());
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        // A SENDTO filter for mailto lets the page's mail intent resolve to the added compose
        // activity.
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addCategory(Intent.CATEGORY_BROWSABLE);
        mailto.addDataScheme("mailto");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, mailto);

        ACActivity contact = page("cs");
        // The contacts come from the backend, so the page is read only after cuInfo is set.
        StandIn.await(() -> contact.viewModel.cuInfo.getValue() != null);
        View cs = contact.customerServiceLayout;
        assertEquals("+255 700 000 100", text(cs, R.id.tcp));
        assertEquals("+255700000101", text(cs, R.id.tcw));
        assertEquals("support@loan.example", text(cs, R.id.tce));

        contact.phoneLayout.performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI carries the number exactly as shown, spaces included.
        assertEquals("tel:+255 700 000 100", dial.getData().toString());

        contact.whatsappLayout.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The row both copies its number to the clipboard and starts an intent for the
        // com.whatsapp package.
        assertEquals("+255700000101", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("com.whatsapp", shadowOf(contact).getNextStartedActivity().getPackage());

        contact.emailLayout.performClick();
        Intent email = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:support@loan.example", email.getData().toString());
    }

    @Test
    public void pullToRefreshReloadsTheContacts() throws Exception {
        ACActivity contact = page("cs");
        StandIn.await(() -> contact.viewModel.cuInfo.getValue() != null);
        List<CUObj> loads = new ArrayList<>();
        List<Boolean> spinner = new ArrayList<>();
        contact.viewModel.cuInfo.observeForever(loads::add);
        contact.viewModel.loading.observeForever(spinner::add);
        // LiveData hands the current value to a new observer, so both lists are cleared to keep
        // only what the pull-down causes.
        loads.clear();
        spinner.clear();

        Gestures.pullDown(contact.refreshLayout);
        StandIn.await(() -> !loads.isEmpty());
        // The spinner shows once and hides once per reload, and the layout's own refresh indicator
        // ends off.
        assertEquals(List.of(true, false), spinner);
        assertFalse(contact.refreshLayout.isRefreshing());
        assertEquals("support@loan.example", loads.get(0).getEmail());
    }

    @Test
    public void tapsDuringAReloadAreDroppedNoWhatsappOrMailAppSaysNoAppAndAnEmptyValueHidesItsRow() throws Exception {
        ACActivity contact = page("cs");
        StandIn.await(() -> contact.viewModel.cuInfo.getValue() != null);
        Gestures.pullDown(contact.refreshLayout);
        // The tap comes right after the pull, with no await between, so the page is still loading.
        contact.phoneLayout.performClick();
        assertNull("a tap during the reload is dropped", shadowOf(contact).getNextStartedActivity());
        // loading is the page's own flag; waiting for it to clear makes the later taps count.
        StandIn.await(() -> !contact.loading);

        // Nothing is installed in this test, so neither row can resolve and each shows the noapp
        // toast instead of starting anything.
        contact.whatsappLayout.performClick();
        assertEquals(contact.getString(R.string.noapp), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(contact).getNextStartedActivity());
        // Reset so the next toast check cannot pass on the earlier toast.
        ShadowToast.reset();
        contact.emailLayout.performClick();
        assertEquals(contact.getString(R.string.noapp), ShadowToast.getTextOfLatestToast());

        // Setting cuInfo directly on the main thread redraws the page; an empty whatsapp value
        // hides only that row.
        contact.viewModel.cuInfo.setValue(new Gson().fromJson(
                "{\"phone\":\"+255 700 000 100\",\"whatsapp\":\"\",\"email\":\"support@loan.example\"}", CUObj.class));
        assertEquals(View.GONE, contact.whatsappLayout.getVisibility());
        assertEquals(View.VISIBLE, contact.phoneLayout.getVisibility());
        assertEquals(View.VISIBLE, contact.emailLayout.getVisibility());
    }

    private static PackageInfo whatsapp() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        return info;
    }

    private static IntentFilter launcher() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        return filter;
    }
}
