/*
 * Hosts the pager of top-level pages and the purchase fab, and implements OnActivityNotified so
 * pushed screens can pop themselves, show or hide the action bar and set its title. onCreate
 * inflates the layout, makes the toolbar the action bar, gives the pager its adapter and wires the
 * fab to purchaseCheats from BaseActivity. A back-stack listener puts the bar, title and fab back
 * to their page state whenever the container no longer holds a MessagesFragment, and iAmDone's pop
 * is what usually fires it.
 */
package com.galbeto.datingappcheat.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galbeto.datingappcheat.R;
import com.galbeto.datingappcheat.fragments.AllFragment;
import com.galbeto.datingappcheat.fragments.CategoriesFragment;
import com.galbeto.datingappcheat.fragments.ConversationFragment;
import com.galbeto.datingappcheat.fragments.FavoritesFragment;
import com.galbeto.datingappcheat.fragments.MessagesFragment;
import com.galbeto.datingappcheat.fragments.SearchFragment;
import com.galbeto.datingappcheat.fragments.ThanksFragment;
import com.galbeto.datingappcheat.interfaces.OnActivityNotified;

/**
 * The launcher: the pages All, Categories, Conversation, Favorites, Search and Thanks in a pager,
 * under the toolbar. Screens opened from a page go into the container, over the pager.
 */
public class MainActivity extends BaseActivity implements OnActivityNotified {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The toolbar becomes the support action bar here, and showActionbar, hideActionbar and
        // setTitle below all go through it.
        setSupportActionBar(findViewById(R.id.toolbarMain));
        ((ViewPager) findViewById(R.id.pager)).setAdapter(new PagesAdapter(getSupportFragmentManager()));
        // activity_main must contain R.id.fab, since the click listener is set on it with no null
        // check.
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseCheats();
            }
        });
        // Back from the messages screen: the bar it hid comes back and the fab goes.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // This runs on every back-stack change, pushes included: after pushing a
                // MessagesFragment the container holds it and the reset is skipped, while popping
                // back to a page leaves the container empty, findFragmentById returns null, the
                // instanceof test fails and the reset runs.
                if (!(getSupportFragmentManager().findFragmentById(R.id.container) instanceof MessagesFragment)) {
                    hideFab();
                    showActionbar();
                    // The up arrow is turned off as well, because a page at the top level has
                    // nowhere to go up to.
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    setTitle(getString(R.string.app_name));
                }
            }
        });
    }

    @Override
    public void iAmDone() {
        // popBackStack is asynchronous, so the back-stack listener in onCreate runs once the pop
        // has completed, not during this call.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showActionbar() {
        getSupportActionBar().show();
    }

    @Override
    public void hideActionbar() {
        getSupportActionBar().hide();
    }

    @Override
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    /**
     * The pages, with the legacy behaviour that tells each page through setUserVisibleHint when
     * it is shown.
     */
    private class PagesAdapter extends FragmentPagerAdapter {

        /**
         * The titles are read when the adapter is built inside onCreate, after super.onCreate, so
         * resources are ready; getCount follows this array, so six entries show all six pages and
         * any position past 4 gets ThanksFragment.
         */
        private final String[] titles = getResources().getStringArray(R.array.page_titles);

        PagesAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment
            // for that position yet, so each factory runs once per page rather than each time the
            // page is shown.
            switch (position) {
                case 0:
                    return AllFragment.newInstance(null, null);
                case 1:
                    return CategoriesFragment.newInstance();
                case 2:
                    return ConversationFragment.newInstance();
                case 3:
                    return FavoritesFragment.newInstance(null, null);
                case 4:
                    return SearchFragment.newInstance();
                default:
                    return ThanksFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
