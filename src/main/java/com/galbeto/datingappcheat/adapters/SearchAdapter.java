/*
 * Shows search Result items in a RecyclerView, one recycler_item row per result, with a trimmed
 * title, a striped background and a lock icon. The list passed in is held by reference and read by
 * position on each bind, and its size is the item count. The icon follows each item's luid code
 * unless PurchaseConstants.isCheatsPurchased is set, in which case it is hidden for all rows.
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
import com.galbeto.datingappcheat.models.search.Result;
import com.galbeto.datingappcheat.utility.PurchaseConstants;

import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    /**
     * Luid codes, compared after trimming and ignoring case: "1" means locked, while "2" and "0"
     * mean unlocked.
     */
    private final String LOCK = "1";
    private final String UNLOCK = "2";
    private final String UNLOCK_TEMP = "0";

    private ArrayList<Result> searchList;

    public SearchAdapter(ArrayList<Result> searchList) {
        this.searchList = searchList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Result item = searchList.get(position);

        // Stripes follow the position in the result list, for example 2 is grey and 5 is
        // colorRecyclerAlternate. Both cases set a colour so a recycled row never keeps its old
        // one.
        if (position % 2 == 0) {
            holder.rootItem.setBackgroundResource(R.color.colorRecyclerAlternateGrey);
        } else {
            holder.rootItem.setBackgroundResource(R.color.colorRecyclerAlternate);
        }

        holder.txtCheatLines.setText(item.getItemTitle().trim());
        // A luid outside the three codes leaves the icon as the recycled row had it, and a null
        // luid throws.
        if (item.getLuid().trim().equalsIgnoreCase(LOCK)) {
            holder.imgLocked.setVisibility(View.VISIBLE);
        }
        else if (item.getLuid().trim().equalsIgnoreCase(UNLOCK) || item.getLuid().trim().equalsIgnoreCase(UNLOCK_TEMP)) {
            holder.imgLocked.setVisibility(View.GONE);
        }

        // Checked after the luid so that a purchase hides the lock even on rows coded "1".
        if (PurchaseConstants.isCheatsPurchased) {
            holder.imgLocked.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return searchList.size();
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
