/*
 * Drives UserActivity through its phone, PIN, register, PIN-reset and USSD flows under
 * Robolectric, acting only through views, key events and popups. Results are read from the view
 * model, toasts, started intents and MyApp.prefs. setUp resets shared static state before each
 * test, and open builds a fresh activity. The helpers enterPhone, sendCode, submitCode and
 * awaitHome are chained in that order to walk a flow. Accounts come from StandIn.register, and
 * registered clears the stored session so the screen opens logged out. In the view model's step, 0
 * is the phone page, 1 the PIN page and 2 the register page.
 */
package com.quabetra.ja.loan.tz.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.net.GHResponse;
import com.quabetra.ja.loan.tz.obj.SmpObj;
import com.quabetra.ja.loan.tz.obj.UserObj;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import api.LoanRepository;
import api.StandIn;
import app.device.ClickUtils;
import app.device.PopupUtils;

/** The login jobs of UserActivity as a user runs them (taps and typing) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Replaced whenever open runs, so a test that calls open twice drives the second activity from
     * then on.
     */
    private ActivityController<UserActivity> controller;
    /**
     * The activity under test; its views and viewModel fields are read and clicked directly.
     */
    private UserActivity user;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        // Each test's clock starts anew while the sandbox keeps ClickUtils' last tap of an earlier test.
        java.lang.reflect.Field lastClick = ClickUtils.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        // setLong with a null target works only on a static long field, so this writes the
        // class-wide value shared by every activity in the run.
        lastClick.setLong(null, -1000);
        // Written before any activity is built, so the activity reads it on creation.
        MyApp.prefs.edit().putString("la", "en").commit();
    }

    private void open(Intent intent) {
        // setup() runs the activity through create, start and resume before the test touches it.
        controller = Robolectric.buildActivity(UserActivity.class, intent).setup();
        user = controller.get();
        // Waits until the copywriting value has loaded, so texts and titles asserted later are in
        // place.
        StandIn.await(() -> user.viewModel.copywriting.getValue() != null);
    }

    /** Types the number, ticks the terms and taps the button, then waits for the page it leads to. */
    private void enterPhone(String phone, int page) {
        user.phoneInput.setText(phone);
        // The two assertions around the terms tap show the button stays disabled with only a
        // number typed, and ticking the terms enables it.
        assertFalse(user.submitButton.isEnabled());
        user.termsCheckIcon.performClick();
        assertTrue(user.submitButton.isEnabled());
        user.submitButton.performClick();
        // The page value is 1 for a number that already has an account and 2 for a new one, so the
        // caller states which page it expects.
        StandIn.await(() -> Integer.valueOf(page).equals(user.viewModel.step.getValue()));
    }

    private void enterPin(String pin) {
        user.passwordInput.setText(pin);
        // Nothing is awaited here; callers follow with awaitToast or awaitHome, depending on
        // whether the PIN should fail or succeed.
        user.submitButton.performClick();
    }

    /** On the register/reset page: the code tab, a sent code, the two PINs; answers the SMS code. */
    private String sendCode(String mobile, String pin1, String pin2) throws Exception {
        user.registerTab.performClick();
        // The register tab reveals the code row, which the USSD test shows is hidden by default on
        // the register page.
        assertEquals(View.VISIBLE, user.codeLayout.getVisibility());
        user.sendCodeButton.performClick();
        // The pattern accepts 60s or 59s, so the check holds whether or not one countdown tick has
        // passed when the condition is read.
        StandIn.await(() -> user.sendCodeButton.getText().toString().matches("(60|59)s"));
        assertFalse(user.sendCodeButton.isEnabled());
        user.password1Input.setText(pin1);
        user.password2Input.setText(pin2);
        // The code is fetched from StandIn by the bare mobile number, without the leading 0 typed
        // into the field.
        return StandIn.tester("sms?mobile=" + mobile).get("captchaCode").getAsString();
    }

    private void submitCode(String code) {
        user.codeInput.setText(code);
        // Asserted so a test fails at once if a filled code does not enable submit.
        assertTrue(user.submitButton.isEnabled());
        user.submitButton.performClick();
    }

    private void awaitToast(String text) {
        StandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private Intent awaitHome() {
        // Waits on loginSuccess first; only then are the started intent and finishing state
        // checked, since both follow a successful login.
        StandIn.await(() -> Boolean.TRUE.equals(user.viewModel.loginSuccess.getValue()));
        Intent home = shadowOf(user).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), home.getComponent().getClassName());
        // The home screen is expected to receive a true "login" extra; false is the default, so a
        // missing extra fails the check.
        assertTrue(home.getBooleanExtra("login", false));
        assertTrue(user.isFinishing());
        return home;
    }

    private void pressBack() {
        // Only ACTION_DOWN is sent, so the activity must react to the key going down.
        user.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private UserObj registered(String pin) throws Exception {
        UserObj account = StandIn.register(new LoanRepository(), pin);
        // The account exists on StandIn but leaves no session behind, so the next open starts on
        // the phone page.
        MyApp.prefs.edit().remove("token").remove("userId").remove("phone").commit();
        return account;
    }

    @Test
    public void phoneStepLeadsARegisteredNumberToThePinPageAndANewOneToRegister() throws Exception {
        UserObj account = registered("2020");
        open(new Intent());
        // The number is typed with a leading 0, while getMobile() lacks it; for mobile 712345678
        // the field holds 0712345678.
        enterPhone("0" + account.getMobile(), 1);
        assertEquals("Welcome back", user.titleText.getText().toString());
        // The top text prefixes +255 and a space and keeps the typed 0, e.g. "+255 0712345678".
        assertEquals("+255 0" + account.getMobile(), user.phoneTopText.getText().toString());
        assertEquals(View.VISIBLE, user.passwordLayout.getVisibility());

        // A second open replaces the activity, so the same account state is reused without a new
        // test.
        open(new Intent());
        enterPhone("0" + StandIn.newMobile(), 2);
        assertEquals("Register", user.titleText.getText().toString());
        assertEquals(View.VISIBLE, user.password1Layout.getVisibility());
    }

    @Test
    public void anInvalidNumberShowsTheMessageAndStaysOnThePhoneStep() {
        open(new Intent());
        // A ten-digit number without the leading 0 is refused.
        user.phoneInput.setText("1234567890");
        user.termsCheckIcon.performClick();
        user.submitButton.performClick();
        // Read straight after the click with no wait, so the refusal must happen before any
        // network request.
        assertEquals(user.getString(R.string.epnmb), ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(0), user.viewModel.step.getValue());
    }

    @Test
    public void theRightPinLogsInAndStoresTheSession() throws Exception {
        UserObj account = registered("8642");
        open(new Intent());
        enterPhone("0" + account.getMobile(), 1);
        enterPin("8642");
        awaitHome();
        assertFalse(MyApp.prefs.getString("token", "").isEmpty());
        // The stored phone drops the leading 0 that was typed.
        assertEquals(account.getMobile(), MyApp.prefs.getString("phone", ""));
        assertEquals(account.getUserId(), MyApp.prefs.getString("userId", ""));
        assertEquals("tigo", MyApp.prefs.getString("mno", ""));
        // Each key must exist after login; only presence is checked, not the value.
        for (String flag : new String[]{"a", "b", "c", "d", "e", "rln"}) {
            assertTrue(flag, MyApp.prefs.contains(flag));
        }
    }

    @Test
    public void aWrongPinShowsTheStandInsMessageAndStays() throws Exception {
        UserObj account = registered("8642");
        open(new Intent());
        enterPhone("0" + account.getMobile(), 1);
        enterPin("1111");
        awaitToast("Incorrect PIN, please try again");
        assertEquals(Integer.valueOf(1), user.viewModel.step.getValue());
        // No token is stored, and no activity is started, so a wrong PIN leaves the user logged
        // out on the PIN page.
        assertFalse(MyApp.prefs.contains("token"));
        assertNull(shadowOf(user).getNextStartedActivity());
    }

    @Test
    public void registerBySmsCodeLogsTheNewUserIn() throws Exception {
        String mobile = StandIn.newMobile();
        open(new Intent());
        enterPhone("0" + mobile, 2);
        String code = sendCode(mobile, "4321", "4321");
        // A provider tab must be chosen before submitting; this test picks mpesa, which then
        // appears as the stored mno.
        user.mpesaTab.performClick();
        submitCode(code);
        awaitHome();
        assertEquals(mobile, MyApp.prefs.getString("phone", ""));
        assertEquals("mpesa", MyApp.prefs.getString("mno", ""));
    }

    @Test
    public void registerRefusesNoProviderAWrongCodeAndAMismatchedPin() throws Exception {
        String mobile = StandIn.newMobile();
        open(new Intent());
        enterPhone("0" + mobile, 2);
        // The two PINs differ on purpose; the mismatch is only reported after the provider and
        // code checks pass.
        String code = sendCode(mobile, "4321", "4322");
        submitCode(code);
        // Submitting without a provider shows the hint rather than a toast.
        assertEquals(View.VISIBLE, user.providerHint.getVisibility());

        user.airtelTab.performClick();
        assertEquals(View.GONE, user.providerHint.getVisibility());
        // Picks a six-digit code that surely differs from the real one: if the real code is
        // 000000, 111111 is sent instead.
        submitCode(code.equals("000000") ? "111111" : "000000");
        awaitToast("The verification code you entered is incorrect, please check.");

        // With the right code, the remaining fault is the PIN pair 4321 and 4322.
        submitCode(code);
        awaitToast("The passwords entered twice do not match, please check.");
        assertFalse(MyApp.prefs.contains("token"));
        assertNull(shadowOf(user).getNextStartedActivity());

        // Advancing the main looper clock by 60 seconds runs the whole countdown, after which the
        // button is enabled again with the resend label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(user.sendCodeButton.isEnabled());
        assertEquals("Resend Code", user.sendCodeButton.getText().toString());
    }

    @Test
    public void registerByUssdPassesOnlyAfterTheTelcosConfirmation() throws Exception {
        String mobile = StandIn.newMobile();
        open(new Intent());
        enterPhone("0" + mobile, 2);
        // Without the register tab clicked, the code row stays hidden and the USSD path is used.
        assertEquals(View.GONE, user.codeLayout.getVisibility());
        user.halopesaTab.performClick();
        user.password1Input.setText("5555");
        user.password2Input.setText("5555");

        user.submitButton.performClick();
        // The dial intent is read from the application's shadow, not the activity's.
        Intent dial = shadowOf(user.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // For a tel: URI the scheme-specific part is the dialled string itself.
        assertEquals("*150*00#", dial.getData().getSchemeSpecificPart());
        // Cycling from pause back to resume imitates the user returning from the dialer; the toast
        // below is expected to follow that return.
        controller.pause().stop().restart().start().resume();
        awaitToast("We have not received your USSD confirmation yet. Dial *150*00# and try again");
        // Without confirmation the page stays at 2.
        assertEquals(Integer.valueOf(2), user.viewModel.step.getValue());

        user.submitButton.performClick();
        // The only change between the two returns, so this call is what lets the second return log
        // in.
        StandIn.tester("ussd?mobile=" + mobile);
        controller.pause().stop().restart().start().resume();
        awaitHome();
        assertEquals("halopesa", MyApp.prefs.getString("mno", ""));
    }

    @Test
    public void forgotPinResetsItSoTheNewPinLogsInAndTheOldOneFails() throws Exception {
        UserObj account = registered("1357");
        open(new Intent());
        enterPhone("0" + account.getMobile(), 1);
        user.forgotPasswordText.performClick();
        assertEquals("Reset your PIN", user.titleText.getText().toString());
        String code = sendCode(account.getMobile(), "2468", "2468");
        submitCode(code);
        // After a reset the flow goes back to the PIN page rather than straight home.
        StandIn.await(() -> Integer.valueOf(1).equals(user.viewModel.step.getValue()));
        assertEquals("Welcome back", user.titleText.getText().toString());

        // The old PIN is tried first to show it no longer works before the new one logs in.
        enterPin("1357");
        awaitToast("Incorrect PIN, please try again");
        enterPin("2468");
        awaitHome();
    }

    @Test
    public void tabsHiddenForACodeOnlyAccountShowAgainForTheNextAccount() throws Exception {
        UserObj account = registered("2020");
        open(new Intent());
        enterPhone("0" + account.getMobile(), 1);
        // as if the server had answered account state 3, which resets by code only
        user.viewModel.appSource.setValue(3);
        user.forgotPasswordText.performClick();
        assertEquals(View.GONE, user.registerTab.getVisibility());
        assertTrue(user.viewModel.useCode);

        user.backIcon.performClick();
        // The back popup is posted to the main looper, so it must be idled before PopupUtils.popup
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // b1 confirms going back, leaving the PIN page for the phone page before the number is
        // entered again.
        PopupUtils.popup.getContentView().findViewById(R.id.b1).performClick();
        enterPhone("0" + account.getMobile(), 1);
        user.forgotPasswordText.performClick();
        assertEquals(View.VISIBLE, user.registerTab.getVisibility());
        assertEquals(View.VISIBLE, user.loginTab.getVisibility());
        // useCode and tab visibility are expected to be reset for the new entry, not carried over
        // from the earlier code-only state.
        assertFalse(user.viewModel.useCode);
    }

    @Test
    public void backLinksAndIconsOfTheLoginScreen() throws Exception {
        open(new Intent());
        // A partial number is enough for the clear icon to empty the field.
        user.phoneInput.setText("0712");
        user.clearPhoneIcon.performClick();
        assertEquals("", user.phoneInput.getText().toString());

        user.privacyText.performClick();
        Intent privacy = shadowOf(user).getNextStartedActivity();
        // The started intent is handed to a real WebActivity to check which URL it loads.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, privacy).setup().get();
        assertEquals("https://www.provider.example/privacy.html", shadowOf(web.webView).getLastLoadedUrl());
        user.termsText.performClick();
        web = Robolectric.buildActivity(WebActivity.class, shadowOf(user).getNextStartedActivity()).setup().get();
        assertEquals("https://www.provider.example/terms.html", shadowOf(web.webView).getLastLoadedUrl());

        enterPhone("0" + StandIn.newMobile(), 2);
        user.password1ToggleIcon.performClick();
        assertFalse(user.password1Input.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The toggle swaps the icon to the visible mipmap and drops the password masking; a second
        // tap restores the masking.
        assertEquals(R.mipmap.visible, shadowOf(user.password1ToggleIcon.getDrawable()).getCreatedFromResId());
        user.password1ToggleIcon.performClick();
        assertTrue(user.password1Input.getTransformationMethod() instanceof PasswordTransformationMethod);

        user.backIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View popup = PopupUtils.popup.getContentView();
        assertEquals("Your PIN is not set yet. Go back anyway, or continue setting it?", ((TextView) popup.findViewById(R.id.tv)).getText().toString());
        // b2 dismisses the popup and keeps the register page, the counterpart of b1 used below.
        popup.findViewById(R.id.b2).performClick();
        assertFalse(PopupUtils.isShowing());
        assertEquals(Integer.valueOf(2), user.viewModel.step.getValue());
        user.backIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupUtils.popup.getContentView().findViewById(R.id.b1).performClick();
        assertEquals(Integer.valueOf(0), user.viewModel.step.getValue());
        assertEquals(View.VISIBLE, user.phoneLayout.getVisibility());

        UserObj account = registered("2020");
        enterPhone("0" + account.getMobile(), 1);
        user.passwordToggleIcon.performClick();
        assertEquals(R.mipmap.visible, shadowOf(user.passwordToggleIcon.getDrawable()).getCreatedFromResId());
        // On the PIN page the back key goes straight to the phone page, with no popup, unlike the
        // back icon on the register page.
        pressBack();
        assertEquals(Integer.valueOf(0), user.viewModel.step.getValue());
        pressBack();
        // A back press on the phone page finishes the activity.
        assertTrue(user.isFinishing());
    }

    @Test
    public void aForcedLogoutEndsTheSessionOnTheStandIn() throws Exception {
        UserObj account = StandIn.register(new LoanRepository(), "2020");
        // Unlike registered, the session from register is kept, and extra keys are added, to show
        // the logout removes them all.
        MyApp.prefs.edit().putBoolean("a", true).putString("mno", "tigo").commit();
        open(new Intent().putExtra("logout", true));
        // Waits on the token because the other keys are checked only after it is gone.
        StandIn.await(() -> !MyApp.prefs.contains("token"));
        for (String key : new String[]{"phone", "userId", "a", "mno"}) {
            assertFalse(key, MyApp.prefs.contains(key));
        }
        assertEquals(View.VISIBLE, user.phoneLayout.getVisibility());

        // Puts the old token, user id and mobile back through StandIn.session, so the status
        // request is made with the ended session; its failure shows the logout reached StandIn.
        StandIn.session(account.getToken(), account.getUserId(), account.getMobile());
        GHResponse<SmpObj> status = StandIn.call(c -> new LoanRepository().fetchUserStatus(c, account.getUserId()));
        assertFalse(status.isSuccess());
    }
}
