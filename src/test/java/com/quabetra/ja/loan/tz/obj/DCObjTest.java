/*
 * Checks that a DCObj whose stage lists are set to empty lists still delivers notifyChange to a
 * registered property callback exactly once.
 */
package com.quabetra.ja.loan.tz.obj;

import static org.junit.Assert.assertEquals;

import androidx.databinding.Observable;

import java.util.ArrayList;

import org.junit.Test;

public class DCObjTest {

    @Test
    public void aBillWithEmptyStageListsStillSignalsItsChange() {
        DCObj bill = new DCObj();
        bill.setStageList(new ArrayList<>());
        bill.setCouponStageList(new ArrayList<>());
        // A one-element array lets the anonymous callback count calls, since a captured local
        // variable must be effectively final.
        int[] changes = {0};
        bill.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changes[0]++;
            }
        });
        bill.notifyChange();
        assertEquals(1, changes[0]);
    }
}
