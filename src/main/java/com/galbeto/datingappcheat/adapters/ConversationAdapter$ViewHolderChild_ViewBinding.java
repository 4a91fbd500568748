/*
 * Fills the three view fields of a ConversationAdapter.ViewHolderChild from one child row view and
 * can clear them again. Each lookup finds the view by id in source and stores it in the holder.
 * unbind nulls those fields and may run only once.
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

public class ConversationAdapter$ViewHolderChild_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, so a second unbind throws
   * IllegalStateException.
   */
  private ConversationAdapter.ViewHolderChild target;

  @UiThread
  public ConversationAdapter$ViewHolderChild_ViewBinding(ConversationAdapter.ViewHolderChild target,
      View source) {
    this.target = target;

    // Throws rather than leaving the field null if the id is missing or the view is not the
    // requested type.
    target.childListItem = Utils.findRequiredViewAsType(source, R.id.childListItem, "field 'childListItem'", TextView.class);
    target.imgLocked = Utils.findRequiredViewAsType(source, R.id.imgLocked, "field 'imgLocked'", ImageView.class);
    target.rootItem = Utils.findRequiredViewAsType(source, R.id.rootItem, "field 'rootItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationAdapter.ViewHolderChild target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childListItem = null;
    target.imgLocked = null;
    target.rootItem = null;
  }
}
