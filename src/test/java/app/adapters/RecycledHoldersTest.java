/*
 * Binds one view holder to two rows in turn and checks that nothing from the first bind carries
 * into the second. RepaymentAdapter must switch the status colour from red for status 0 to green
 * for status 1. ProductListAdapter, after a channel whose detail has status 1 and amount 10000,
 * must blank the amount and stop passing taps to the listener for a channel with a null detail.
 * Holders are created with a bare FrameLayout parent on the test application context.
 */
package app.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.obj.DCObj;
import com.quabetra.ja.loan.tz.obj.LhspObj;
import com.quabetra.ja.loan.tz.obj.ProListObj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A list holder that is bound again shows the row it holds now, not the row before. */
@RunWith(RobolectricTestRunner.class)
public class RecycledHoldersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);

    /**
     * Repayment rows differ only by status, so the text colour is the only thing the holder could
     * carry over.
     */
    private static LhspObj repayment(int status) {
        LhspObj repayment = new LhspObj();
        repayment.setStatus(status);
        return repayment;
    }

    /**
     * Every channel card gets the same name and colour; detail may be null, which is the case the
     * second bind checks.
     */
    private static ProListObj.ItemsBean channel(DCObj detail) {
        ProListObj.ItemsBean channel = new ProListObj.ItemsBean();
        channel.setChannelName("Pesa Haraka");
        channel.setColorVal("#1E88E5");
        channel.setCurrentDetailBean(detail);
        return channel;
    }

    @Test
    public void aRepaymentRowAfterAFailedOneIsNotRed() {
        RepaymentAdapter adapter = new RepaymentAdapter(context, Arrays.asList(repayment(0), repayment(1)));
        RepaymentAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(context.getColor(R.color.red), holder.statusText.getCurrentTextColor());
        adapter.onBindViewHolder(holder, 1);
        assertEquals(context.getColor(R.color.green), holder.statusText.getCurrentTextColor());
    }

    @Test
    public void aChannelWithoutDetailsKeepsNeitherTheTextNorTheTapsOfTheCardBefore() {
        DCObj review = new DCObj();
        review.setStatus(1);
        review.setApplyAmt("10000");
        ProductListAdapter adapter = new ProductListAdapter(context, Arrays.asList(channel(review), channel(null)));
        List<Long> taps = new ArrayList<>();
        adapter.setOnItemClickListener((p, v, position, id) -> taps.add(id));
        ProductListAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        // The amount is grouped by thousands, so 10000 shows as 10,000.
        assertEquals("10,000", holder.itemAmount.getText().toString());

        adapter.onBindViewHolder(holder, 1);
        assertEquals("", holder.itemAmount.getText().toString());
        holder.itemButton.performClick();
        holder.itemCardView.performClick();
        // Neither the button nor the card may reach the listener once the holder shows the channel
        // without a detail.
        assertTrue(taps.isEmpty());
    }
}
