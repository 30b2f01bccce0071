/*
 * Lists LhsObj loans in rows inflated from R.layout.i_lhs, each showing the amount, the
 * disburse-to-due period, channel name and logo, the check status text and an optional reversal
 * button. onBindViewHolder fills a LoanHolder and wires the view and reversal buttons to the
 * ActionListener given through setListener, which receives the row position and which button was
 * tapped. The constructor also sets the has flag from the first loan's check status.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.obj.LhsObj;

import java.util.List;

public class LoanAdapter extends RecyclerView.Adapter<LoanAdapter.LoanHolder> {
    public final Context context;
    public final List<LhsObj> loans;
    public final LayoutInflater inflater;
    public int selected;
    public boolean has = false;
    /**
     * Must be set through setListener before either button is tapped, since both click handlers
     * call it without a null check.
     */
    public ActionListener listener;

    public interface ActionListener {
        /**
         * position is the tapped row; type is 0 for the view button and 1 for the reversal button.
         */
        void onAction(int position, int type);
    }

    public static class LoanHolder extends RecyclerView.ViewHolder {
        public ImageView applg;
        public TextView appname;
        public LinearLayout container;
        public TextView loanAmt;
        public TextView loanTm;
        public TextView overdue;
        public TextView statusTxt;
        public TextView viewBtn;
        public TextView reversalButton;

        public LoanHolder(View view) {
            super(view);
            this.loanAmt = view.findViewById(R.id.t_am);
            this.loanTm = view.findViewById(R.id.t_tm1);
            this.overdue = view.findViewById(R.id.t_o);
            this.statusTxt = view.findViewById(R.id.tv_st);
            this.reversalButton = view.findViewById(R.id.bt1);
            this.viewBtn = view.findViewById(R.id.bt2);
            this.container = view.findViewById(R.id.v);
            this.appname = view.findViewById(R.id.appname);
            this.applg = view.findViewById(R.id.applg);
        }
    }

    public LoanAdapter(Context context, List<LhsObj> list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.selected = 0;
        this.loans = list;
        // The size check runs before get(0), so null, empty and one-item lists leave has false;
        // with two or more loans the first loan's check status must be non-null.
        if (list != null && list.size() > 1 && this.loans.get(0).getCheckStatus().contains("in")) {
            this.has = true;
        }
    }

    @Override
    public int getItemCount() {
        if (this.loans == null) {
            return 0;
        }
        return this.loans.size();
    }

    @Override
    public void onBindViewHolder(LoanHolder loanHolder, @SuppressLint({"RecyclerView"}) final int i) {
        StringBuilder sb = new StringBuilder();
        // Amount text is the loan amount, a line break, then the dw string; a null amount leaves
        // only the break and dw.
        sb.append(this.loans.get(i).getLoanAmt() == null ? "" : this.loans.get(i).getLoanAmt());
        sb.append("\n");
        sb.append(this.context.getString(R.string.dw));
        loanHolder.loanAmt.setText(sb.toString());
        StringBuilder sb2 = new StringBuilder();
        // The period reads disburse time, a tilde, then due date, as in "A~B"; a null side is left
        // empty, so two nulls show just "~".
        sb2.append(this.loans.get(i).getDisburseTime() == null ? "" : this.loans.get(i).getDisburseTime());
        sb2.append("~");
        sb2.append(this.loans.get(i).getDueDate() == null ? "" : this.loans.get(i).getDueDate());
        loanHolder.loanTm.setText(sb2.toString());
        // INVISIBLE rather than GONE keeps the overdue label's space in the row; only zero overdue
        // days hides it.
        if (this.loans.get(i).getOverdueDays() == 0) {
            loanHolder.overdue.setVisibility(View.INVISIBLE);
        } else {
            loanHolder.overdue.setVisibility(View.VISIBLE);
        }
        // Glide shows the sge placeholder until the logo loads, and DiskCacheStrategy.ALL keeps
        // both the fetched image and its transformed form on disk.
        Glide.with(this.context).load(this.loans.get(i).getLogoPath()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.sge).into(loanHolder.applg);
        loanHolder.appname.setText(this.loans.get(i).getChannelName());
        loanHolder.statusTxt.setText(this.loans.get(i).getCheckStatus() != null ? this.loans.get(i).getCheckStatus() : "");
        // Status 7 colors the text green; 8 and every other status color it red.
        if (this.loans.get(i).getStatus() == 7) {
            loanHolder.statusTxt.setTextColor(this.context.getResources().getColor(R.color.green));
        } else if (this.loans.get(i).getStatus() == 8) {
            loanHolder.statusTxt.setTextColor(this.context.getResources().getColor(R.color.red));
        } else {
            loanHolder.statusTxt.setTextColor(this.context.getResources().getColor(R.color.red));
        }
        // Only an isReversal of 1 shows the reversal button; otherwise it is invisible but keeps
        // its layout space.
        loanHolder.reversalButton.setVisibility(this.loans.get(i).getIsReversal() == 1 ? View.VISIBLE : View.INVISIBLE);

        // Each bind replaces both click listeners, so a recycled row reports the position it was
        // last bound with.
        loanHolder.viewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoanAdapter.getListener(LoanAdapter.this).onAction(i, 0);
            }
        });

        loanHolder.reversalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoanAdapter.getListener(LoanAdapter.this).onAction(i, 1);
            }
        });
    }

    /**
     * The click handlers read the listener through this at tap time, so a listener set after
     * binding is still used.
     */
    public static ActionListener getListener(LoanAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(ActionListener actionListener) {
        this.listener = actionListener;
    }

    @Override
    public LoanHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LoanHolder(this.inflater.inflate(R.layout.i_lhs, viewGroup, false));
    }
}
