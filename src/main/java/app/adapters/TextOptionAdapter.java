/*
 * Shows a single-choice list of text options. The row at selectedPosition is drawn selected,
 * fake-bold and in the c colour, and the other rows are plain black. selectedPosition starts at
 * -1, so no row is highlighted until a tap or a call to setSelectedPosition. A tap passes the
 * position to the optional listener, then stores it and refreshes the list from the click handler
 * itself.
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
import com.quabetra.ja.loan.tz.obj.DLObj;

import java.util.List;

public class TextOptionAdapter extends RecyclerView.Adapter<TextOptionAdapter.ViewHolder> {

    public Context context;
    public List<DLObj.ListBean> items;

    /**
     * -1 matches no position, which means nothing is selected.
     */
    public int selectedPosition = -1;

    public AdapterView.OnItemClickListener onItemClickListener;

    public TextOptionAdapter(Context context, List<DLObj.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.i_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TextOptionAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.textView.setText(items.get(position).getVal());

        // Both branches reset the selected state, bold and colour, so a recycled row does not keep
        // an old highlight.
        if (position == getSelectedPosition()) {
            holder.textView.setSelected(true);
            holder.textView.getPaint().setFakeBoldText(true);
            holder.textView.setTextColor(context.getResources().getColor(R.color.c));
        } else {
            holder.textView.setSelected(false);
            holder.textView.getPaint().setFakeBoldText(false);
            holder.textView.setTextColor(Color.BLACK);
        }

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Parent, view and id are null, null and 0, so only the position matters. The
                    // call comes before the selection is stored, so getSelectedPosition still
                    // returns the previous choice inside the listener.
                    onItemClickListener.onItemClick(null, null, position, 0L);
                }

                setSelectedPosition(position);

                // Needed because setSelectedPosition here only stores the value; without this
                // refresh neither the old row nor the new one would redraw.
                notifyDataSetChanged();

            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Unlike the setters in the other adapters, this one does not refresh the list. Callers
        // outside the click handler must call notifyDataSetChanged themselves for the change to
        // show.
        this.selectedPosition = selectedPosition;

    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            // i_text gives its text view this id.
            textView = itemView.findViewById(com.quabetra.ja.loan.tz.R.id.text);
        }
    }

}
