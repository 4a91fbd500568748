/*
 * Fills the three view fields of an AllOpenersAdapter.ViewHolder from one item view and can clear
 * them again. The constructor looks up each view by id inside source and writes it straight into
 * the holder. unbind nulls the same fields and can run only once per instance.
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

public class AllOpenersAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, and that null is how a second unbind call
   * is detected.
   */
  private AllOpenersAdapter.ViewHolder target;

  @UiThread
  public AllOpenersAdapter$ViewHolder_ViewBinding(AllOpenersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws instead of leaving a field null if the id is absent from source or the
    // view has another type.
    target.txtCheatLines = Utils.findRequiredViewAsType(source, R.id.txtCheatLines, "field 'txtCheatLines'", TextView.class);
    target.imgLocked = Utils.findRequiredViewAsType(source, R.id.imgLocked, "field 'imgLocked'", ImageView.class);
    target.rootItem = Utils.findRequiredViewAsType(source, R.id.rootItem, "field 'rootItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOpenersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCheatLines = null;
    target.imgLocked = null;
    target.rootItem = null;
  }
}
