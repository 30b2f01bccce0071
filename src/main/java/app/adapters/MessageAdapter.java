/*
 * Binds a list of messages into rows that show a title, a time, the content and an unread marker.
 * A missing title falls back to a fixed sender text and missing content to an empty string. A null
 * list gives zero rows, and rows take no taps here.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.obj.MsObj;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    /**
     * Built once from the constructor's context and reused for every row instead of being created
     * per inflate.
     */
    public final LayoutInflater lf;

    public final Context context;
    public final List<MsObj.Bean> items;
    public int selected = 0;

    public MessageAdapter(final Context context, final List<MsObj.Bean> items) {
        this.lf = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new ViewHolder(lf.inflate(R.layout.i_ms, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Data set
        holder.tv1.setText(items.get(position).getInsTitle() == null ? "From Acme Credit" : items.get(position).getInsTitle());
        holder.tv3.setText(items.get(position).getTime());
        holder.tv2.setText(items.get(position).getContent() == null ? "" : items.get(position).getContent());

        // Only an isRead value of exactly "0" shows the marker, so isRead must not be null here.
        // Any other value hides the marker with INVISIBLE, which keeps its space so the row's
        // layout does not shift.
        if (items.get(position).getIsRead().equals("0")) {
            holder.v_r.setVisibility(View.VISIBLE);
        } else {
            holder.v_r.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv2, tv1, tv3, v_r;

        public ViewHolder(final View itemView) {
            super(itemView);

            //Init
            tv2 = itemView.findViewById(R.id.tv2);
            tv1 = itemView.findViewById(R.id.tv1);
            tv3 = itemView.findViewById(R.id.tv3);
            v_r = itemView.findViewById(R.id.v_r);
        }
    }
}
