/*
 * Lists repayment records in the shared i_lhs2 row layout and shows only its repayment section.
 * Each text field shows its value, or an empty string when the value is null, and the amount has
 * the dw string appended. The status text is green unless the record's status is 0, which turns it
 * red. A null list gives zero rows.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.obj.LhspObj;

import java.util.List;

public class RepaymentAdapter extends RecyclerView.Adapter<RepaymentAdapter.ViewHolder> {

    /**
     * Built once from the constructor's context and reused for every row.
     */
    public final LayoutInflater lf;

    public final Context context;
    public final List<LhspObj> items;
    public int selected = 0;

    public RepaymentAdapter(final Context context, final List<LhspObj> items) {
        this.lf = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new ViewHolder(lf.inflate(R.layout.i_lhs2, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //Template data
        holder.amountText.setText(items.get(position).getRepayAmount() == null ? "" : (items.get(position).getRepayAmount() + context.getString(R.string.dw)));
        // Like the amount above, each field maps null to "", which also clears text left behind in
        // a recycled row. A null repayAmount shows nothing rather than the dw string alone.
        holder.timeText.setText(items.get(position).getRepayTime() == null ? "" : items.get(position).getRepayTime());
        holder.typeText.setText(items.get(position).getRepayType() == null ? "" : items.get(position).getRepayType());
        holder.mobileText.setText(items.get(position).getRepayMobile() == null ? "" : items.get(position).getRepayMobile());
        holder.statusText.setText(items.get(position).getRepayStatus() == null ? "" : items.get(position).getRepayStatus());

        //Template status
        // Status 0 turns statusText red; other statuses keep the layout's green, also in a recycled holder.
        holder.statusText.setTextColor(context.getResources().getColor(R.color.green));
        if (items.get(position).getStatus() == 1 || items.get(position).getStatus() == 4) {

        } else if (items.get(position).getStatus() == 2) {

        } else if (items.get(position).getStatus() == 0) {
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * The section toggle sits in the constructor because every holder from this adapter shows the
     * repayment section. ReversalAdapter uses the same layout with the other section shown.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout l_r, l_rc;
        public TextView amountText, timeText, typeText, mobileText, statusText;

        public ViewHolder(final View itemView) {
            super(itemView);

            //Init
            l_r = itemView.findViewById(R.id.l_r);
            l_rc = itemView.findViewById(R.id.l_rc);

            amountText = itemView.findViewById(R.id.tr1);
            timeText = itemView.findViewById(R.id.tr2);
            typeText = itemView.findViewById(R.id.tr3);
            mobileText = itemView.findViewById(R.id.tr4);
            statusText = itemView.findViewById(R.id.tr5);

            //Show the repayment layout only
            l_r.setVisibility(View.VISIBLE);
            l_rc.setVisibility(View.GONE);
        }
    }
}
