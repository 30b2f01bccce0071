/*
 * Shows a list of amount choices as tappable cards and tracks one selected card; each card has a
 * formatted amount and the term of its first term entry. selectedPosition starts at 0, so the
 * first card is highlighted until a tap or a call to setSelectedPosition moves it. The highlighted
 * card takes the colour given to setColorValue and white text, and the other cards get a fixed
 * background and black text. A tap reports the position to the optional listener and then redraws
 * every row through setSelectedPosition.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.obj.ProObj;
import com.quabetra.ja.loan.tz.view.ViewC;

import java.util.List;

import app.device.AmountFormatter;

public class AmountTermAdapter extends RecyclerView.Adapter<AmountTermAdapter.ViewHolder> {

    public Context context;
    public List<ProObj.ProBean> items;
    /**
     * Colour string passed to ViewC.setColors for the selected card only; it stays null until
     * setColorValue is called.
     */
    public String colorValue;
    public int selectedPosition = 0;
    public AdapterView.OnItemClickListener onItemClickListener;

    public AmountTermAdapter(Context context, List<ProObj.ProBean> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.i_pro, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.amount.setText(AmountFormatter.parse(items.get(position).getAmount()));
        // Only the first entry of the term list is shown, so each item needs at least one term.
        holder.term.setText(items.get(position).getTermList().get(0).getTerm());

        // Both branches set every colour the selected branch changes, so a recycled holder never
        // keeps the previous row's highlight.
        if (selectedPosition == position) {
            holder.amountRipple.setColors(colorValue);
            holder.amount.setTextColor(Color.WHITE);
            holder.term.setTextColor(Color.WHITE);
            holder.currencyText.setTextColor(Color.WHITE);
            holder.daysText.setTextColor(Color.WHITE);
        } else {
            holder.amountRipple.setBackgroundResource(R.drawable.b_en_s_10);
            holder.amount.setTextColor(Color.BLACK);
            holder.term.setTextColor(Color.BLACK);
            holder.currencyText.setTextColor(Color.BLACK);
            holder.daysText.setTextColor(Color.BLACK);
        }

        holder.amountRipple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener gets null for the parent and the view and 0 as the id, so only
                    // the position carries information. It runs before the selection moves, so it
                    // still sees the old selectedPosition.
                    onItemClickListener.onItemClick(null, null, position, 0L);
                }

                // The position is captured at bind time. It stays current because each selection
                // change rebinds all rows through notifyDataSetChanged.
                setSelectedPosition(position);

            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
        // A full refresh is needed so the selected card is redrawn in the new colour.
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView amount, term, currencyText, daysText;
        public ViewC amountRipple;

        public ViewHolder(View itemView) {
            super(itemView);
            //Amount
            amount = itemView.findViewById(R.id.t_tm);
            term = itemView.findViewById(R.id.d);
            currencyText = itemView.findViewById(R.id.t_tm2);
            daysText = itemView.findViewById(R.id.d2);
            amountRipple = itemView.findViewById(R.id.v);
        }
    }

}
