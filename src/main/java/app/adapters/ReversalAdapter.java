/*
 * Lists reversal records in the i_lhs2 row layout with only its reversal section shown, binding
 * the amount, time, mno and status text. Null fields become empty strings, and the amount has the
 * dw string appended. The status picks the text colour: 1 and 4 are green, 0 and 2 are red.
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
import com.quabetra.ja.loan.tz.obj.LhscObj;

import java.util.List;

public class ReversalAdapter extends RecyclerView.Adapter<ReversalAdapter.ViewHolder> {

    /**
     * Built once from the constructor's context and reused for every row.
     */
    public final LayoutInflater lf;

    public final Context context;
    public final List<LhscObj> items;
    public int selected = 0;

    public ReversalAdapter(final Context context, final List<LhscObj> items) {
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
        holder.amountText.setText(items.get(position).getReversalAmt() == null ? "" : (items.get(position).getReversalAmt() + context.getString(R.string.dw)));
        // Each null field becomes "", so a recycled row never shows text from an earlier record. A
        // null amount shows no dw suffix either.
        holder.timeText.setText(items.get(position).getReversalTime() == null ? "" : items.get(position).getReversalTime());
        holder.mnoText.setText(items.get(position).getMno() == null ? "" : items.get(position).getMno());
        holder.statusText.setText(items.get(position).getReversalStatus() == null ? "" : items.get(position).getReversalStatus());

        //Template status
        if (items.get(position).getStatus() == 1 || items.get(position).getStatus() == 4) {
            // Any status other than 0, 1, 2 and 4 sets no colour in this method, so the text keeps
            // whatever colour its view already had.
            holder.statusText.setTextColor(context.getResources().getColor(R.color.green));
        } else if (items.get(position).getStatus() == 0) {
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
        } else if (items.get(position).getStatus() == 2) {
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * The holder finds the trc fields and hides the repayment section once, in its constructor,
     * because every row of this adapter shows only the reversal section.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout l_r, l_rc;
        public TextView amountText, timeText, mnoText, statusText;

        public ViewHolder(final View itemView) {
            super(itemView);

            //Init
            l_r = itemView.findViewById(R.id.l_r);
            l_rc = itemView.findViewById(R.id.l_rc);

            amountText = itemView.findViewById(R.id.trc1);
            timeText = itemView.findViewById(R.id.trc2);
            mnoText = itemView.findViewById(R.id.trc3);
            statusText = itemView.findViewById(R.id.trc4);
            //Show the reversal layout only
            l_r.setVisibility(View.GONE);
            l_rc.setVisibility(View.VISIBLE);
        }
    }
}
