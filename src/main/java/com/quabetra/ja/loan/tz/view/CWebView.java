/*
 * A WebView whose three constructors pass their context through withContext before reaching the
 * matching WebView constructor.
 */
package com.quabetra.ja.loan.tz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CWebView extends WebView {
    public CWebView(Context context) {
        super(withContext(context));
    }

    public CWebView(Context context, AttributeSet attributeSet) {
        super(withContext(context), attributeSet);
    }

    public CWebView(Context context, AttributeSet attributeSet, int style) {
        super(withContext(context), attributeSet, style);
    }

    /**
     * Static so it can run inside the super(...) argument list; returns the context unchanged.
     */
    public static Context withContext(Context context) {
        return context;
    }

}
