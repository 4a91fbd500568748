/*
 * Feeds an expandable list from a list of header titles and a map from each title to its child
 * items, which may be any of six conversation model types. Group rows show the title in bold.
 * Child rows show the child's title, a striped background and a lock icon set from its luid code
 * and PurchaseConstants.isCheatsPurchased. getGroupView records each group's holder by position in
 * groupHolders, and the expand and collapse hooks read it there to hand that group's arrow view to
 * the ExpandableCallback. Both kinds of row reuse views through a holder stored as the view's tag.
 */
package com.galbeto.datingappcheat.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbeto.datingappcheat.R;
import com.galbeto.datingappcheat.interfaces.ExpandableCallback;
import com.galbeto.datingappcheat.models.conversation.Compliment;
import com.galbeto.datingappcheat.models.conversation.Date;
import com.galbeto.datingappcheat.models.conversation.GettingHerNumber;
import com.galbeto.datingappcheat.models.conversation.Miscellaneou;
import com.galbeto.datingappcheat.models.conversation.PersonalDetail;
import com.galbeto.datingappcheat.models.conversation.RecoveryAndNegativity;
import com.galbeto.datingappcheat.utility.PurchaseConstants;

import java.util.ArrayList;
import java.util.HashMap;

public class ConversationAdapter extends BaseExpandableListAdapter {

    /**
     * Luid codes, compared after trimming and ignoring case: "1" shows the lock, while "2" and "0"
     * hide it.
     */
    private final String LOCK = "1";
    private final String UNLOCK = "2";
    private final String UNLOCK_TEMP = "0";

    private ArrayList<String> headerList; // header titles
    // child items keyed by header title
    private HashMap<String, ArrayList<?>> listDataChild;
    private Context mContext;
    private ExpandableCallback mExpandableCallback;

    public ConversationAdapter(Context context, ArrayList<String> headerList, HashMap<String, ArrayList<?>> listDataChild, ExpandableCallback callback) {
        this.mContext = context;
        this.headerList = headerList;
        this.listDataChild = listDataChild;
        this.mExpandableCallback = callback;
    }

