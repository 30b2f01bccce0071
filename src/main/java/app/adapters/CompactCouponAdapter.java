/*
 * Binds a list of CPObj.ItemsBean coupons into rows inflated from R.layout.i_cp_t.
 * onCreateViewHolder inflates a row, CompactCouponHolder looks up its views once, and
 * onBindViewHolder fills those views from the coupon at the given position, reading string
 * resources through the context. The list and context are fixed at construction and read on every
 * bind, so later changes to the list show only after the caller notifies the adapter.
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

public class CompactCouponAdapter extends RecyclerView.Adapter<CompactCouponAdapter.CompactCouponHolder> {
    public final Context context;
    public final List<CPObj.ItemsBean> coupons;
    public final LayoutInflater inflater;
    public int selected;

    /**
     * Looks up the row's views once per inflated row, so each later bind reuses these references
     * instead of searching the view tree again.
     */
    public static class CompactCouponHolder extends RecyclerView.ViewHolder {
        public TextView appLabel;
        public TextView badge;
        public TextView footer;
        public TextView minUse;
        public TextView validTime;
        public RelativeLayout card;
        public TextView amount;
        public TextView rightAmount;

        public CompactCouponHolder(View view) {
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

    public CompactCouponAdapter(Context context, List<CPObj.ItemsBean> list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.selected = 0;
        this.coupons = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never calls onBindViewHolder, which reads
        // the list without a check.
        if (this.coupons == null) {
            return 0;
        }
        return this.coupons.size();
    }

    @Override
    public void onBindViewHolder(CompactCouponHolder compactCouponHolder, int i) {
        // Types 0 and 2 show a rate with the max amount plus the dw string and join the master and
        // other descriptions; types 1 and 3 show only the dw string on the right and the master
        // description alone. No branch matches any other type, so amount, rightAmount and minUse
        // keep whatever text a recycled row last held.
        if (this.coupons.get(i).getReduceType() == 0) {
            compactCouponHolder.amount.setText(AmountFormatter.parse(this.coupons.get(i).getAmount()) + "%");
            compactCouponHolder.rightAmount.setText(AmountFormatter.parse(this.coupons.get(i).getMaxAmount()) + this.context.getString(R.string.dw));
            compactCouponHolder.minUse.setText(this.coupons.get(i).getMasterDesc() + this.coupons.get(i).getOtherDesc());
        } else if (this.coupons.get(i).getReduceType() == 1) {
            compactCouponHolder.amount.setText(AmountFormatter.parse(this.coupons.get(i).getAmount()));
            compactCouponHolder.rightAmount.setText(this.context.getString(R.string.dw));
            compactCouponHolder.minUse.setText(this.coupons.get(i).getMasterDesc());
        } else if (this.coupons.get(i).getReduceType() == 2) {
            compactCouponHolder.amount.setText(AmountFormatter.parse("off" + this.coupons.get(i).getAmount()) + "‱");
            compactCouponHolder.rightAmount.setText(AmountFormatter.parse(this.coupons.get(i).getMaxAmount()) + this.context.getString(R.string.dw));
            compactCouponHolder.minUse.setText(this.coupons.get(i).getMasterDesc() + this.coupons.get(i).getOtherDesc());
        } else if (this.coupons.get(i).getReduceType() == 3) {
            compactCouponHolder.amount.setText(AmountFormatter.parse("-" + this.coupons.get(i).getAmount()));
            compactCouponHolder.rightAmount.setText(this.context.getString(R.string.dw));
            compactCouponHolder.minUse.setText(this.coupons.get(i).getMasterDesc());
        }
        // The label is the f string, one space, then the channel name; string concatenation shows
        // a null channel name as the text null.
        compactCouponHolder.appLabel.setText(this.context.getString(R.string.f) + " " + this.coupons.get(i).getChannelName());
        // TextUtils.isEmpty covers both null and empty titles, so the badge is cleared rather than
        // keeping a recycled row's title.
        compactCouponHolder.badge.setText(TextUtils.isEmpty(this.coupons.get(i).getTitle()) ? "" : this.coupons.get(i).getTitle());
        // Every colon gets a line break after it, so "a:b:c" shows as three lines;
        // getValidTimeDesc must not return null here.
        compactCouponHolder.validTime.setText(this.coupons.get(i).getValidTimeDesc().replace(":", ":\n"));
        // Statuses 0 and 1 both show canu, 2 shows used, and every other value, negative ones
        // included, falls through to expd.
        if (this.coupons.get(i).getCouponStatus() == 0 || this.coupons.get(i).getCouponStatus() == 1) {
            compactCouponHolder.footer.setText(this.context.getString(R.string.canu));
        } else if (this.coupons.get(i).getCouponStatus() == 2) {
            compactCouponHolder.footer.setText(this.context.getString(R.string.used));
        } else {
            compactCouponHolder.footer.setText(this.context.getString(R.string.expd));
        }
    }

    @Override
    public CompactCouponHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's own params apply.
        return new CompactCouponHolder(this.inflater.inflate(R.layout.i_cp_t, viewGroup, false));
    }
}
