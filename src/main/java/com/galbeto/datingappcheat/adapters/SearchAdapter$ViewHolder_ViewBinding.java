/*
 * Fills the three view fields of a SearchAdapter.ViewHolder from one item view and can clear them
 * again. The constructor looks each view up by id in source, and unbind nulls the same fields.
 * unbind may be called once.
 */
package com.galbeto.datingappcheat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbeto.datingappcheat.R;

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind nulls this, and a later unbind then throws.
   */
  private SearchAdapter.ViewHolder target;

  @UiThread
  public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws rather than storing null if the id is missing from source or the view is not of the
    // asked type.
    target.txtCheatLines = Utils.findRequiredViewAsType(source, R.id.txtCheatLines, "field 'txtCheatLines'", TextView.class);
    target.imgLocked = Utils.findRequiredViewAsType(source, R.id.imgLocked, "field 'imgLocked'", ImageView.class);
    target.rootItem = Utils.findRequiredViewAsType(source, R.id.rootItem, "field 'rootItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCheatLines = null;
    target.imgLocked = null;
    target.rootItem = null;
  }
}
