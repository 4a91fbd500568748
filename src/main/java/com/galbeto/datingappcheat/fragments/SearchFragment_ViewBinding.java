/*
 * Binds SearchFragment's annotated view fields to the views of an inflated layout and clears them
 * again. The constructor looks up each view by id with findRequiredViewAsType, which fails if a
 * view is missing or of the wrong type. It also keeps the fragment as target. unbind nulls those
 * same fields and drops the target, so each binding can be released only once.
 */
package com.galbeto.datingappcheat.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbeto.datingappcheat.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when this id is missing from the
    // layout or holds another view type.
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.inputSearch, "field 'inputSearch'", EditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
    target.materialProgress = Utils.findRequiredViewAsType(source, R.id.material_progress, "field 'materialProgress'", RelativeLayout.class);
    target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recyclerSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // Guards the single-use rule: a second unbind on the same binding throws instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same seven fields the constructor set, so the fragment holds no views after its
    // view is destroyed.
    target.imgSearch = null;
    target.inputSearch = null;
    target.rlSearch = null;
    target.progressBar = null;
    target.txtProgress = null;
    target.materialProgress = null;
    target.recyclerSearch = null;
  }
}
