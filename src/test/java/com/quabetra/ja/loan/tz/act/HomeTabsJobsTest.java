/*
 * Drives ProActivity, the home screen, under Robolectric. Before each test StandIn is started and
 * a user is registered, and a shared LoanRepository submits that user's applications, approvals
 * and repayments for the screen to load. Each test opens the activity and waits for the carousel's
 * two children. It then taps tab icons, list rows and popup buttons and checks the history,
 * coupon, message and account pages. The helpers set the pace: tap clicks and drains the main
 * looper, and settle waits until a condition holds and isRefreshing is false. A tap's effects are
 * read only after settling.
 */
package com.quabetra.ja.loan.tz.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.obj.DCObj;
import com.quabetra.ja.loan.tz.obj.RpObj;
import com.quabetra.ja.loan.tz.obj.SmpObj;
import com.quabetra.ja.loan.tz.obj.UserObj;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import api.LoanRepository;
import api.StandIn;
import app.device.PopupUtils;

/** The home screen's tabs (history, coupons, messages, account) as a logged-in user uses them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsJobsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own LoanRepository. apply,
     * order and paidTwiceWithTheCoupon use it to act as the user outside the screen.
     */
    private final LoanRepository repository = new LoanRepository();
    /**
     * Set in setUp by StandIn.register. Its id goes into every repository call here, and its
     * mobile is what the account page masks.
     */
    private UserObj user;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        user = StandIn.register(repository, "2020");
    }

    @Test
    public void eachTabShowsItsPageAndLightsItsIconAndHomeReturnsToTheCarousel() throws Exception {
        // Each tap is followed by shows. It checks that the page is visible and on top, and that
        // the tapped slot's icon is its ii2n variant while the other four stay iin. For example,
        // tapping tab2 expects ii1, ii22, ii3, ii4, ii5.
        ProActivity home = open();
        tap(home.tab1Icon);
        shows(home, home.couponLayout, R.mipmap.ii21, R.mipmap.ii2, R.mipmap.ii3, R.mipmap.ii4, R.mipmap.ii5);
        tap(home.tab2Icon);
        shows(home, home.lhsLayout, R.mipmap.ii1, R.mipmap.ii22, R.mipmap.ii3, R.mipmap.ii4, R.mipmap.ii5);
        tap(home.tab4Icon);
        shows(home, home.messageLayout, R.mipmap.ii1, R.mipmap.ii2, R.mipmap.ii3, R.mipmap.ii24, R.mipmap.ii5);
        tap(home.tab5Icon);
        shows(home, home.myLayout, R.mipmap.ii1, R.mipmap.ii2, R.mipmap.ii3, R.mipmap.ii4, R.mipmap.ii25);
        // Tab 3 brings back mainLayout, and the carousel must again hold its two children once
        // loading stops.
        tap(home.tab3Icon);
        shows(home, home.mainLayout, R.mipmap.ii1, R.mipmap.ii2, R.mipmap.ii23, R.mipmap.ii4, R.mipmap.ii5);
        settle(home, () -> home.mainRecycler.getChildCount() == 2);
    }

    @Test
    public void historyListsTheLoansFiltersByChannelAndOpensRepaymentsAndRefunds() throws Exception {
        // Channel 1 with PH7 is the approved loan, paid off with a coupon and refunded once.
        // Channel 2 with MB15 stays in review. The returned refund amount is checked later on the
        // refund row.
        long refunded = paidTwiceWithTheCoupon(1, "PH7", "10000");
        apply(2, "MB15", "20000");
        ProActivity home = open();
        tap(home.tab2Icon);
        settle(home, () -> home.lhsRecycler.getChildCount() == 2);
        assertEquals(View.GONE, home.emptyOrderLayout.getVisibility());
        // Rows are newest first, so the channel 2 application, submitted last, is row 0.
        View review = home.lhsRecycler.getChildAt(0);
        assertEquals("Mkopo Bora", text(review, R.id.appname));
        // The amount cell holds the amount, a line break, then the R.string.dw text.
        assertEquals("20000\n" + home.getString(R.string.dw), text(review, R.id.t_am));
        assertEquals("In review", text(review, R.id.tv_st));
        assertEquals(home.getColor(R.color.red), ((TextView) review.findViewById(R.id.tv_st)).getCurrentTextColor());
        // A loan in review hides bt1, the button that opens refunds on the paid-off row below.
        assertEquals(View.INVISIBLE, review.findViewById(R.id.bt1).getVisibility());
        View done = home.lhsRecycler.getChildAt(1);
        assertEquals("Pesa Haraka", text(done, R.id.appname));
        assertEquals("Paid off", text(done, R.id.tv_st));
        assertEquals(home.getColor(R.color.green), ((TextView) done.findViewById(R.id.tv_st)).getCurrentTextColor());
        // The term cell is two yyyy-MM-dd dates joined by a tilde.
        assertTrue(text(done, R.id.t_tm1).matches("\\d{4}-\\d\\d-\\d\\d~\\d{4}-\\d\\d-\\d\\d"));

        // In the channel popup, row 0 is the R.string.allb choice and row 2 is Mkopo Bora. Tapping
        // a row only marks it; the shown filter text changes once bt confirms.
        tap(home.selectHistoryLayout);
        RecyclerView channels = popupList();
        assertEquals(home.getString(R.string.allb), text(channels.getChildAt(0), R.id.app));
        tap(channels.getChildAt(2).findViewById(R.id.app));
        assertEquals(home.getString(R.string.allb), home.selectHistoryText.getText().toString());
        tap(PopupUtils.popup.getContentView().findViewById(R.id.bt));
        settle(home, () -> home.lhsRecycler.getChildCount() == 1);
        assertEquals("Mkopo Bora", home.selectHistoryText.getText().toString());
        assertEquals("Mkopo Bora", text(home.lhsRecycler.getChildAt(0), R.id.appname));
        // Choosing row 0 and confirming clears the filter, so both loans come back.
        tap(home.selectHistoryLayout);
        tap(popupList().getChildAt(0).findViewById(R.id.app));
        tap(PopupUtils.popup.getContentView().findViewById(R.id.bt));
        settle(home, () -> home.lhsRecycler.getChildCount() == 2);

        // bt2 on the paid-off row opens its repayment records. The two orders give two rows, and
        // row 0 reads Success.
        tap(home.lhsRecycler.getChildAt(1).findViewById(R.id.bt2));
        settle(home, () -> home.lhsDetailRecycler.getChildCount() == 2);
        assertEquals(View.VISIBLE, home.lhsDetailLayout.getVisibility());
        assertEquals(home.getString(R.string.rpd), home.lhsTitleText.getText().toString());
        assertEquals("Success", text(home.lhsDetailRecycler.getChildAt(0), R.id.tr5));
        // The back arrow closes the detail page and the list page is visible again.
        tap(home.lhsBackIcon);
        assertEquals(View.VISIBLE, home.lhsLayout.getVisibility());
        // bt1 opens the refund records: one row marked Refunded, with l_r hidden. Its amount is
        // what paidTwiceWithTheCoupon returned, followed by R.string.dw.
        tap(home.lhsRecycler.getChildAt(1).findViewById(R.id.bt1));
        settle(home, () -> home.lhsDetailRecycler.getChildCount() == 1);
        assertEquals(home.getString(R.string.rfd), home.lhsTitleText.getText().toString());
        View refund = home.lhsDetailRecycler.getChildAt(0);
        assertEquals("Refunded", text(refund, R.id.trc4));
        assertEquals(View.GONE, refund.findViewById(R.id.l_r).getVisibility());
        assertEquals(refunded + home.getString(R.string.dw), text(refund, R.id.trc1));
        tap(home.lhsBackIcon);
        assertEquals(View.VISIBLE, home.lhsLayout.getVisibility());
    }

    @Test
    public void couponsListUsableAndUsedOnesAndFilterByChannel() throws Exception {
        // After paidTwiceWithTheCoupon, the usable list holds one coupon and the used list holds
        // one, the Welcome coupon that paid the loan.
        paidTwiceWithTheCoupon(1, "PH7", "10000");
        ProActivity home = open();
        tap(home.tab1Icon);
        settle(home, () -> home.couponRecycler.getChildCount() == 1 && home.couponUsedRecycler.getChildCount() == 1);
        View usable = home.couponRecycler.getChildAt(0);
        assertEquals("Thank you", text(usable, R.id.tctp));
        assertEquals("10%", text(usable, R.id.t_amt));
        assertEquals(home.getString(R.string.canu), text(usable, R.id.tcpt0));
        // A usable coupon names the channel it applies to after the R.string.f text.
        assertEquals(home.getString(R.string.f) + " Pesa Haraka", text(usable, R.id.apps));
        View used = home.couponUsedRecycler.getChildAt(0);
        assertEquals("Welcome", text(used, R.id.tctp));
        assertEquals(home.getString(R.string.used), text(used, R.id.tcpt0));
        assertEquals(View.GONE, home.emptyCouponLayout.getVisibility());

        // Filtering on row 2, Mkopo Bora, leaves no coupons. The empty state shows, the usable
        // list is GONE and the used list INVISIBLE, while the filter row stays visible so the
        // choice can be changed.
        tap(home.selectCouponLayout);
        tap(popupList().getChildAt(2).findViewById(R.id.app));
        tap(PopupUtils.popup.getContentView().findViewById(R.id.bt));
        settle(home, () -> home.emptyCouponLayout.getVisibility() == View.VISIBLE);
        assertEquals("Mkopo Bora", home.selectCouponText.getText().toString());
        assertEquals(View.GONE, home.couponRecycler.getVisibility());
        assertEquals(View.INVISIBLE, home.couponUsedRecycler.getVisibility());
        assertEquals(View.VISIBLE, home.selectCouponLayout.getVisibility());

        // Row 1 brings the usable coupon back, and both lists are visible again.
        tap(home.selectCouponLayout);
        tap(popupList().getChildAt(1).findViewById(R.id.app));
        tap(PopupUtils.popup.getContentView().findViewById(R.id.bt));
        settle(home, () -> home.emptyCouponLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, home.couponRecycler.getVisibility());
        assertEquals(View.VISIBLE, home.couponUsedRecycler.getVisibility());
        assertEquals(1, home.couponRecycler.getChildCount());
    }

    @Test
    public void messagesPageOnWithMoreRefreshAndTheBadgeFollowsTheUnreadCount() throws Exception {
        // Ten applications are each declined with a reason, and the clock moves one day between
        // them. The finally block moves it back ten days, undoing the ten one-day steps.
        try {
            StandIn.completeForm(repository, user.getUserId());
            for (int i = 0; i < 10; i++) {
                StandIn.tester("review?applyId=" + apply(2, "MB15", "20000") + "&decision=decline&reason=Too+soon");
                StandIn.tester("clock?addDays=1"); // a declined user may apply again the next day
            }
            ProActivity home = open();
            // Unread messages light the badge before the messages tab is opened.
            settle(home, () -> home.newBadgeImage.getVisibility() == View.VISIBLE);
            tap(home.tab4Icon);
            // The first page holds 20 messages. More loads the rest, making 22 with the oldest,
            // Welcome, last, and then hides itself.
            settle(home, () -> home.messageRecycler.getChildCount() == 20);
            View newest = home.messageRecycler.getChildAt(0);
            assertEquals("Application declined", text(newest, R.id.tv1));
            assertTrue(text(newest, R.id.tv2).endsWith("was declined: Too soon"));
            // v_r is shown on a message not yet read.
            assertEquals(View.VISIBLE, newest.findViewById(R.id.v_r).getVisibility());
            assertEquals(View.VISIBLE, home.moreText.getVisibility());
            tap(home.moreText);
            settle(home, () -> home.messageRecycler.getChildCount() == 22);
            assertEquals("Welcome", text(home.messageRecycler.getChildAt(21), R.id.tv1));
            assertEquals(View.GONE, home.moreText.getVisibility());
            // A pull reloads only the first page of 20. The newest message, already shown once,
            // now has v_r hidden.
            pull(home);
            settle(home, () -> home.messageRecycler.getChildCount() == 20);
            assertEquals(View.INVISIBLE, home.messageRecycler.getChildAt(0).findViewById(R.id.v_r).getVisibility());

            // The badge also follows pulls on the account tab: it goes once no message is unread
            // and comes back after a new application.
            tap(home.tab5Icon);
            pull(home);
            settle(home, () -> home.newBadgeImage.getVisibility() == View.GONE);
            apply(2, "MB15", "20000");
            pull(home);
            settle(home, () -> home.newBadgeImage.getVisibility() == View.VISIBLE);
        } finally {
            StandIn.tester("clock?addDays=-10");
        }
    }

    @Test
    public void accountShowsTheMaskedPhoneAndOpensAboutContactFaqAndPrivacy() throws Exception {
        ProActivity home = open();
        tap(home.tab5Icon);
        String mobile = user.getMobile();
        // The greeting is R.string.helo followed by the mobile with characters 3 to 5 replaced by
        // ***. For example, 0754123456 shows as 075***3456.
        assertEquals(home.getString(R.string.helo) + mobile.substring(0, 3) + "***" + mobile.substring(6),
                home.phoneText.getText().toString());
        // Children 2 to 5 of the account page open ACActivity with page ab, then cs, then
        // WebActivity with web 1, then 2. started consumes each launch in turn.
        tap(home.myLayout.getChildAt(2));
        assertEquals("ab", started(home, ACActivity.class).getStringExtra("page"));
        tap(home.myLayout.getChildAt(3));
        assertEquals("cs", started(home, ACActivity.class).getStringExtra("page"));
        tap(home.myLayout.getChildAt(4));
        assertEquals(1, started(home, WebActivity.class).getIntExtra("web", -1));
        tap(home.myLayout.getChildAt(5));
        assertEquals(2, started(home, WebActivity.class).getIntExtra("web", -1));
    }

    @Test
    public void historyShowsTheEmptyStateAndAfterTheDetailsBackArrowAPullReloadsIt() throws Exception {
        ProActivity home = open();
        tap(home.tab2Icon);
        // A condition of true waits only for the load to end, so the empty state is checked after
        // it.
        settle(home, () -> true);
        assertEquals(0, home.lhsRecycler.getChildCount());
        assertEquals(View.VISIBLE, home.emptyOrderLayout.getVisibility());
        // With no loans the filter row is hidden.
        assertEquals(View.GONE, home.selectHistoryLayout.getVisibility());

        // After completeForm and one application, the pull picks up the new loan.
        StandIn.completeForm(repository, user.getUserId());
        apply(2, "MB15", "20000");
        pull(home);
        settle(home, () -> home.lhsRecycler.getChildCount() == 1);
        // bt2 on a loan still in review opens a detail page with no rows.
        tap(home.lhsRecycler.getChildAt(0).findViewById(R.id.bt2));
        settle(home, () -> true);
        assertEquals(0, home.lhsDetailRecycler.getChildCount());
        tap(home.lhsBackIcon);
        apply(1, "PH7", "10000");
        pull(home);
        settle(home, () -> home.lhsRecycler.getChildCount() == 2);
        // After the second pull the spinner has stopped and the empty state is gone.
        assertFalse(home.refreshLayout.isRefreshing());
        assertEquals(View.GONE, home.emptyOrderLayout.getVisibility());
    }

    @Test
    public void tapsDuringALoadAreIgnoredAndAnEndedSessionShowsItsMessage() throws Exception {
        ProActivity home = open();
        tap(home.tab2Icon);
        // isRefreshing is still true right after the tap, so the taps below land during the
        // history load.
        assertTrue(home.isRefreshing);
        // The messages tab tap is ignored while loading, so history stays on top with its icon
        // lit.
        tap(home.tab4Icon);
        shows(home, home.lhsLayout, R.mipmap.ii1, R.mipmap.ii22, R.mipmap.ii3, R.mipmap.ii4, R.mipmap.ii5);
        // Confirming the filter during the load leaves isRefreshing true.
        tap(home.selectHistoryLayout);
        tap(PopupUtils.popup.getContentView().findViewById(R.id.bt));
        assertTrue(home.isRefreshing);
        // A channel chosen and confirmed during the load is dropped. Once the load ends, the text
        // is still R.string.allb and no channel filter is kept.
        tap(home.selectHistoryLayout);
        tap(popupList().getChildAt(2).findViewById(R.id.app));
        tap(PopupUtils.popup.getContentView().findViewById(R.id.bt));
        settle(home, () -> true);
        assertEquals(home.getString(R.string.allb), home.selectHistoryText.getText().toString());
        assertNull(home.selectedChannelFilter);

        // With the session ended, the coupon load shows the session message as a toast, the empty
        // state shows and the filter row is hidden.
        StandIn.session("ended", user.getUserId(), user.getMobile());
        tap(home.tab1Icon);
        settle(home, () -> "Session expired, please log in again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, home.emptyCouponLayout.getVisibility());
        assertEquals(View.GONE, home.selectCouponLayout.getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    private static ProActivity open() throws InterruptedException {
        // setup runs create, start, resume and makes the activity visible. open then waits for the
        // carousel's two children, which the tests take as the loaded home page.
        ProActivity home = Robolectric.buildActivity(ProActivity.class, new Intent()).setup().get();
        settle(home, () -> home.mainRecycler.getChildCount() == 2);
        return home;
    }

    /** Runs the screen until what the user waits for shows and the spinner has stopped. */
    private static void settle(ProActivity home, BooleanSupplier seen) {
        // The spinner check is added to the caller's condition so nothing is read mid-load. With
        // () -> true this only waits for the load to end.
        StandIn.await(() -> seen.getAsBoolean() && !home.isRefreshing, Duration.ofMillis(100));
    }

    /** A tap on the view, or on the tab bar row that holds the icon. */
    private static void tap(View view) {
        // performClick returns true only when a listener ran, so a tap on a view with none fails
        // the test. Idling the main looper then runs what the click posted.
        View target = view.hasOnClickListeners() ? view : (View) view.getParent();
        assertTrue(target.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void shows(ProActivity home, View page, int... icons) throws InterruptedException {
        // Settles first, so the page and icons are read after the tab's load ends.
        settle(home, () -> true);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertTrue(home.isTopView(page));
        // Icons are expected in tab order 1 to 5, compared by the resource id each drawable was
        // created from. The assertion message names the tab that differs.
        ImageView[] tabs = {home.tab1Icon, home.tab2Icon, home.tab3Icon, home.tab4Icon, home.tab5Icon};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals("tab " + (i + 1), icons[i], shadowOf(tabs[i].getDrawable()).getCreatedFromResId());
        }
    }

    private static Intent started(ProActivity home, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls see
        // consecutive launches.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The channel list of the filter popup, laid out. */
    private static RecyclerView popupList() {
        // The popup is shown through the main looper, so it is idled before isShowing is checked.
        // The list is then awaited until its three rows are bound, the first being the all choice.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PopupUtils.isShowing());
        RecyclerView list = PopupUtils.popup.getContentView().findViewById(R.id.recyclerView);
        StandIn.await(() -> list.getChildCount() == 3);
        return list;
    }

    private static void pull(ProActivity home) throws Exception {
        Gestures.pullDown(home.refreshLayout);
    }

    private String apply(int channel, String prodId, String amount) {
        // PH products map to the name Haraka 7 and 7, others to Bora 15 and 15. For example,
        // apply(2, "MB15", "20000") submits MB15 for 20000 with 15 in every slot that takes
        // product[1] and channel "2".
        String[] product = prodId.startsWith("PH") ? new String[]{"Haraka 7", "7"} : new String[]{"Bora 15", "15"};
        assertTrue(StandIn.<SmpObj>call(c -> repository.submitLoanApplication(c, user.getUserId(), null, prodId, product[0], amount,
                product[1], "1", product[1], product[1], null, null, null, null, null, null, "tigo", "" + channel)).isSuccess());
        // The returned id is read from the debt check fetched right after submitting.
        return StandIn.<DCObj>call(c -> repository.fetchDebtCheck(c, user.getUserId())).data.getApplyId();
    }

    /**
     * An approved loan paid off with the user's welcome coupon, and paid once more by an order
     * made before, which the stand-in refunds. Answers the amount refunded.
     */
    private long paidTwiceWithTheCoupon(int channel, String prodId, String amount) throws Exception {
        StandIn.completeForm(repository, user.getUserId());
        String applyId = apply(channel, prodId, amount);
        // The loan is approved through the tester endpoint, which gives the debt check its stage
        // lists.
        StandIn.tester("review?applyId=" + applyId + "&decision=approve");
        DCObj bill = StandIn.<DCObj>call(c -> repository.fetchDebtCheck(c, user.getUserId())).data;
        // Stage 0 of the coupon stage list gives the total after the coupon and the coupon's
        // reduction. Stage 0 of the plain list gives the full total. Each is cast to long,
        // dropping any fraction.
        DCObj.StageListBean withCoupon = bill.getCouponStageList().get(0);
        String couponPaid = order(applyId, "" + (long) withCoupon.getTotalAmt(), "" + (long) withCoupon.getCouponReduceAmt());
        // Both orders are made before either is paid. Paying the coupon order first pays the loan
        // off, so the full order's payment is reversed and reports a positive reversed amount.
        String full = order(applyId, "" + (long) bill.getStageList().get(0).getTotalAmt(), "0");
        StandIn.tester("pay?order=" + couponPaid);
        JsonObject refund = StandIn.tester("pay?order=" + full);
        assertTrue(refund.get("reversed").getAsLong() > 0);
        return refund.get("reversed").getAsLong();
    }

    private String order(String applyId, String amount, String coupon) {
        RpObj rp = StandIn.<RpObj>call(c -> repository.requestRepayment(c, user.getUserId(), applyId, amount, "1",
                null, null, amount, coupon, "tigo", user.getMobile())).data;
        // The result code serves as the order id that the tester's pay call takes.
        return rp.getResultCode();
    }
}
