/*
 * Robolectric tests for WebActivity that open it with a chosen intent and read, through the
 * WebView shadow, the last URL it loaded. The "web" extra picks the page, and the "la" value saved
 * in MyApp.prefs picks the language path. "oId" is added for the order page, "intentUrl" can
 * replace the page, and "title" sets the heading shown first.
 */
package com.quabetra.ja.loan.tz.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;

import com.quabetra.ja.loan.tz.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WebActivity's pages, opened as the app's screens open them. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    /**
     * Each call builds a fresh activity, so every loaded(...) below reads a separate WebActivity.
     */
    private static WebActivity open(Intent intent) {
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static String loaded(Intent intent) {
        return shadowOf(open(intent).webView).getLastLoadedUrl();
    }

    @Test
    public void eachWebCodeLoadsItsPageInTheSavedLanguage() {
        // With "la" set to "en", codes 1 to 5 load their pages without a language segment.
        MyApp.prefs.edit().putString("la", "en").commit();
        assertEquals("https://www.provider.example/faq.html", loaded(new Intent().putExtra("web", 1)));
        assertEquals("https://www.provider.example/privacy.html", loaded(new Intent().putExtra("web", 2)));
        assertEquals("https://www.provider.example/agreement.html", loaded(new Intent().putExtra("web", 3)));
        assertEquals("https://srv.provider.example/api/h5/getprotocol", loaded(new Intent().putExtra("web", 4)));
        // Code 5 appends the oId extra, here A17, as the last path segment.
        assertEquals("https://srv.provider.example/api/h5/getorderprotocol/A17",
                loaded(new Intent().putExtra("web", 5).putExtra("oId", "A17")));

        // The saved preference carries over to the next activity, so switching to "sw" changes the
        // same order URL only by adding its language segment.
        MyApp.prefs.edit().putString("la", "sw").commit();
        assertEquals("https://srv.provider.example/api/h5/sw/getorderprotocol/A17",
                loaded(new Intent().putExtra("web", 5).putExtra("oId", "A17")));
    }

    @Test
    public void anHttpsPageLoadsNoHttpContent() {
        WebActivity terms = open(new Intent().putExtra("web", 0));
        // MIXED_CONTENT_NEVER_ALLOW makes the WebView block http subresources on this https page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, terms.webView.getSettings().getMixedContentMode());
    }

    @Test
    public void theTitleExtraShowsUntilTheFaqPageGivesItsTitle() {
        WebActivity faq = open(new Intent().putExtra("web", 1).putExtra("title", "FAQ"));
        // The title extra is shown as soon as the page opens.
        assertEquals("FAQ", faq.title.getText().toString());
        // When the chrome client reports "Questions" for code 1, the view reads "FAQs", not the
        // reported text. So the FAQ page shows its own fixed title.
        shadowOf(faq.webView).getWebChromeClient().onReceivedTitle(faq.webView, "Questions");
        assertEquals("FAQs", faq.title.getText().toString());

        WebActivity privacy = open(new Intent().putExtra("web", 2));
        // Without a title extra the title view stays empty for code 2.
        assertEquals("", privacy.title.getText().toString());
    }

    @Test
    public void aWebIntentUrlOverridesTheCodeAndAnyOtherSchemeOrCodeIsNotLoaded() {
        String pay = "http://www.provider.example/offer.html";
        // An http intentUrl is loaded in place of code 2's page, while a file URL is ignored and
        // the code's own page loads instead.
        assertEquals(pay, loaded(new Intent().putExtra("web", 2).putExtra("intentUrl", pay)));
        assertEquals("https://www.provider.example/sw/privacy.html",
                loaded(new Intent().putExtra("web", 2).putExtra("intentUrl", "file:///data/data/x.html")));
        // An unknown code, or no "web" extra at all, leaves about:blank as the loaded URL.
        assertEquals("about:blank", loaded(new Intent().putExtra("web", 9)));
        assertEquals("about:blank", loaded(new Intent()));
    }

    @Test
    public void backGoesBackInTheWebHistoryThenClosesTheScreen() {
        WebActivity web = open(new Intent().putExtra("web", 0));
        // the page loads, then the user follows a link on it
        shadowOf(web.webView).pushEntryToHistory(shadowOf(web.webView).getLastLoadedUrl());
        // Two history entries now exist. The first back press returns to the earlier page and
        // keeps the activity open, and the second, with one entry left, finishes it.
        shadowOf(web.webView).pushEntryToHistory("https://www.provider.example/sw/terms.html#fees");

        web.back.performClick();
        assertFalse(web.isFinishing());
        assertEquals("https://www.provider.example/sw/terms.html", web.webView.getUrl());
        web.back.performClick();
        assertTrue(web.isFinishing());
    }
}