    @Override
    public int getGroupCount() {
        return this.headerList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws NullPointerException if the title at groupPosition has no entry in listDataChild.
        // Every header therefore needs a list, and an empty list gives zero children.
        return this.listDataChild.get(this.headerList.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.headerList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the raw child object, whose concrete type getChildView works out with
        // instanceof.
        return this.listDataChild.get(this.headerList.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they shift when the lists change. This matches the false
        // returned by hasStableIds.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Points to the holder of whichever group view was bound last.
     */
    ViewHolderParent holderParent = null;
    /**
     * The holder last bound for each group position, so that the expand and collapse callbacks
     * pass the arrow of the group at groupPosition.
     */
    private final SparseArray<ViewHolderParent> groupHolders = new SparseArray<>();

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        // The superclass is called before the callback. The group's view must already be bound by
        // an earlier getGroupView call, or this line throws.
        mExpandableCallback.onGroupExpand(groupHolders.get(groupPosition).itemArrow, groupPosition);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        // Hands the callback the arrow ImageView of this group along with its position, after the
        // superclass has processed the collapse.
        mExpandableCallback.onGroupCollapse(groupHolders.get(groupPosition).itemArrow, groupPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final String headerTitle = (String) getGroup(groupPosition);
        holderParent = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so layout params declared on the root of
            // conversation_parent_item are not applied.
            convertView = inflater.inflate(R.layout.conversation_parent_item, null);

            holderParent = new ViewHolderParent(convertView);
            // The holder travels with the view as its tag, so a recycled convertView gives back
            // its views without another lookup.
            convertView.setTag(holderParent); // View Holder
        } else {
            holderParent = (ViewHolderParent) convertView.getTag();
        }
        // Stored on every call, not only when inflating, because a reused view may now be drawn
        // for a different group position.
        groupHolders.put(groupPosition, holderParent);

        // Every group row gets the same background and bold title. The arrow's look is left to the
        // ExpandableCallback.
        holderParent.rootItemGroup.setBackgroundResource(R.color.veryLightPrimary);
        holderParent.listGroupItem.setTypeface(null, Typeface.BOLD);
        holderParent.listGroupItem.setText(headerTitle);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // Throws if groupPosition has no child list, in the same way as getChildrenCount.
        final Object childObject = getChild(groupPosition, childPosition);

        ViewHolderChild holderChild = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.conversation_child_item, null);

            holderChild = new ViewHolderChild(convertView);
            convertView.setTag(holderChild); // View Holder
        } else {
            holderChild = (ViewHolderChild) convertView.getTag();
        }

        // childPosition restarts at 0 in each group, so the first child of every group is grey and
        // the stripes restart under each header.
        if (childPosition % 2 == 0) {
            holderChild.rootItem.setBackgroundResource(R.color.colorRecyclerAlternateGrey);
        } else {
            holderChild.rootItem.setBackgroundResource(R.color.colorRecyclerAlternate);
        }

        // The six model types share no common type here, so each is cast separately to reach
        // getItemTitle and getLuid. Any other type leaves the recycled row's text and icon
        // unchanged.
        if (childObject instanceof Compliment) {
            Compliment childItem = (Compliment) childObject;
            holderChild.childListItem.setText(childItem.getItemTitle());
            checkIsLocked(childItem.getLuid(), holderChild.imgLocked);
        } else if (childObject instanceof Miscellaneou) {
            Miscellaneou childItem = (Miscellaneou) childObject;
            holderChild.childListItem.setText(childItem.getItemTitle());
            checkIsLocked(childItem.getLuid(), holderChild.imgLocked);
        } else if (childObject instanceof PersonalDetail) {
            PersonalDetail childItem = (PersonalDetail) childObject;
            holderChild.childListItem.setText(childItem.getItemTitle());
            checkIsLocked(childItem.getLuid(), holderChild.imgLocked);
        } else if (childObject instanceof Date) {
            Date childItem = (Date) childObject;
            holderChild.childListItem.setText(childItem.getItemTitle());
            checkIsLocked(childItem.getLuid(), holderChild.imgLocked);
        } else if (childObject instanceof GettingHerNumber) {
            GettingHerNumber childItem = (GettingHerNumber) childObject;
            holderChild.childListItem.setText(childItem.getItemTitle());
            checkIsLocked(childItem.getLuid(), holderChild.imgLocked);
        } else if (childObject instanceof RecoveryAndNegativity) {
            RecoveryAndNegativity childItem = (RecoveryAndNegativity) childObject;
            holderChild.childListItem.setText(childItem.getItemTitle());
            checkIsLocked(childItem.getLuid(), holderChild.imgLocked);
        }
        return convertView;
    }

    /**
     * Sets the lock icon from the luid code: "1" shows it, "2" or "0" hides it, and any other code
     * leaves the current visibility. A set PurchaseConstants.isCheatsPurchased then hides it in
     * every case. A null luid throws NullPointerException, and the method returns false whatever
     * happens.
     */
    private boolean checkIsLocked(String luid, ImageView imgLocked) {
        if (luid.trim().equalsIgnoreCase(LOCK)) {
            imgLocked.setVisibility(View.VISIBLE);
        } else if (luid.trim().equalsIgnoreCase(UNLOCK) || luid.trim().equalsIgnoreCase(UNLOCK_TEMP)) {
            imgLocked.setVisibility(View.GONE);
        }

        if (PurchaseConstants.isCheatsPurchased) {
            imgLocked.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so child clicks reach the list's child click listener.
        return true;
    }

    /**
     * Views of one child row. They are found once when the row is inflated and then reached
     * through the row's tag.
     */
    static class ViewHolderChild {
        @BindView(R.id.childListItem)
        TextView childListItem;
        @BindView(R.id.imgLocked)
        ImageView imgLocked;
        @BindView(R.id.rootItem)
        LinearLayout rootItem;

        ViewHolderChild(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of one group row. itemArrow is the view the expand and collapse callbacks receive.
     */
    static class ViewHolderParent {
        @BindView(R.id.listGroupItem)
        TextView listGroupItem;
        @BindView(R.id.itemArrow)
        ImageView itemArrow;
        @BindView(R.id.rootItemGroup)
        FrameLayout rootItemGroup;

        ViewHolderParent(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
