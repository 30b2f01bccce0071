/*
 * Shows coupons from a CPObj.ItemsBean list as rows inflated from R.layout.i_cp.
 * onCreateViewHolder inflates a row and CouponHolder caches its eight views, then onBindViewHolder
 * fills them from the coupon at each position, reading string resources through the context. The
 * list reference is held as given and may be null, which getItemCount treats as an empty list.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.device.AmountFormatter;

import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.obj.CPObj;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponHolder> {
    public final Context context;
    public final List<CPObj.ItemsBean> coupons;
    public final LayoutInflater inflater;
    public int selected;

    /**
     * findViewById runs once per inflated row here; every later bind of a recycled row reuses
     * these references.
     */
    public static class CouponHolder extends RecyclerView.ViewHolder {
        public TextView appLabel;
        public TextView badge;
        public TextView footer;
        public TextView minUse;
        public TextView validTime;
        public RelativeLayout card;
        public TextView amount;
        public TextView rightAmount;

        public CouponHolder(View view) {
            super(view);
            this.card = view.findViewById(R.id.v);
            this.amount = view.findViewById(R.id.t_amt);
            this.rightAmount = view.findViewById(R.id.t_amt2);
            this.minUse = view.findViewById(R.id.tcpt1);
            this.validTime = view.findViewById(R.id.tcpt2);
            this.footer = view.findViewById(R.id.tcpt0);
            this.badge = view.findViewById(R.id.tctp);
            this.appLabel = view.findViewById(R.id.apps);
        }
    }

    public CouponAdapter(Context context, List<CPObj.ItemsBean> list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.selected = 0;
        this.coupons = list;
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps RecyclerView from calling onBindViewHolder, which
        // reads the list without a null check.
        if (this.coupons == null) {
            return 0;
        }
        return this.coupons.size();
    }

    @Override
    public void onBindViewHolder(CouponHolder couponHolder, int i) {
        // reduceType picks the amount format: 0 percent with a cap, 1 plain amount, 2 per ten
        // thousand with an "off" prefix, 3 a negative amount. Any other value leaves amount,
        // rightAmount and minUse as they were last bound.
        if (this.coupons.get(i).getReduceType() == 0) {
            // Example: for type 0 the amount line is the formatted amount followed by %, and the
            // right line is the formatted max amount followed by the dw string.
            couponHolder.amount.setText(AmountFormatter.parse(this.coupons.get(i).getAmount()) + "%");
            couponHolder.rightAmount.setText(AmountFormatter.parse(this.coupons.get(i).getMaxAmount()) + this.context.getString(R.string.dw));
            couponHolder.minUse.setText(this.coupons.get(i).getMasterDesc() + this.coupons.get(i).getOtherDesc());
        } else if (this.coupons.get(i).getReduceType() == 1) {
            couponHolder.amount.setText(AmountFormatter.parse(this.coupons.get(i).getAmount()));
            // Types 1 and 3 put only the dw string on the right and show the master description
            // alone, so no max amount or other description appears.
            couponHolder.rightAmount.setText(this.context.getString(R.string.dw));
            couponHolder.minUse.setText(this.coupons.get(i).getMasterDesc());
        } else if (this.coupons.get(i).getReduceType() == 2) {
            couponHolder.amount.setText(AmountFormatter.parse("off" + this.coupons.get(i).getAmount()) + "‱");
            couponHolder.rightAmount.setText(AmountFormatter.parse(this.coupons.get(i).getMaxAmount()) + this.context.getString(R.string.dw));
            couponHolder.minUse.setText(this.coupons.get(i).getMasterDesc() + this.coupons.get(i).getOtherDesc());
        } else if (this.coupons.get(i).getReduceType() == 3) {
            couponHolder.amount.setText(AmountFormatter.parse("-" + this.coupons.get(i).getAmount()));
            couponHolder.rightAmount.setText(this.context.getString(R.string.dw));
            couponHolder.minUse.setText(this.coupons.get(i).getMasterDesc());
        }
        // The f string, one space, then the channel name; a null name prints as the text null
        // through string concatenation.
        couponHolder.appLabel.setText(this.context.getString(R.string.f) + " " + this.coupons.get(i).getChannelName());
        // A null or empty title clears the badge; without this a recycled row would keep its
        // previous title.
        couponHolder.badge.setText(TextUtils.isEmpty(this.coupons.get(i).getTitle()) ? "" : this.coupons.get(i).getTitle());
        // Adds a line break after every colon, so "x:y" shows x: above y; a null description
        // throws here.
        couponHolder.validTime.setText(this.coupons.get(i).getValidTimeDesc().replace(":", ":\n"));
        // Status 0 and 1 share canu, 2 shows used, and any other number shows expd.
        if (this.coupons.get(i).getCouponStatus() == 0 || this.coupons.get(i).getCouponStatus() == 1) {
            couponHolder.footer.setText(this.context.getString(R.string.canu));
        } else if (this.coupons.get(i).getCouponStatus() == 2) {
            couponHolder.footer.setText(this.context.getString(R.string.used));
        } else {
            couponHolder.footer.setText(this.context.getString(R.string.expd));
        }
    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent but not attached, since RecyclerView attaches rows itself.
        return new CouponHolder(this.inflater.inflate(R.layout.i_cp, viewGroup, false));
    }
}
