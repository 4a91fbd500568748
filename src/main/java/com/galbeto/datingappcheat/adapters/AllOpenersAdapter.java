/*
 * Shows a list of Result items in a RecyclerView, using one recycler_item row per item with a
 * title, a lock icon and a striped background. The list given to the constructor is kept by
 * reference, so its current size is the item count and each bind reads from it by position. The
 * lock icon follows each item's luid code, but a set PurchaseConstants.isCheatsPurchased hides it
 * on every row.
 */
package com.galbeto.datingappcheat.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbeto.datingappcheat.R;
import com.galbeto.datingappcheat.models.all.Result;
import com.galbeto.datingappcheat.utility.PurchaseConstants;

import java.util.ArrayList;

public class AllOpenersAdapter extends RecyclerView.Adapter<AllOpenersAdapter.ViewHolder> {

    /**
     * Luid codes, compared after trimming and ignoring case: "1" shows the lock, while "2" and "0"
     * hide it.
     */
    private final String LOCK = "1";
    private final String UNLOCK = "2";
    private final String UNLOCK_TEMP = "0";

    private ArrayList<Result> al_AllItems;

    public AllOpenersAdapter(ArrayList<Result> al_AllItems) {
        this.al_AllItems = al_AllItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Result item = al_AllItems.get(position);

        // Even positions are grey and odd ones use the other shade, so position 3 gets
        // colorRecyclerAlternate. Both branches set a colour, so a recycled row never keeps its
        // old one.
        if (position % 2 == 0) {
            holder.rootItem.setBackgroundResource(R.color.colorRecyclerAlternateGrey);
        } else {
            holder.rootItem.setBackgroundResource(R.color.colorRecyclerAlternate);
        }

        holder.txtCheatLines.setText(item.getItemTitle().trim());
        // A luid that matches none of the three codes leaves the icon as the recycled row last had
        // it. getLuid or getItemTitle returning null throws here.
        if (item.getLuid().trim().equalsIgnoreCase(LOCK)) {
            holder.imgLocked.setVisibility(View.VISIBLE);
        }
        else if (item.getLuid().trim().equalsIgnoreCase(UNLOCK) || item.getLuid().trim().equalsIgnoreCase(UNLOCK_TEMP)) {
            holder.imgLocked.setVisibility(View.GONE);
        }

        // This is checked after the luid so that it overrides it: a purchase hides the lock even
        // for code "1".
        if (PurchaseConstants.isCheatsPurchased) {
            holder.imgLocked.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return al_AllItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtCheatLines)
        TextView txtCheatLines;
        @BindView(R.id.imgLocked)
        ImageView imgLocked;
        @BindView(R.id.rootItem)
        LinearLayout rootItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
