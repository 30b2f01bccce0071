package com.quabetra.ja.loan.tz.obj;

import androidx.databinding.a_2;

public class ImgObj extends a_2  {
    /**
     * Defaults to 2 until it is set otherwise.
     */
    private int userImageOnof = 2;

    public int getUserImageOnof() {
        return userImageOnof;
    }

    public void setUserImageOnof(int userImageOnof) {
        this.userImageOnof = userImageOnof;
    }
}
