/*
 * Shows favourite Result items in a RecyclerView, one recycler_item row each, with a trimmed title
 * on a striped background. The list passed to the constructor is used by reference, so its size is
 * the item count and binds read it by position. Unlike the other list adapters, it never shows the
 * lock icon.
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
import com.galbeto.datingappcheat.models.favorites.Result;

import java.util.ArrayList;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.ViewHolder> {

    private ArrayList<Result> favList;

    public FavoritesAdapter(ArrayList<Result> favList) {
        this.favList = favList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Result item = favList.get(position);

        // Even positions are grey and odd ones use the other shade, so position 0 is grey and
        // position 1 is colorRecyclerAlternate. Setting both cases keeps recycled rows from
        // carrying an old colour.
        if (position % 2 == 0) {
            holder.rootItem.setBackgroundResource(R.color.colorRecyclerAlternateGrey);
        } else {
            holder.rootItem.setBackgroundResource(R.color.colorRecyclerAlternate);
        }

        // The title is trimmed before display, and a null title throws here.
        holder.txtCheatLines.setText(item.getItemTitle().trim());
        // Hidden on every bind, whatever the item holds, so no favourite row shows a lock.
        holder.imgLocked.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return favList.size();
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
