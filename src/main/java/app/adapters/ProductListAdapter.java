/*
 * Renders loan product cards whose layout, text and click codes depend on the status of each
 * item's current detail bean, and binding also has side effects. Each bind with a detail bean
 * writes the "ca" and "rln" flags to MyApp.prefs. Binding a status-3 card calls the listener once
 * for that item. A status-2 card sends one Adjust event for each new apply id, which is remembered
 * in the "config" preferences. The click listener tells taps apart by its id argument: the button
 * passes the status, the card passes -1, and the automatic status-3 call passes -3.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quabetra.ja.loan.tz.MyApp;
import com.quabetra.ja.loan.tz.R;
import com.quabetra.ja.loan.tz.obj.DCObj;
import com.quabetra.ja.loan.tz.obj.ProListObj;
import com.quabetra.ja.loan.tz.view.ButtonC;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import app.device.AmountFormatter;
import app.device.DisplayUtils;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {

    public int selected = -1;
    public Context context;
    public List<ProListObj.ItemsBean> items;
    public AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Holds the last event sent by trackAdjustEvent; each call replaces it.
     */
    public AdjustEvent adjustEvent;

    // The loaded status-3 cards that have opened the repay screen; each load brings new items.
    private final Set<ProListObj.ItemsBean> payingCards = Collections.newSetFromMap(new WeakHashMap<>());

    public ProductListAdapter(Context context, List<ProListObj.ItemsBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.i_main, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        //Display width
        applyCardWidth(holder.itemCardView);

        // A colour string that Color.parseColor rejects falls into the empty catch, so the amount
        // text and button keep the colours the holder last had; the status cases below may still
        // override the button colour.
        try {
            //Color
            final int itemColor = Color.parseColor(items.get(position).getColorVal());
            holder.itemAmount.setTextColor(itemColor);
            holder.itemButton.setColors(items.get(position).getColorVal());
        } catch (Exception e) {
        }
        //Logo
        Glide.with(context).load(items.get(position).getLogoPath()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.sge).into(holder.itemLogo);

        //Display data
        final DCObj detailBean = items.get(position).getCurrentDetailBean();
        // A null detail bean returns before the prefs writes and the status switch, so such items
        // change no shared flags and send no events.
        if (detailBean == null) {
            // With no detail bean only the logo and the channel name show: a recycled holder's
            // text is blanked and its click listeners are dropped.
            holder.itemAppName.setText(items.get(position).getChannelName());
            holder.itemAmount.setText("");
            holder.itemAppDays.setText("");
            holder.itemTamount.setText("");
            holder.itemTdate.setText("");
            holder.itemButton.setText("");
            holder.itemButton.setOnClickListener(null);
            holder.itemCardView.setOnClickListener(null);
            return;
        }

        //Reset
        MyApp.prefs.edit().putBoolean("ca", false).apply();
        //Is RL
        MyApp.prefs.edit().putBoolean("rln", detailBean.getReloan() == 1).apply();

        // The "ca" and "rln" flags written above are shared by all cards, so after a layout pass
        // they hold the values from the last card bound. When the status-2 branch below reads
        // "rln", it holds this card's reloan flag. Statuses 1 and 5 draw the ribbon layout with
        // the applied amount, statuses 2, 3 and 4 draw the bill layout, and 6 and every other
        // value draw the ribbon layout with the item's amount.
        switch (detailBean.getStatus()) {
            case 1:
            case 5:
                // Every case sets the visibility of both the ribbon and bill layouts and of the
                // button text, so a recycled holder switches cleanly between card kinds.
                holder.itemCardView.setBackgroundResource(R.drawable.b_w_10);
                holder.itemRibbonLayout.setVisibility(View.VISIBLE);
                holder.itemBillLayout.setVisibility(View.GONE);
                holder.itemButtonText.setVisibility(View.VISIBLE);
                holder.itemAmountLabel.setText(context.getString(R.string.apam));
                holder.itemAppName.setText(items.get(position).getChannelName());
                // Statuses 1 and 5 format the applied amount with AmountFormatter.parse, while
                // status 6 and the default show the item's raw amount after the dw string.
                holder.itemAmount.setText(AmountFormatter.parse(detailBean.getApplyAmt()));
                holder.itemAppDays.setText(items.get(position).getItemDay() + " " + context.getString(R.string.days));
                //Button
                if (detailBean.getStatus() == 1) {
                    holder.itemButton.setText(context.getString(R.string.pros));
                    // A fixed colour set here overrides the one taken from getColorVal above.
                    holder.itemButton.setColors("#FFC303");
                } else {
                    holder.itemButton.setText(context.getString(R.string.lfail));
                    holder.itemButton.setColors("#FF0303");

                    // For status 5 with isCheckNational false, "e" is cleared and "ca" is set
                    // true; otherwise "ca" keeps the false written before the switch.
                    if (!detailBean.isCheckNational()) {
                        MyApp.prefs.edit().putBoolean("e", false).apply();
                        //Is CA
                        MyApp.prefs.edit().putBoolean("ca", true).apply();
                    }

                    // The button stays tappable: it re-applies when the user can apply now, and
                    // shows the decline reason when not.
                }
                break;

            // Status 3 (a payment in progress) calls the listener with id -3 once for each loaded
            // card, which opens the repay screen, and then draws the card as its bill.
            case 3:
                // add returns false for an item already in the set, so rebinding the same card
                // does not call the listener again. Entries go away once the item objects are no
                // longer referenced. With no break, status 3 then falls through to the bill
                // drawing shared with statuses 2 and 4.
                if (onItemClickListener != null && payingCards.add(items.get(position))) {
                    onItemClickListener.onItemClick(null, null, position, -3L);
                }
            case 2:
            case 4:
                //Bill
                holder.itemCardView.setBackgroundResource(R.drawable.b_pk_10);
                holder.itemRibbonLayout.setVisibility(View.GONE);
                holder.itemBillLayout.setVisibility(View.VISIBLE);
                holder.itemButtonText.setVisibility(View.INVISIBLE);
                holder.itemAppName.setText(items.get(position).getChannelName() + " " + context.getString(R.string.bill));
                holder.itemButton.setText(R.string.rpnow);
                if (detailBean.getStatus() == 4) {
                    // Only status 4 gets the red button. Statuses 2 and 3 keep the colour set
                    // from getColorVal above.
                    holder.itemButton.setColors("#FF0303");
                }
                // The total uses AmountFormatter.format, not the parse used by the ribbon cases.
                holder.itemTamount.setText(context.getString(R.string.dw) + " " + AmountFormatter.format(detailBean.getTotalAmt()));
                // Shows the due date of the first stage, so the bill statuses expect a non-empty
                // stage list.
                holder.itemTdate.setText(detailBean.getStageList().get(0).getDueDate());

                if (detailBean.getStatus() == 2) {
                    //Status
                    SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
                    final boolean loanActive = sp.getBoolean("isLoanActive", false);
                    final String activeApplyId = sp.getString("isLoanActiveApplyId", "");

                    // An event is sent unless a loan is marked active with a stored apply id equal
                    // to this card's. For example, a stored "A1" and a card with apply id "A1"
                    // send nothing, while a card with "B2" sends one event and stores "B2", so
                    // repeated binds of the same bill do not resend.
                    if (loanActive && !TextUtils.isEmpty(activeApplyId) && activeApplyId.equals(detailBean.getApplyId())) {
                        //No track Adjust multiple times
                    } else {
                        //Is RL
                        if (MyApp.prefs.getBoolean("rln", false)) {
                            // The token chosen depends on the "rln" flag that this bind just wrote
                            // from getReloan.
                            trackAdjustEvent("54lzow");
                        } else {
                            trackAdjustEvent("yuh8t5");
                        }

                        // The flag and the id are stored after tracking, so the next bind with
                        // this apply id takes the empty branch.
                        sp.edit().putBoolean("isLoanActive", true).apply();
                        sp.edit().putString("isLoanActiveApplyId", detailBean.getApplyId()).apply();
                    }
                }
                break;

            case 6:
                // setIsysx records on the item whether it is in status 6; the default branch
                // clears it, so the flag follows the latest bind.
                items.get(position).setIsysx(true);
                holder.itemCardView.setBackgroundResource(R.drawable.b_w_10);
                holder.itemRibbonLayout.setVisibility(View.VISIBLE);
                holder.itemBillLayout.setVisibility(View.GONE);
                holder.itemButtonText.setVisibility(View.VISIBLE);
                holder.itemAmountLabel.setText(context.getString(R.string.apam));
                holder.itemAppName.setText(items.get(position).getChannelName());
                holder.itemAmount.setText(context.getString(R.string.dw) + "   " + items.get(position).getAmount());
                holder.itemAppDays.setText(items.get(position).getItemDay() + " " + context.getString(R.string.days));
                //Button
                holder.itemButton.setText(context.getString(R.string.rpnow));
                break;

            default:
                items.get(position).setIsysx(false);
                holder.itemCardView.setBackgroundResource(R.drawable.b_w_10);
                holder.itemRibbonLayout.setVisibility(View.VISIBLE);
                holder.itemBillLayout.setVisibility(View.GONE);
                holder.itemButtonText.setVisibility(View.VISIBLE);
                holder.itemAmountLabel.setText(context.getString(R.string.apam));
                holder.itemAppName.setText(items.get(position).getChannelName());
                holder.itemAmount.setText(context.getString(R.string.dw) + "   " + items.get(position).getAmount());
                holder.itemAppDays.setText(items.get(position).getItemDay() + " " + context.getString(R.string.days));
                //Button
                holder.itemButton.setText(context.getString(R.string.applynow));
                break;
        }

        //Item button 1
        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (onItemClickListener != null) {
                    // The status is widened to a long id, so the listener receives the card's
                    // status from the button and can act on it. detailBean is the one captured at
                    // this bind.
                    onItemClickListener.onItemClick(null, null, position, detailBean.getStatus());
                }
            }
        });

        //Card onclick 2
        holder.itemCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (onItemClickListener != null) {
                    // -1 marks a tap on the card outside the button.
                    onItemClickListener.onItemClick(null, null, position, -1L);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(final AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Creates a new AdjustEvent for the token and passes it to Adjust.trackEvent; the token is
     * passed through unchanged.
     */
    public final void trackAdjustEvent(final String adjustToken) {
        adjustEvent = new AdjustEvent(adjustToken);
        Adjust.trackEvent(adjustEvent);
    }


    /**
     * Looks up every view of the i_main card once, so that binds only set values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemCardView, itemRibbonLayout, itemBillLayout;
        public TextView itemAmount, itemTamount, itemAppDays, itemTdate, itemAppName, itemAmountLabel, itemButtonText;
        public ButtonC itemButton;
        public ImageView itemLogo;

        public ViewHolder(final View itemView) {
            super(itemView);

            //Init
            itemCardView = itemView.findViewById(R.id.v);
            itemRibbonLayout = itemView.findViewById(R.id.view1);
            itemBillLayout = itemView.findViewById(R.id.view2);

            itemAmount = itemView.findViewById(R.id.t_tm);
            itemTamount = itemView.findViewById(R.id.t_tm2);
            itemAppDays = itemView.findViewById(R.id.d);
            itemTdate = itemView.findViewById(R.id.d2);

            itemButton = itemView.findViewById(R.id.i_bt);

            itemAppName = itemView.findViewById(R.id.appname);
            itemLogo = itemView.findViewById(R.id.applg);
            itemAmountLabel = itemView.findViewById(R.id.amtext);

            itemButtonText = itemView.findViewById(R.id.btext);
        }
    }

    /**
     * Sets the card's width on every bind to the screen width minus dpToPx(100), with a height
     * that wraps content. For example, on a 1080 px wide screen where dpToPx gives 300 for 100 dp,
     * the card is 780 px wide. Margins are kept by copying the current layout params before the
     * width is changed.
     */
    public final void applyCardWidth(final View card) {
        //Card width is the screen width minus 100dp
        final ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(card.getLayoutParams());
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(marginLayoutParams);

        layoutParams.width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 100.0F);
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        card.setLayoutParams(layoutParams);
    }

}
