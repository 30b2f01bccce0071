/*
 * Shows DLObj.ListBean values as single-select text rows from R.layout.i_text. selectedPosition
 * starts at -1, meaning no row is selected; a tap reports the position to the optional
 * AdapterView.OnItemClickListener, stores it as the selection and rebinds every row so only that
 * row's text view is in the selected state.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.obj.DLObj;

import java.util.List;

public class ValueListAdapter extends RecyclerView.Adapter<ValueListAdapter.ValueHolder> {
    public Context context;
    public List<DLObj.ListBean> items;
    public AdapterView.OnItemClickListener itemClickListener;
    public int selectedPosition = -1;

    public static class ValueHolder extends RecyclerView.ViewHolder {
        public View line;
        public TextView valueText;

        public ValueHolder(View view) {
            super(view);
            this.valueText = view.findViewById(com.quabetra.ja.loan.tz.R.id.text);
            this.line = view.findViewById(R.id.vv);
        }
    }

    public ValueListAdapter(Context context, List<DLObj.ListBean> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    @SuppressLint({"ResourceType"})
    public void onBindViewHolder(ValueHolder valueHolder, @SuppressLint({"RecyclerView"}) final int i) {
        valueHolder.valueText.setText(this.items.get(i).getVal());
        // The divider is hidden on every row.
        valueHolder.line.setVisibility(View.GONE);
        // Selection is set both ways on every bind, so a recycled row never keeps another row's
        // selected state.
        if (i == getSelectedPosition()) {
            valueHolder.valueText.setSelected(true);
        } else {
            valueHolder.valueText.setSelected(false);
        }
        valueHolder.valueText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Parent and view are passed as null and id as 0, so a listener can rely only on
                // the position argument.
                if (ValueListAdapter.this.itemClickListener != null) {
                    ValueListAdapter.this.itemClickListener.onItemClick(null, null, i, 0);
                }
                // The listener runs before the selection is stored, so getSelectedPosition inside
                // the callback still returns the previous row, or -1 on the first tap.
                ValueListAdapter.this.setSelectedPosition(i);
                // A full refresh is needed because the previously selected row must be rebound
                // too, to clear its selected state.
                ValueListAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public ValueHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ValueHolder(LayoutInflater.from(this.context).inflate(R.layout.i_text, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // items must not be null, as size() is called on it directly.
        return this.items.size();
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }
}
