/*
 * Starts MyApp under Robolectric and checks it. The test application must be the very object that
 * getInstance and getContext return. String and boolean values committed to MyApp.prefs must read
 * back, and the default language and messaging setup are checked once startup has run.
 */
package com.quabetra.ja.loan.tz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;


import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lang.LanguageStore;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Test
    public void theAppStartsWithOnePreferencesStore() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertSame(app, MyApp.getInstance());
        assertSame(app, MyApp.getContext());
        MyApp.prefs.edit().putString("token", "t1").commit();
        MyApp.prefs.edit().putString("la", "en").commit();
        MyApp.prefs.edit().putBoolean("ca", true).commit();
        assertEquals("t1", MyApp.prefs.getString("token", ""));
        assertEquals("en", MyApp.prefs.getString("la", ""));
        assertEquals(true, MyApp.prefs.getBoolean("ca", false));
        // unset, the language is Swahili; FirebaseMessaging works once the app has started
        assertEquals("sw", LanguageStore.language);
        FirebaseMessaging.getInstance();
    }
}
