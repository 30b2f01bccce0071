/*
 * Lists channel names as single-choice chips. The row at selectedPosition, which is 0 at start,
 * gets a highlighted background with white text, and the other rows get a plain background with
 * black text. Tapping a chip passes its position to the optional listener, then makes it the
 * selection and rebinds all rows so the old chip loses its highlight.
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
import com.quabetra.ja.loan.tz.obj.ProListObj;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ViewHolder> {

    public Context context;
    public List<ProListObj.ItemsBean> items;
    /**
     * Index into items of the highlighted chip. It is not range-checked, so a value outside items
     * leaves every chip plain.
     */
    public int selectedPosition = 0;

    public AdapterView.OnItemClickListener onItemClickListener;

    public ChannelAdapter(Context context, List<ProListObj.ItemsBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.i_pro2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.channelName.setText(items.get(position).getChannelName());

        // Both branches set the background and the text colour, so a recycled row never keeps a
        // stale highlight.
        if (selectedPosition == position) {
            holder.channelName.setBackgroundResource(R.drawable.b_c_20);
            holder.channelName.setTextColor(Color.WHITE);
        } else {
            holder.channelName.setBackgroundResource(R.drawable.b_en_s_20);
            holder.channelName.setTextColor(Color.BLACK);
        }

        holder.channelName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Parent, view and id carry nothing (null, null, 0), so listeners must read
                    // the choice from the position. The call comes before setSelectedPosition, so
                    // the listener still sees the previous selection.
                    onItemClickListener.onItemClick(null, null, position, 0L);
                }

                setSelectedPosition(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The whole-list refresh is what removes the highlight from the previous chip; without it
        // neither the old row nor the new one would redraw.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView channelName;

        public ViewHolder(View itemView) {
            super(itemView);
            channelName = itemView.findViewById(R.id.app);
        }
    }

}
