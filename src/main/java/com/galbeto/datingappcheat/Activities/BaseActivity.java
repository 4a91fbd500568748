package com.galbeto.datingappcheat.Activities;

import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galbeto.datingappcheat.R;
import com.galbeto.datingappcheat.utility.PurchaseConstants;

import java.util.ArrayList;
import java.util.List;

import stubs.store.AppStore;

/**
 * The activity the screens run in: the purchase, the options menu with copy and favourite, toasts
 * and the fab.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Told whether a purchase went through.
     */
    public interface OnNotifyPurchaseListener {
        void onPurchased(boolean isPurchased);
    }

    /**
     * Held for the activity's lifetime. A fragment is told only while it is added.
     */
    private final List<OnNotifyPurchaseListener> purchaseListeners = new ArrayList<>();
    private Menu menu;

    /**
     * Registers a screen to be told of purchases. Every screen that registered is told while it
     * is added, so each list on show redraws its locks, and a screen that was left is not told.
     */
    public void setOnPurchaseCompleteListener(OnNotifyPurchaseListener listener) {
        // A screen whose view is created again registers again, but it is kept once, so it is
        // never told twice.
        if (!purchaseListeners.contains(listener)) {
            purchaseListeners.add(listener);
        }
    }

    /**
     * Buys the cheats item from the store and sets the purchase flag from its answer; the
     * listeners are told, and the user too when the purchase did not go through.
     */
    public void purchaseCheats() {
        boolean purchased = AppStore.buy(PurchaseConstants.CHEATS_PRODUCT_ID);
        // The flag is set before any listener runs, so listeners and later taps read the new
        // value.
        PurchaseConstants.isCheatsPurchased = purchased;
        // The loop runs over a copy, so a listener may register while it is being told.
        for (OnNotifyPurchaseListener listener : new ArrayList<>(purchaseListeners)) {
            // A listener that is not a fragment is always told.
            if (!(listener instanceof Fragment) || ((Fragment) listener).isAdded()) {
                listener.onPurchased(purchased);
            }
        }
        if (!purchased) {
            showToast(getString(R.string.MSG_NOT_PURCHASED));
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the options menu, after asking for it to be prepared again when invalidate is true.
     */
    public Menu invalidate(boolean invalidate) {
        if (invalidate) {
            invalidateOptionsMenu();
        }
        return menu;
    }

    /**
     * Shows the fab, which starts the purchase, where the layout has one.
     */
    public void showFab() {
        setFabVisibility(View.VISIBLE);
    }

    public void hideFab() {
        setFabVisibility(View.GONE);
    }

    private void setFabVisibility(int visibility) {
        // The fab is looked up on each call; a layout without R.id.fab leaves this a no-op.
        View fab = findViewById(R.id.fab);
        if (fab != null) {
            fab.setVisibility(visibility);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Kept so invalidate can return it. It is null until the menu is first created.
        this.menu = menu;
        return true;
    }

    /**
     * Copy and favourite stay hidden until a screen's own onPrepareOptionsMenu shows them.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Both ids must be in menu_main, since findItem gives null for an id the menu lacks.
        menu.findItem(R.id.action_copy).setVisible(false);
        menu.findItem(R.id.action_favorite).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }
}
