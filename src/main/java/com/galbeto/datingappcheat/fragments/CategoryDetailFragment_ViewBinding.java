/*
 * Fills CategoryDetailFragment's four view fields from the inflated view in its constructor and
 * nulls them again in unbind. Because it assigns them directly from outside the class, those
 * fields cannot be private.
 */
package com.galbeto.datingappcheat.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbeto.datingappcheat.R;

/**
 * Binding used when ButterKnife.bind is called on CategoryDetailFragment, over fragment_all.
 */
public class CategoryDetailFragment_ViewBinding implements Unbinder {
  private CategoryDetailFragment target;

  @UiThread
  public CategoryDetailFragment_ViewBinding(CategoryDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.materialProgress = Utils.findRequiredViewAsType(source, R.id.material_progress, "field 'materialProgress'", RelativeLayout.class);
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryDetailFragment target = this.target;
    // The target is dropped on the first unbind, so a second call throws; onDestroyView must
    // unbind exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.materialProgress = null;
    target.txtProgress = null;
    target.progressBar = null;
  }
}
