/*
 * Lists DummyModel titles in a RecyclerView, one recycler_item row per model. The list passed in
 * is kept by reference, so getItemCount and each bind follow whatever it holds at the time. Rows
 * are plain: no stripes and no lock handling.
 */
package com.galbeto.datingappcheat.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbeto.datingappcheat.R;
import com.galbeto.datingappcheat.models.DummyModel;

import java.util.List;

public class DummyAdapter extends RecyclerView.Adapter<DummyAdapter.ViewHolder> {

    private List<DummyModel> dummyModelList;

    public DummyAdapter(List<DummyModel> dummyModelList) {
        this.dummyModelList = dummyModelList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row gets parent's layout params
        // but RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        DummyModel model = dummyModelList.get(position);
        // Only the title is written on each bind. A null model or list entry outside the range
        // throws here.
        holder.txtCheatLines.setText(model.getTitle());
    }

    @Override
    public int getItemCount() {
        return dummyModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtCheatLines)
        TextView txtCheatLines;
        @BindView(R.id.imgLocked)
        ImageView imgLocked;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
