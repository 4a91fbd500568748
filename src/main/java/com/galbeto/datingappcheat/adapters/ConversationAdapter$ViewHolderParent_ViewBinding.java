/*
 * Fills the three view fields of a ConversationAdapter.ViewHolderParent from one group row view
 * and can clear them again. Each view is looked up by id in source and assigned to the holder, and
 * unbind nulls the same fields. Calling unbind a second time throws.
 */
package com.galbeto.datingappcheat.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbeto.datingappcheat.R;

public class ConversationAdapter$ViewHolderParent_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, so later calls can tell the bindings are
   * gone.
   */
  private ConversationAdapter.ViewHolderParent target;

  @UiThread
  public ConversationAdapter$ViewHolderParent_ViewBinding(ConversationAdapter.ViewHolderParent target,
      View source) {
    this.target = target;

    target.listGroupItem = Utils.findRequiredViewAsType(source, R.id.listGroupItem, "field 'listGroupItem'", TextView.class);
    // itemArrow bound here is the view that ConversationAdapter passes to its expand and collapse
    // callbacks.
    target.itemArrow = Utils.findRequiredViewAsType(source, R.id.itemArrow, "field 'itemArrow'", ImageView.class);
    target.rootItemGroup = Utils.findRequiredViewAsType(source, R.id.rootItemGroup, "field 'rootItemGroup'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationAdapter.ViewHolderParent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listGroupItem = null;
    target.itemArrow = null;
    target.rootItemGroup = null;
  }
}
