/*
 * A LinearLayout that carries one integer, selectId, read from its selectId layout attribute when
 * inflated from XML and -1 otherwise. The value is only stored and returned here; setting it
 * neither redraws nor relays out the view.
 */
package com.quabetra.ja.loan.tz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quabetra.ja.loan.tz.R;

public class CLinearLayout extends LinearLayout {
    public int selectId = -1;

    public CLinearLayout(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Empty; every constructor calls it before any attributes are read.
     */
    public final void initView(Context context) {
    }

    public CLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        readAttributes(context, attrs);
    }

    public final void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs == null) return;

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CLinearLayout);
        // The selectId attribute is read, with -1 when it is absent.
        setSelectId(attributes.getInt(R.styleable.CLinearLayout_selectId, -1));
        attributes.recycle();
    }

    public CLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        readAttributes(context, attrs);
    }

    public int getSelectId() {
        return selectId;
    }

    /**
     * Takes any int without checks; -1 is also what the one-argument constructor leaves.
     */
    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }
}
