/*
 * Robolectric tests that build each screen with Robolectric.buildActivity(...).setup() and then
 * check what its first drawing shows. setUp calls StandIn.start before every test. The tests that
 * need more data also call StandIn.register with a new LoanRepository before opening the screen.
 * Screens that fill their views later pass a condition to StandIn.await before any assertion runs.
 */
package com.quabetra.ja.loan.tz.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabetra.ja.loan.tz.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.LoanRepository;
import api.StandIn;

/** Each screen opens as the app opens it and draws its first page with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() {
        // Runs before each test, so every screen below is opened only after StandIn.start.
        StandIn.start();
    }

    /**
     * setup() drives the activity through create, start and resume, so the returned activity has
     * already inflated its views.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void launcherOpensFirstActivityWhichShowsTheLanguageChoiceAfterItsSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The intent comes from the package manager, as a launcher would get it, so the next
        // assertion checks the manifest's launcher entry rather than naming FirstActivity
        // directly.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(FirstActivity.class.getName(), launch.getComponent().getClassName());
        FirstActivity first = open(FirstActivity.class, launch);
        // slect is GONE right after opening and VISIBLE once the main looper's clock moves two
        // seconds on. This proves it is revealed by a task scheduled on the main looper within
        // that time, not at once.
        assertEquals(View.GONE, first.slect.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, first.slect.getVisibility());
        assertEquals("English", first.tv_en.getText().toString());
        assertEquals("Kiswahili", first.tv_sw.getText().toString());
    }

    @Test
    public void loginScreenOpensAtThePhoneStep() {
        UserActivity user = open(UserActivity.class, new Intent());
        // copywriting is filled after the screen opens. Waiting for it keeps the step and layout
        // assertions from running before the screen has its data.
        StandIn.await(() -> user.viewModel.copywriting.getValue() != null);
        assertEquals(Integer.valueOf(0), user.viewModel.step.getValue());
        assertEquals(View.VISIBLE, user.phoneLayout.getVisibility());
        assertEquals(user.getString(R.string.lgorrg), user.submitButton.getText().toString());
    }

    @Test
    public void homeShowsTheStandInsChannelsAsCards() throws Exception {
        // StandIn.register runs before the screen opens, as in the form test below.
        StandIn.register(new LoanRepository(), "2020");
        ProActivity home = open(ProActivity.class, new Intent());
        // The wait ends only when the recycler has laid out exactly two children. The first card's
        // appname text must then equal the first channel's name in the view model.
        StandIn.await(() -> home.mainRecycler.getChildCount() == 2);
        RecyclerView cards = home.mainRecycler;
        assertEquals(home.viewModel.channels.get(0).getChannelName(),
                ((TextView) cards.getChildAt(0).findViewById(R.id.appname)).getText().toString());
    }

    @Test
    public void applicationFormOpensAtItsFirstStep() throws Exception {
        StandIn.register(new LoanRepository(), "2020");
        ABCActivity form = open(ABCActivity.class, new Intent());
        // stepEvent starts at 0, and only the step-zero layout is shown, while stepOneLayout stays
        // GONE.
        assertEquals(Integer.valueOf(0), form.viewModel.stepEvent.getValue());
        assertEquals(View.VISIBLE, form.stepZeroLayout.getVisibility());
        assertEquals(View.GONE, form.stepOneLayout.getVisibility());
    }

    @Test
    public void aboutPageShowsTheAppVersion() {
        // The "page" extra "ab" selects the content, which must read the R.string.vs text followed
        // by 1.0.
        ACActivity about = open(ACActivity.class, new Intent().putExtra("page", "ab"));
        assertEquals(about.getString(R.string.vs) + "1.0", about.contentText.getText().toString());
    }

    @Test
    public void webScreenLoadsItsPage() {
        // The "web" extra 0 selects the page. The WebView shadow records the last URL passed to
        // it, so no network is used.
        WebActivity web = open(WebActivity.class, new Intent().putExtra("web", 0));
        assertEquals("https://www.provider.example/sw/terms.html", shadowOf(web.webView).getLastLoadedUrl());
    }
}
