/*
 * Draws one dot per item and gives the dot at selectedPosition a different drawable. items is used
 * only for the count, and the dots take no taps. The owner moves the highlight by calling
 * setSelectedPosition, which redraws every dot.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.obj.ProListObj;

import java.util.List;

public class PageIndicatorAdapter extends RecyclerView.Adapter<PageIndicatorAdapter.ViewHolder> {

    public Context context;
    public List<ProListObj.ItemsBean> items;
    public int selectedPosition = 0;


    public PageIndicatorAdapter(Context context, List<ProListObj.ItemsBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.i_p, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Each bind sets one of the two backgrounds, so a recycled dot never keeps an old
        // highlight.
        if (position == selectedPosition) {
            holder.view.setBackgroundResource(R.drawable.oval_c);
        } else {
            holder.view.setBackgroundResource(R.drawable.oval_en);
        }

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A whole-list refresh is used because both the old dot and the new dot change.
        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.v);
        }
    }

}
