/*
 * Callback reporting that a group's view, at its position, expanded or collapsed.
 */
package com.galbeto.datingappcheat.interfaces;

import android.view.View;

public interface ExpandableCallback {
    void onGroupExpand(View groupView, int groupPosition);

    void onGroupCollapse(View groupView, int groupPosition);
}
