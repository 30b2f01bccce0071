package com.quabetra.ja.loan.tz.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.obj.SmpObj;
import com.quabetra.ja.loan.tz.obj.UserObj;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.LoanRepository;
import api.StandIn;
import app.device.PopupUtils;

/** The home screen's jobs as a logged-in user runs them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private final LoanRepository repository = new LoanRepository();
    private final Application app = RuntimeEnvironment.getApplication();
    private UserObj user;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        PopupUtils.popup = null;
        user = StandIn.register(repository, "2020");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The form flags that a login stores from the user's record. */
    private void formDone(boolean done) {
        MyApp.sp.edit().putBoolean("a", done).putBoolean("b", done).putBoolean("c", done).putBoolean("d", done)
                .putBoolean("e", done).commit();
    }

    private ProActivity openHome() {
        ProActivity home = Robolectric.buildActivity(ProActivity.class, new Intent()).setup().get();
        waitFor(() -> home.mainRecycler.getChildCount() == 2 && !home.isRefreshing);
        return home;
    }

    /** Lets the app's time run (its delayed spinner stop, the stand-in's answers) until done. */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static TextView text(View parent, int id) {
        return parent.findViewById(id);
    }

    private static View card(ProActivity home, int position) {
        return home.mainRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A pull on the page: what SwipeRefreshLayout calls once its spinner has come down (its drop
     * animation runs on drawing, which Robolectric does not do).
     */
    private static void pull(ProActivity home) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        home.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.refreshLayout)).onRefresh();
    }

    @Test
    public void carouselShowsTheChannelsWithDotsThatFollowAndPullReloads() throws Exception {
        StandIn.completeForm(repository, user.getUserId());
        ProActivity home = openHome();
        View first = card(home, 0);
        assertEquals("Pesa Haraka", text(first, R.id.appname).getText().toString());
        assertEquals(home.getString(R.string.dw) + "   30000", text(first, R.id.t_tm).getText().toString());
        assertEquals("14 " + home.getString(R.string.days), text(first, R.id.d).getText().toString());
        assertEquals(home.getString(R.string.applynow), text(first, R.id.i_bt).getText().toString());
        RecyclerView dots = home.mainRecycler2;
        assertEquals(2, dots.getChildCount());
        assertEquals(0, home.pageIndicatorAdapter.selectedPosition);

        card(home, 1).findViewById(R.id.v).performClick();
        idle(2);
        assertEquals(1, home.pageIndicatorAdapter.selectedPosition);

        // another device applies; the pull shows it
        StandIn.<SmpObj>call(c -> repository.submitLoanApplication(c, user.getUserId(), null, "PH7", "Haraka 7", "10000", "7",
                "days", "7", "7", null, null, null, null, null, null, "tigo", "1"));
        pull(home);
        waitFor(() -> home.getString(R.string.pros).equals(text(card(home, 0), R.id.i_bt).getText().toString()));
    }
}
