/*
 * Holds one int flag for data binding, which defaults to 2 until set; setting it fires no change
 * event.
 */
package com.quabetra.ja.loan.tz.obj;

import androidx.databinding.BaseObservable;

public class ImgObj extends BaseObservable  {
    private int userImageOnof = 2;

    public int getUserImageOnof() {
        return userImageOnof;
    }

    public void setUserImageOnof(int userImageOnof) {
        this.userImageOnof = userImageOnof;
    }
}
