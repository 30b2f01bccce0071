package com.quabetra.ja.loan.tz.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.StandIn;
import lang.LanguageStore;

/** The start jobs of FirstActivity as a user runs them from the launcher (the system language is English). */
@RunWith(RobolectricTestRunner.class)
public class FirstJobsTest {

    /**
     * The application the activities run in; its package manager supplies the launch intent and
     * its preferences hold the agreement flag.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIn.start();
    }

    /** Starts the app by its launcher intent and lets the 2 s splash pass. */
    private FirstActivity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume, so its views exist before
        // any check; the main looper is then idled for two seconds so the delayed splash work
        // runs.
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return first;
    }

    private static int icon(ImageView view) {
        // Reads the resource id the shadow recorded when the drawable was made, so an icon can be
        // checked against an R.mipmap constant.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private String started(FirstActivity first) {
        Intent next = shadowOf(first).getNextStartedActivity();
        // Null when the activity started nothing, so a caller can assert that no screen followed.
        return next == null ? null : next.getComponent().getClassName();
    }

    private void agree(boolean agreed) {
        // commit() writes synchronously, so the next launch already reads the flag.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("clickAgree", agreed).commit();
    }

    @Test
    public void splashRoutesByTheStoredLanguageAgreementAndToken() {
        // With nothing stored, the language picker is expected to show.
        assertEquals(View.VISIBLE, launch().slect.getVisibility());

        // Each step adds to what the previous launch saw: a language alone leads to the agreement,
        // the flag then routes to login, and a token on top routes to the home screen.
        MyApp.prefs.edit().putString("la", "en").commit();
        FirstActivity first = launch();
        assertEquals(View.VISIBLE, first.in_start.getVisibility());
        assertEquals(View.GONE, first.slect.getVisibility());

        agree(true);
        first = launch();
        assertEquals(UserActivity.class.getName(), started(first));
        assertTrue(first.isFinishing());

        MyApp.prefs.edit().putString("token", "t").commit();
        assertEquals(ProActivity.class.getName(), started(launch()));
    }

    @Test
    public void choosingKiswahiliSavesItAndRelaunchesTheAppInKiswahili() {
        FirstActivity first = launch();
        // Submit stays off until a language is picked; tapping English and then Kiswahili checks
        // that only the last choice stays marked and names the button.
        assertTrue(!first.sbt.isEnabled());
        first.sen.performClick();
        first.ssw.performClick();
        assertEquals(R.mipmap.check, icon(first.iv_sw));
        assertEquals(R.mipmap.unck, icon(first.iv_en));
        assertEquals(first.getColor(R.color.c), first.tv_sw.getCurrentTextColor());
        assertEquals(first.getColor(R.color.black), first.tv_en.getCurrentTextColor());
        assertTrue(first.sbt.isEnabled());
        assertEquals("Ongea kwa Kiswahili", first.sbt.getText().toString());

        first.sbt.performClick();
        assertEquals("sw", MyApp.prefs.getString("la", ""));
        assertEquals("sw", LanguageStore.language);
        assertTrue(first.isFinishing());
        Intent relaunch = shadowOf(first).getNextStartedActivity();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), relaunch.getComponent());
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The recorded relaunch intent is built into a fresh activity to play the restart; the
        // stored "sw" makes it skip the picker and show the agreement in Kiswahili.
        FirstActivity again = Robolectric.buildActivity(FirstActivity.class, relaunch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, again.in_start.getVisibility());
        assertEquals("Thibitisha", again.agreeButton.getText().toString());
        assertEquals("https://www.provider.example/sw/agreement.html", shadowOf(again.webView).getLastLoadedUrl());
    }

    @Test
    public void choosingTheSystemLanguageShowsItsAgreementWhoseAgreeOpensTheLogin() {
        FirstActivity first = launch();
        // English matches the system language, so the test expects no relaunch here: the same
        // activity moves on to the agreement.
        first.sen.performClick();
        assertEquals("Use English", first.sbt.getText().toString());
        first.sbt.performClick();
        assertEquals("en", MyApp.prefs.getString("la", ""));
        assertEquals(View.VISIBLE, first.in_start.getVisibility());
        assertEquals("https://www.provider.example/agreement.html", shadowOf(first.webView).getLastLoadedUrl());
        assertEquals("Confirm", first.agreeButton.getText().toString());

        first.agreeButton.performClick();
        assertTrue(app.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("clickAgree", false));
        Intent login = shadowOf(first).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(first.isFinishing());
        // Built from the recorded intent so the login screen's button text shows it opens in the
        // chosen language.
        UserActivity user = Robolectric.buildActivity(UserActivity.class, login).setup().get();
        assertEquals("Log in / Register", user.submitButton.getText().toString());
    }

    @Test
    public void declineClosesTheAppWithoutAgreeing() {
        // A stored language skips the picker and leads straight to the agreement, whose decline
        // button is then tapped.
        MyApp.prefs.edit().putString("la", "sw").commit();
        FirstActivity first = launch();
        first.declineButton.performClick();
        assertTrue(first.isFinishing());
        assertNull(shadowOf(first).getNextStartedActivity());
        assertTrue(!app.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("clickAgree", false));
    }
}
