package com.quabetra.ja.loan.tz.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.obj.SmpObj;
import com.quabetra.ja.loan.tz.obj.UserObj;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.LoanRepository;
import api.StandIn;
import app.databinding.RepayPopupBinding;
import app.databinding.LoanBillBindingImpl;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import app.device.PopupUtils;

/** The home screen's jobs as a logged-in user runs them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * A fresh repository per test, used to register the user and to call the backend directly as
     * another device would.
     */
    private final LoanRepository repository = new LoanRepository();
    private final Application app = RuntimeEnvironment.getApplication();
    private UserObj user;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        // Clears a static popup left by an earlier test, so popup() only sees one this test
        // opened.
        PopupUtils.popup = null;
        user = StandIn.register(repository, "2020");
        // Camera is granted by default so card taps skip the permission explainer; the tests that
        // need the explainer deny it again.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The form flags that a login stores from the user's record. */
    private void formDone(boolean done) {
        // Sets the five flags together, so the screen sees the form as all done or all undone;
        // commit() makes them readable before the next tap.
        MyApp.prefs.edit().putBoolean("a", done).putBoolean("b", done).putBoolean("c", done).putBoolean("d", done)
                .putBoolean("e", done).commit();
    }

    /**
     * Holds the controller of the latest openHome call, which thePaymentPollEndsWithTheScreen uses
     * to tear the screen down; each openHome call replaces it.
     */
    private ActivityController<ProActivity> controller;

    private ProActivity openHome() {
        controller = Robolectric.buildActivity(ProActivity.class, new Intent()).setup();
        ProActivity home = controller.get();
        // Two children means both channels are bound as cards; isRefreshing must also be false so
        // checks do not run while a load is still in flight.
        waitFor(() -> home.mainRecycler.getChildCount() == 2 && !home.isRefreshing);
        return home;
    }

    /** Lets the app's time run (its delayed spinner stop, the stand-in's answers) until done. */
    private static void waitFor(BooleanSupplier done) {
        StandIn.await(done, Duration.ofMillis(100));
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static TextView text(View parent, int id) {
        return parent.findViewById(id);
    }

    private static View card(ProActivity home, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not bound, so callers
        // wait for the cards before using this.
        return home.mainRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void pull(ProActivity home) throws Exception {
        Gestures.pullDown(home.refreshLayout);
    }


    /** A tap on the button of a channel's card. */
    private static void tapCardButton(ProActivity home, int position) {
        card(home, position).findViewById(R.id.i_bt).performClick();
    }

    private static View popup() {
        // Fails with a message instead of a null pointer when no popup shows.
        assertTrue("a popup shows", PopupUtils.isShowing());
        return PopupUtils.popup.getContentView();
    }

    private static String shown(TextView view) {
        // Checks visibility first, so a text that is set but hidden does not pass.
        assertEquals(View.VISIBLE, view.getVisibility());
        return view.getText().toString();
    }

    /** Opens the amount page of a channel from its card, as a user with the form done. */
    private static void openAmounts(ProActivity home, int position) {
        tapCardButton(home, position);
        // The amount page counts as open once its layout shows, at least one amount row is bound
        // and loading has ended.
        waitFor(() -> home.homeLayout.getVisibility() == View.VISIBLE && home.proRecycler.getChildCount() > 0 && !home.isRefreshing);
    }

    /** Picks a row of the amount page, applies, confirms the number: the loan goes to review. */
    private static void applyFor(ProActivity home, int row) {
        // The first Apply moves to the detail view (detailMode 1); the second opens the confirm
        // popup, which gets a second to show before its button is tapped.
        home.proRecycler.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.v).performClick();
        home.applyButton.performClick();
        waitFor(() -> home.detailMode == 1 && !home.isRefreshing);
        home.applyButton.performClick();
        idle(1);
        popup().findViewById(R.id.bt).performClick();
        // Reads channel 0 whatever row was picked, so the helper only fits the first channel;
        // status 1 is the reviewed state the helper's comment names.
        waitFor(() -> home.mainLayout.getVisibility() == View.VISIBLE && !home.isRefreshing
                && home.viewModel.channels.get(0).getCurrentDetailBean().getStatus() == 1);
    }

    private String applyId(ProActivity home, int position) {
        return home.viewModel.channels.get(position).getCurrentDetailBean().getApplyId();
    }

    /** Pull, then wait for the reloaded cards. */
    private static void reload(ProActivity home) throws Exception {
        pull(home);
        // The one-second idle lets the pull's posted work run before waiting for loading to end.
        idle(1);
        waitFor(() -> !home.isRefreshing);
    }

    /** A loan of 10,000 for 7 days on the first channel, approved by the back office; its bill open. */
    private ProActivity openBill() throws Exception {
        StandIn.completeForm(repository, user.getUserId());
        formDone(true);
        ProActivity home = openHome();
        openAmounts(home, 0);
        applyFor(home, 0);
        StandIn.tester("review?applyId=" + applyId(home, 0) + "&decision=approve");
        reload(home);
        tapCardButton(home, 0);
        waitFor(() -> home.loLayout2.getVisibility() == View.VISIBLE);
        return home;
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip as text; fails when nothing was copied.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The repay popup of the bill: a provider, then submit; answers the payment's order. */
    private static String requestPayment(ProActivity home, View provider) {
        String before = home.rpUrlText.getText().toString();
        provider.performClick();
        home.amountSubmitButton.performClick();
        // rpUrlText changes once the backend answers, so the wait is for it to differ from its
        // text before the tap.
        waitFor(() -> !home.rpUrlText.getText().toString().equals(before) && !home.isRefreshing);
        String url = home.rpUrlText.getText().toString();
        // Everything after "order=", whose six characters are skipped: for ".../pay?order=X1" the
        // result is "X1".
        return url.substring(url.indexOf("order=") + 6);
    }

    @Test
    public void carouselShowsTheChannelsWithDotsThatFollowAndPullReloads() throws Exception {
        StandIn.completeForm(repository, user.getUserId());
        ProActivity home = openHome();
        View first = card(home, 0);
        assertEquals("Pesa Haraka", text(first, R.id.appname).getText().toString());
        // The limit follows the currency label; 30000 is this user's limit before any repaid loan,
        // as the last check of the repayment test confirms.
        assertEquals(home.getString(R.string.dw) + "   30000", text(first, R.id.t_tm).getText().toString());
        assertEquals("14 " + home.getString(R.string.days), text(first, R.id.d).getText().toString());
        assertEquals(home.getString(R.string.applynow), text(first, R.id.i_bt).getText().toString());
        RecyclerView dots = home.indicatorRecycler;
        assertEquals(2, dots.getChildCount());
        assertEquals(0, home.pageIndicatorAdapter.selectedPosition);

        // Tapping the second card moves the carousel; two seconds are idled before the dot is
        // checked to have followed.
        card(home, 1).findViewById(R.id.v).performClick();
        idle(2);
        assertEquals(1, home.pageIndicatorAdapter.selectedPosition);

        // another device applies; the pull shows it
        StandIn.<SmpObj>call(c -> repository.submitLoanApplication(c, user.getUserId(), null, "PH7", "Haraka 7", "10000", "7",
                "days", "7", "7", null, null, null, null, null, null, "tigo", "1"));
        pull(home);
        // The application was sent straight through the repository, so only the pull can bring it
        // to the card; card(home, 0) is looked up afresh on each check because the reload may
        // rebind it.
        waitFor(() -> home.getString(R.string.pros).equals(text(card(home, 0), R.id.i_bt).getText().toString()));
    }

    @Test
    public void cardButtonAsksForTheCameraThenTheFormThenOpensTheAmounts() throws Exception {
        formDone(false);
        ProActivity home = openHome();
        // Denied only after the list has loaded, so the refusal is met on the card tap.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        tapCardButton(home, 0);
        idle(1);
        android.webkit.WebView permissions = popup().findViewById(R.id.webView);
        assertEquals("https://www.lender.example/sw/permission.html", shadowOf(permissions).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, permissions.getSettings().getMixedContentMode());
        // bt1 closes the explainer without asking the system, unlike bt2 in
        // permissionExplainerAsksTheSystemAndARefusalToasts.
        popup().findViewById(R.id.bt1).performClick();

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        tapCardButton(home, 0);
        // With the camera granted but the form flags false, the tap opens the form screen instead
        // of the amounts, tagged as coming from home.
        Intent form = shadowOf(home).getNextStartedActivity();
        assertEquals(ABCActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("home", form.getStringExtra("from"));

        formDone(true);
        openAmounts(home, 0);
        assertEquals("Pesa Haraka", home.appNameText.getText().toString());
        assertEquals(6, home.viewModel.products.size());
    }

    @Test
    public void amountPageShowsTheChannelsAmountsAndItsTrialWithTheOldInterestStruckThrough() throws Exception {
        StandIn.completeForm(repository, user.getUserId());
        formDone(true);
        ProActivity home = openHome();
        openAmounts(home, 0);
        assertEquals("#1E88E5", home.applyButton.getColors());
        // Row 3 holds 20,000 for 14 days; tapping it fills the summary below with that amount and
        // term.
        View row = home.proRecycler.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("20,000", text(row, R.id.t_tm).getText().toString());
        assertEquals("14", text(row, R.id.d).getText().toString());
        row.findViewById(R.id.v).performClick();
        String tzs = home.getString(R.string.dw);
        assertEquals("20,000" + tzs, home.totalAmountText.getText().toString());
        assertEquals("14" + home.getString(R.string.days), home.daysText.getText().toString());

        home.applyButton.performClick();
        waitFor(() -> home.detailMode == 1 && !home.isRefreshing);
        // Repayment 21,480 is 20,000 + 280 interest + 1,200 fee; the struck-through 560 is twice
        // the interest charged.
        assertEquals("20,000 " + tzs, shown(home.disburseText));
        assertEquals("21,480 " + tzs, shown(home.repaymentText));
        assertEquals("280 " + tzs, shown(home.interestText));
        assertEquals("560 ", shown(home.oldInterestText));
        assertEquals("1,200 " + tzs, shown(home.feeText));
        assertEquals(View.GONE, home.oldFeeText.getVisibility());
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        // The 14 days are split into two 7-day parts of 10,000 each: 10,000 + 140 + 600 = 10,740
        // per part, due 7 and 14 days from today.
        assertEquals(LocalDate.now().plusDays(7).format(day), home.trial1DateButton.getText().toString());
        assertEquals("10,000 " + tzs, shown(home.trial1AmountText));
        assertEquals("140 " + tzs, shown(home.trial1InterestText));
        assertEquals("280 ", shown(home.oldTrial1InterestText));
        assertEquals("600 " + tzs, shown(home.trial1FeeText));
        assertEquals("10,740 " + tzs, shown(home.trial1DueText));
        assertEquals(LocalDate.now().plusDays(14).format(day), home.trial2DateButton.getText().toString());
        assertEquals("280 ", shown(home.oldTrial2InterestText));
        assertEquals("10,740 " + tzs, shown(home.trial2DueText));

        // back to the amounts: the highlighted row is the one Apply uses
        home.binding.homeInclude.hmImage.performClick();
        // After hmImage leads back from the detail to the amount list, the highlighted row must
        // equal productIndex, the row Apply would send.
        waitFor(() -> home.detailMode == 0 && !home.isRefreshing);
        assertEquals(home.viewModel.productIndex, home.amountTermAdapter.selectedPosition);
    }

    @Test
    public void confirmingSendsTheApplicationAndTheCardShowsTheReview() throws Exception {
        StandIn.completeForm(repository, user.getUserId());
        formDone(true);
        ProActivity home = openHome();
        openAmounts(home, 0);
        home.proRecycler.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.v).performClick();
        home.applyButton.performClick();
        waitFor(() -> home.detailMode == 1 && !home.isRefreshing);
        home.applyButton.performClick();
        idle(1);
        assertEquals(home.getString(R.string.popt3), text(popup(), R.id.title).getText().toString());
        // The confirm text wraps the user's mobile number between two strings.
        assertEquals(home.getString(R.string.popc3) + user.getMobile() + home.getString(R.string.popc32),
                text(popup(), R.id.content).getText().toString());
        popup().findViewById(R.id.bt).performClick();
        waitFor(() -> home.mainLayout.getVisibility() == View.VISIBLE && !home.isRefreshing);

        View first = card(home, 0);
        assertEquals(home.getString(R.string.pros), text(first, R.id.i_bt).getText().toString());
        assertEquals(home.getString(R.string.apam), text(first, R.id.amtext).getText().toString());
        assertEquals("20,000", text(first, R.id.t_tm).getText().toString());
        // Tapping the card of an application under review opens a popup instead of the amount
        // page.
        tapCardButton(home, 0);
        idle(1);
        assertEquals(home.getString(R.string.popt1), text(popup(), R.id.title).getText().toString());
        assertTrue(text(popup(), R.id.content).getText().toString().contains("under review"));
    }

    @Test
    public void aDeclineShowsItsReasonUntilTheUserMayApplyAgain() throws Exception {
        StandIn.completeForm(repository, user.getUserId());
        formDone(true);
        ProActivity home = openHome();
        openAmounts(home, 0);
        applyFor(home, 0);
        // The reason is URL-encoded in the tester call; the popup is expected to show it decoded.
        StandIn.tester("review?applyId=" + applyId(home, 0) + "&decision=decline&reason=Income%20too%20low");
        reload(home);
        assertEquals(home.getString(R.string.lfail), text(card(home, 0), R.id.i_bt).getText().toString());
        tapCardButton(home, 0);
        idle(1);
        assertEquals(home.getString(R.string.popt5), text(popup(), R.id.title).getText().toString());
        assertEquals("Income too low", text(popup(), R.id.content).getText().toString());
        popup().findViewById(R.id.bt).performClick();

        StandIn.tester("clock?addDays=1");
        try {
            reload(home);
            openAmounts(home, 0);
            assertEquals(View.VISIBLE, home.applyButton.getVisibility());
        } finally {
            // Moves the clock back in finally, so the shift does not outlast the test when an
            // assertion fails.
            StandIn.tester("clock?addDays=-1");
        }
    }

    @Test
    public void anApprovedLoansBillShowsItsStageCouponOptionsAndOverdueDays() throws Exception {
        ProActivity home = openBill();
        String tzs = home.getString(R.string.dw);
        assertEquals("Pesa Haraka" + home.getString(R.string.lbill), home.loTitleText.getText().toString());
        assertEquals(LocalDate.now().plusDays(7).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), shown(home.stage1DateText));
        // 10,000 + 70 interest (half off on a first loan) + 500 fee, less the 1,000 welcome coupon
        assertEquals("9,570 " + tzs, shown(home.stage1TotalText));
        // The old totals leave the coupon out: 9,570 + 1,000 = 10,570.
        assertEquals("10,570", shown(home.stage1OldTotalText));
        assertEquals("9,570", shown(home.loanTotalText));
        assertEquals("10,570", shown(home.loanOldTotalText));
        assertTrue(shown(home.couponReduceText).contains("1000"));
        assertEquals("10,000 " + tzs, shown(home.stage1PrincipalText));
        // A 7-day loan has a single stage, so the second stage card stays hidden.
        assertEquals(View.GONE, home.stage2Card.getVisibility());
        assertEquals("*150*88#", shown(home.ussdNumberText));
        assertEquals(View.VISIBLE, home.secondOptionCard.getVisibility());
        assertEquals(View.GONE, home.overdueLayout.getVisibility());

        // Due on day 7, so nine days later the bill is 2 days overdue.
        StandIn.tester("clock?addDays=9");
        try {
            reload(home);
            assertEquals(View.VISIBLE, home.mainLayout.getVisibility());
            tapCardButton(home, 0);
            assertEquals("2" + home.getString(R.string.ov2), shown(home.overdueDaysText));
        } finally {
            StandIn.tester("clock?addDays=-9");
        }
    }

    @Test
    public void repayingAStageThenTheLoanBringsTheApplyCardAndTheRaisedLimit() throws Exception {
        ProActivity home = openBill();
        home.loButton.performClick();
        assertEquals(View.VISIBLE, home.phonePopupLayout.getVisibility());
        assertEquals("Pesa Haraka " + home.getString(R.string.repayment), home.channelNameText.getText().toString());
        assertEquals("10,570", shown(home.amountOldText));
        // The input is filled with the coupon-reduced total; a trailing ".0" is stripped before
        // comparing.
        assertEquals("9,570", home.amountInput.getText().toString().replace(".0", ""));
        ((RepayPopupBinding) home.binding.phonePopupInclude).rowThree.performClick();
        // rowThree lets the amount be typed; 5,000 is below the 9,570 due, so the warning shows.
        assertTrue(home.amountInput.isEnabled());
        home.amountInput.setText("5000");
        assertEquals(View.VISIBLE, home.amountWarnText.getVisibility());

        String order = requestPayment(home, home.tigoTab);
        assertEquals(View.VISIBLE, home.repayLayout.getVisibility());
        home.rpUrlText.performClick();
        // Tapping the payment link copies it, and it ends in the order the request returned.
        assertTrue(clipboard().endsWith("/stub/pay?order=" + order));
        // The tester call marks the order paid, after which the screen returns to the list.
        StandIn.tester("pay?order=" + order);
        waitFor(() -> home.mainLayout.getVisibility() == View.VISIBLE && !home.isRefreshing);
        // 5,000 paid and the 1,000 coupon: 4,570 left
        assertEquals(home.getString(R.string.dw) + " 4,570", text(card(home, 0), R.id.t_tm2).getText().toString());

        tapCardButton(home, 0);
        home.loButton.performClick();
        // The second request uses the popup's prefilled amount and, once paid, clears the loan:
        // the card offers Apply again with the raised limit.
        String last = requestPayment(home, home.mpesaTab);
        StandIn.tester("pay?order=" + last);
        waitFor(() -> home.mainLayout.getVisibility() == View.VISIBLE && !home.isRefreshing);
        assertEquals(home.getString(R.string.applynow), text(card(home, 0), R.id.i_bt).getText().toString());
        assertEquals(home.getString(R.string.dw) + "   50000", text(card(home, 0), R.id.t_tm).getText().toString());

        // A fresh screen shows the limit popup, old limit 30000 against new 50000.
        openHome();
        idle(1);
        assertEquals("30000", text(popup(), R.id.befa).getText().toString());
        assertEquals("50000", text(popup(), R.id.a).getText().toString());
    }

    @Test
    public void theRepayPopupWantsAProviderAndAValidOtherNumber() throws Exception {
        ProActivity home = openBill();
        // The second option asks for another number; submitting before any provider tab is picked
        // shows the provider error.
        home.secondOptionCard.performClick();
        assertEquals(View.VISIBLE, home.otherPhoneLayout.getVisibility());
        home.amountSubmitButton.performClick();
        assertEquals(View.VISIBLE, home.providerErrorView.getVisibility());
        ((RepayPopupBinding) home.binding.phonePopupInclude).rowThree.performClick();
        // The amount must lie in a range whose top is the 9,570 due: 999 and 9,571 keep submit
        // off, 9,570 turns it on.
        home.amountInput.setText("999");
        assertTrue(!home.amountSubmitButton.isEnabled());
        home.amountInput.setText("9571");
        assertTrue(!home.amountSubmitButton.isEnabled());
        home.amountInput.setText("9570");
        assertTrue(home.amountSubmitButton.isEnabled());
        home.airtelTab.performClick();
        // A five-digit number is refused with a toast and the popup stays on top; a ten-digit one
        // is accepted and the repay screen follows.
        home.otherPhoneInput.setText("07123");
        home.amountSubmitButton.performClick();
        assertEquals(home.getString(R.string.epnmb), ShadowToast.getTextOfLatestToast());
        assertTrue(home.isTopView(home.phonePopupLayout));
        home.otherPhoneInput.setText("0712345678");
        home.amountSubmitButton.performClick();
        waitFor(() -> home.rpUrlText.getText().length() > 0);
        assertTrue(home.isTopView(home.repayLayout));
    }

    @Test
    public void theUssdNumberCopiesAndTheAgreementsOpenTheirPages() throws Exception {
        ProActivity home = openBill();
        // The first option copies the USSD code and toasts; actionText opens the order page (web
        // 5, with the apply id) and agreeLoanText the loan agreement (web 4).
        home.firstOptionCard.performClick();
        assertEquals("*150*88#", clipboard());
        assertEquals(home.getString(R.string.cpcs), ShadowToast.getTextOfLatestToast());
        ((LoanBillBindingImpl) home.binding.loanBillInclude).actionText.performClick();
        Intent order = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(5, order.getIntExtra("web", 0));
        assertEquals(applyId(home, 0), order.getStringExtra("oId"));

        home.agreeLoanText.performClick();
        Intent loan = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), loan.getComponent().getClassName());
        assertEquals(4, loan.getIntExtra("web", 0));
    }

    @Test
    public void aNewerReleaseShowsTheUpgradeDialogForcedWithoutCancel() throws Exception {
        try {
            // type=1 shows the upgrade dialog with a cancel button b1 that closes it and keeps the
            // screen; type=2 hides the cancel, and dismissing then finishes the activity.
            StandIn.tester("release?version=2&type=1");
            ProActivity home = openHome();
            idle(1);
            assertEquals("New version\nBug fixes and a faster loan application.", text(popup(), R.id.tv).getText().toString());
            assertEquals(View.VISIBLE, popup().findViewById(R.id.b1).getVisibility());
            popup().findViewById(R.id.b1).performClick();
            assertTrue(!PopupUtils.isShowing() && !home.isFinishing());

            StandIn.tester("release?version=2&type=2");
            ProActivity forced = openHome();
            idle(1);
            assertEquals(View.GONE, popup().findViewById(R.id.b1).getVisibility());
            PopupUtils.dismiss();
            assertTrue(forced.isFinishing());
        } finally {
            // Puts the release back in finally, so the upgrade dialog does not outlive this test.
            StandIn.tester("release?version=1&type=0");
        }
    }

    @Test
    public void theBillsRatingPromptLeadsFiveStarsToTheStoreAndCloses() throws Exception {
        StandIn.completeForm(repository, user.getUserId());
        formDone(true);
        StandIn.<SmpObj>call(c -> repository.submitLoanApplication(c, user.getUserId(), null, "PH7", "Haraka 7", "10000", "7",
                "days", "7", "7", null, null, null, null, null, null, "tigo", "1"));
        // The loan is sent straight through the repository; the first openHome only serves to read
        // its apply id for the approval.
        ProActivity before = openHome();
        StandIn.tester("review?applyId=" + applyId(before, 0) + "&decision=approve");
        // the bill of an earlier loan was seen on this phone
        app.getSharedPreferences("config", 0).edit().putString("loanApplyId", "A0999").commit();
        // With a stored id unlike the current loan's, the card tap brings the rating popup; three
        // stars and bt close it.
        ProActivity home = openHome();
        tapCardButton(home, 0);
        idle(1);
        View stars = popup();
        stars.findViewById(R.id.star3).performClick();
        stars.findViewById(R.id.bt).performClick();
        assertTrue(!PopupUtils.isShowing());

        // and once more, as for a later loan
        app.getSharedPreferences("config", 0).edit().putString("loanApplyId", "A0999").commit();
        back(home);
        waitFor(() -> home.isTopView(home.mainLayout) && !home.isRefreshing);
        tapCardButton(home, 0);
        idle(1);
        // Five stars change the button to the store text, and tapping it opens the app's store
        // page by package name.
        popup().findViewById(R.id.star5).performClick();
        assertEquals(home.getString(R.string.gonow), text(popup(), R.id.bt).getText().toString());
        popup().findViewById(R.id.bt).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertTrue(store.getDataString().endsWith("details?id=" + home.getPackageName()));
    }

    @Test
    public void permissionExplainerAsksTheSystemAndARefusalToasts() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        ProActivity home = openHome();
        idle(1);
        assertEquals("https://www.lender.example/sw/permission.html",
                shadowOf((android.webkit.WebView) popup().findViewById(R.id.webView)).getLastLoadedUrl());
        popup().findViewById(R.id.bt2).performClick();
        // The shadow records the request but does not answer it, so the denial is fed back by
        // hand, and the screen answers it with a toast.
        assertEquals(660, shadowOf(home).getLastRequestedPermission().requestCode);
        home.onRequestPermissionsResult(660, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(home.getString(R.string.ckpms), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormsRefreshAsksForGpsWhenItIsOffAndOpensTheAmounts() {
        formDone(true);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is turned off before the screen opens, so the later refresh intent finds it off.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityController<ProActivity> controller = Robolectric.buildActivity(ProActivity.class, new Intent()).setup();
        ProActivity home = controller.get();
        waitFor(() -> home.mainRecycler.getChildCount() == 2 && !home.isRefreshing);
        // newIntent delivers the refresh extra to the running screen; with GPS off it shows an
        // AlertDialog whose positive button opens location settings, and the amount page still
        // opens after.
        controller.newIntent(new Intent(app, ProActivity.class).putExtra("refresh", true));
        AlertDialog gps = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(gps.isShowing());
        gps.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        waitFor(() -> home.homeLayout.getVisibility() == View.VISIBLE && home.proRecycler.getChildCount() > 0);
    }

    @Test
    public void backWalksTheViewStackAndFinishesAtTheList() throws Exception {
        ProActivity home = openBill();
        home.loButton.performClick();
        back(home);
        // The first back leaves the repay popup for the bill with the menu still hidden; the
        // second returns to the list and shows the menu; the third finishes.
        assertTrue(home.isTopView(home.loLayout2));
        assertEquals(View.GONE, home.menuLayout.getVisibility());
        back(home);
        waitFor(() -> !home.isRefreshing);
        assertTrue(home.isTopView(home.mainLayout));
        assertEquals(View.VISIBLE, home.menuLayout.getVisibility());
        back(home);
        assertTrue(home.isFinishing());
    }

    private static void back(ProActivity home) {
        // Calls onKeyDown directly, so only the screen's own back handling runs.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void intentsWhileRunningLogOutRestartAndLogIn() {
        ActivityController<ProActivity> controller = Robolectric.buildActivity(ProActivity.class, new Intent()).setup();
        ProActivity home = controller.get();
        waitFor(() -> home.mainRecycler.getChildCount() == 2 && !home.isRefreshing);

        // The login extra is tried with an empty and with a set push token; neither may raise a
        // toast.
        MyApp.prefs.edit().putString("ftk", "").commit();
        controller.newIntent(new Intent().putExtra("login", true));
        waitFor(() -> !home.isRefreshing);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        MyApp.prefs.edit().putString("ftk", "push-token-1").commit();
        controller.newIntent(new Intent().putExtra("login", true));
        waitFor(() -> !home.isRefreshing);
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // The restart extra starts ProActivity anew and finishes this one; a second screen is then
        // built for the logout case.
        controller.newIntent(new Intent().putExtra("restart", 100));
        assertEquals(ProActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());

        ActivityController<ProActivity> second = Robolectric.buildActivity(ProActivity.class, new Intent()).setup();
        second.newIntent(new Intent().putExtra("logout", true));
        Intent login = shadowOf(second.get()).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), login.getComponent().getClassName());
        // The logout extra sends the user to login with the flag passed on, and finishes the
        // screen.
        assertTrue(login.getBooleanExtra("logout", false));
        assertTrue(second.get().isFinishing());
    }

    @Test
    public void withLoansOnTwoChannelsTheRefreshedBillStaysTheChosenChannels() throws Exception {
        StandIn.completeForm(repository, user.getUserId());
        formDone(true);
        // Two applications on two channels go straight through the repository and are both
        // approved, so the list holds two loans.
        StandIn.<SmpObj>call(c -> repository.submitLoanApplication(c, user.getUserId(), null, "PH7", "Haraka 7", "10000", "7",
                "days", "7", "7", null, null, null, null, null, null, "tigo", "1"));
        StandIn.<SmpObj>call(c -> repository.submitLoanApplication(c, user.getUserId(), null, "MB15", "Bora 15", "20000", "15",
                "days", "15", "15", null, null, null, null, null, null, "tigo", "2"));
        ProActivity home = openHome();
        StandIn.tester("review?applyId=" + applyId(home, 0) + "&decision=approve");
        StandIn.tester("review?applyId=" + applyId(home, 1) + "&decision=approve");
        reload(home);
        tapCardButton(home, 0);
        assertEquals("9,570", home.loanTotalText.getText().toString());
        // A second reload must keep the first channel's bill, with the same title and total, not
        // the other channel's.
        reload(home);
        tapCardButton(home, 0);
        assertEquals("Pesa Haraka" + home.getString(R.string.lbill), home.loTitleText.getText().toString());
        assertEquals("9,570", home.loanTotalText.getText().toString());
    }

    @Test
    public void aPaymentStillInProgressReopensTheRepayScreenOnceForEachLoad() throws Exception {
        ProActivity home = openBill();
        home.loButton.performClick();
        // The payment is requested but never marked paid, so it stays in progress.
        requestPayment(home, home.halopesaTab);
        back(home);
        back(home);
        // Two backs lead to the list, whose load reopens the repay screen on its second step for
        // the open payment.
        waitFor(() -> home.isTopView(home.repayLayout) && !home.isRefreshing);
        assertEquals(View.VISIBLE, home.repayStep2Layout.getVisibility());
        assertEquals(View.GONE, home.repayStep1Layout.getVisibility());

        back(home);
        // Rebinding the amounts without a new load must not reopen it: the list stays on top.
        home.productAdapter.notifyDataSetChanged();
        idle(1);
        assertTrue(home.isTopView(home.mainLayout));
    }

    @Test
    public void thePaymentPollEndsWithTheScreen() throws Exception {
        ProActivity home = openBill();
        home.loButton.performClick();
        requestPayment(home, home.halopesaTab);
        // Tears down the screen through the controller openBill's openHome stored.
        controller.pause().stop().destroy();
        // java.util.Timer throws IllegalStateException on schedule once cancelled, so the throw
        // shows the poll timer ended with the screen.
        assertThrows(IllegalStateException.class, () -> home.pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1000));
    }
}
