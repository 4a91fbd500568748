/*
 * Shows a server-supplied catalog of conversation items as a six-group expandable list, and sends
 * each tapped item either to a message screen or to a purchase prompt. The prompt is used when the
 * item is marked locked and the cheats purchase is absent. onCreateView requests the catalog
 * through the shared RetrofitManager; onSuccess parses the GET_CONVERSATIONS reply, and
 * prepareData splits it into six typed lists keyed by fixed header titles for ConversationAdapter.
 * A locked tap first requests GET_DIALOG_MSG, caches the title and message, and shows a dialog
 * whose acceptance starts the purchase on the host BaseActivity. The host must be both a
 * BaseActivity and an AppCompatActivity, because both casts are unchecked.
 */
package com.galbeto.datingappcheat.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galbeto.datingappcheat.Activities.BaseActivity;
import com.galbeto.datingappcheat.R;
import com.galbeto.datingappcheat.adapters.ConversationAdapter;
import com.galbeto.datingappcheat.interfaces.ExpandableCallback;
import com.galbeto.datingappcheat.interfaces.OnDialogDismiss;
import com.galbeto.datingappcheat.models.APIError;
import com.galbeto.datingappcheat.models.conversation.Compliment;
import com.galbeto.datingappcheat.models.conversation.ConversationModel;
import com.galbeto.datingappcheat.models.conversation.Date;
import com.galbeto.datingappcheat.models.conversation.GettingHerNumber;
import com.galbeto.datingappcheat.models.conversation.Miscellaneou;
import com.galbeto.datingappcheat.models.conversation.PersonalDetail;
import com.galbeto.datingappcheat.models.conversation.RecoveryAndNegativity;
import com.galbeto.datingappcheat.models.conversation.Result;
import com.galbeto.datingappcheat.models.dialog.DialogMsgModel;
import com.galbeto.datingappcheat.retrofit.RequestListener;
import com.galbeto.datingappcheat.retrofit.RetrofitManager;
import com.galbeto.datingappcheat.utility.Constants;
import com.galbeto.datingappcheat.utility.Dialogs;
import com.galbeto.datingappcheat.utility.PurchaseConstants;
import com.galbeto.datingappcheat.utility.Util;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Network replies, purchase results and child taps all arrive on this one instance, so the typed
 * lists, the header map and the cached dialog text are shared by those callbacks.
 */
public class ConversationFragment extends Fragment implements RequestListener, ExpandableCallback, ExpandableListView.OnChildClickListener, BaseActivity.OnNotifyPurchaseListener {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txt_progress)
    TextView txtProgress;
    @BindView(R.id.material_progress)
    RelativeLayout materialProgress;
    @BindView(R.id.expandConverList)
    ExpandableListView expandConversationList;
    /**
     * Holds what ButterKnife.bind returned in onCreateView; onDestroyView calls unbind on it,
     * which sets the four bound view fields back to null.
     */
    Unbinder unbinder;
    private RetrofitManager retrofitManager = null;
    private ArrayList<String> headerList;
    /**
     * Maps each header title to its typed list; group position i uses headerList.get(i) as the
     * key, so the header order and the put order in prepareData must agree.
     */
    private HashMap<String, ArrayList<?>> listDataChild = null;
    private ArrayList<Miscellaneou> miscellaneousList;
    private ArrayList<Compliment> complimentsList;
    private ArrayList<Date> datesList;
    private ArrayList<GettingHerNumber> gettingHerNumberList;
    private ArrayList<PersonalDetail> personalDetailList;
    private ArrayList<RecoveryAndNegativity> recoveryAndNegativityList;
    /**
     * Parsed conversations result; prepareData reads all six lists from it, so onSuccess must set
     * it before that call.
     */
    private Result conversationParentModel = null;
    private ArrayList<Result> conversationHeadList, conversationChildList;
    private int mGroupPos;
    private ConversationAdapter mConversationAdapter;
    private ArrayList<com.galbeto.datingappcheat.models.dialog.Result> dialogMsgList;
    /**
     * Both stay null until the first dialog-message reply; onChildClick fetches only while both
     * are null, so later locked taps reuse the cached text.
     */
    private String strDialogMsg = null, strDialogTitle = null;
    /**
     * Codes compared against each item's luid after trim and a case-insensitive match; only LOCK
     * changes behaviour in this class.
     */
    private final String LOCK = "1";
    private final String UNLOCK = "2";
    private final String UNLOCK_TEMP = "0";

    public static ConversationFragment newInstance() {
        return new ConversationFragment();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, Android would not call onPrepareOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);
        retrofitManager = RetrofitManager.getInstance();
    }

    /**
     * Registers this fragment for purchase results; the unchecked cast throws ClassCastException
     * if the host activity is not a BaseActivity.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).setOnPurchaseCompleteListener(this);
    }

    /**
     * After a successful purchase, rebinds the rows of an already built adapter; a failed
     * purchase, or no adapter yet, leaves the list as it is.
     */
    @Override
    public void onPurchased(boolean isSuccess) {
        if (isSuccess) {
            if (mConversationAdapter != null) {
                mConversationAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation, container, false);
        // Starts the catalog request each time a view is created, so coming back to this fragment
        // from the back stack loads the list again.
        fetchConversationDetail();
        unbinder = ButterKnife.bind(this, view);
        // Child taps go to onChildClick; the expand and collapse listeners below are empty, so
        // groups keep the default toggle behaviour.
        expandConversationList.setOnChildClickListener(this);

        //Listview Group click listener
        expandConversationList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        expandConversationList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });
        return view;
    }

    private void fetchConversationDetail() {
        // The reply comes back to this fragment's RequestListener methods tagged
        // GET_CONVERSATIONS, which onSuccess uses to pick the model class.
        retrofitManager.getConversationList(this, getActivity(), Constants.API_TYPE.GET_CONVERSATIONS, false);
    }


    @Override
    public void onSuccess(Response<ResponseBody> response, Constants.API_TYPE apiType) {
        // Any exception here, such as a null body or malformed JSON, ends the handler and leaves
        // the screen unchanged.
        try {
            // An OkHttp body can be read only once, so it is read into a string before the apiType
            // branch chooses the parser.
            String json = response.body().string();
            if (apiType == Constants.API_TYPE.GET_CONVERSATIONS) {
                ConversationModel conversationModel = new Gson().fromJson(json, ConversationModel.class);
                this.conversationParentModel = conversationModel.getResult();
                prepareData();
            } else if (apiType == Constants.API_TYPE.GET_DIALOG_MSG) {
                DialogMsgModel dialogMsgModel = new Gson().fromJson(json, DialogMsgModel.class);
                // The cast assumes getResult returns an ArrayList; getMsgFromList then reads the
                // list and opens the dialog.
                this.dialogMsgList = (ArrayList<com.galbeto.datingappcheat.models.dialog.Result>) dialogMsgModel.getResult();
                getMsgFromList();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The home item pops the top entry off the activity back stack; every other item
                // falls through to the default handling.
                getActivity().getSupportFragmentManager().popBackStack();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onFailure(Response<ResponseBody> response, Constants.API_TYPE apiType) {

    }

    @Override
    public void onApiException(APIError error, Response<ResponseBody> response, Constants.API_TYPE apiType) {

    }

    /*to prepare list for expandable list view*/
    public void prepareData() {
        // Must run first, because the six puts below read headerList by index 0 to 5.
        prepareHeadList();
        complimentsList = (ArrayList<Compliment>) conversationParentModel.getCompliments();
        datesList = (ArrayList<Date>) conversationParentModel.getDate();
        gettingHerNumberList = (ArrayList<GettingHerNumber>) conversationParentModel.getGettingHerNumber();
        personalDetailList = (ArrayList<PersonalDetail>) conversationParentModel.getPersonalDetails();
        miscellaneousList = (ArrayList<Miscellaneou>) conversationParentModel.getMiscellaneous();
        recoveryAndNegativityList = (ArrayList<RecoveryAndNegativity>) conversationParentModel.getRecoveryAndNegativity();

        // Example: index 2 is "Compliments", so complimentsList is stored under it, the same list
        // onChildClick reads for groupPosition 2.
        listDataChild = new HashMap<>();
        listDataChild.put(headerList.get(0), miscellaneousList);
        listDataChild.put(headerList.get(1), personalDetailList);
        listDataChild.put(headerList.get(2), complimentsList);
        listDataChild.put(headerList.get(3), gettingHerNumberList);
        listDataChild.put(headerList.get(4), datesList);
        listDataChild.put(headerList.get(5), recoveryAndNegativityList);

        // Here the map always holds six keys, so the adapter is built whenever the catalog parsed;
        // a null typed list is still stored as a value, since HashMap allows it.
        if (listDataChild != null && !listDataChild.isEmpty()) {
            mConversationAdapter = new ConversationAdapter(getActivity(), headerList, listDataChild, this);
            expandConversationList.setAdapter(mConversationAdapter);
            hideLayoutProgress();
        }
    }

    /*To prepare Expandable list Header*/
    private void prepareHeadList() {
        // This order fixes group positions 0 to 5, and prepareData and onChildClick both depend on
        // it.
        headerList = new ArrayList<>();
        headerList.add("Miscellaneous");
        headerList.add("Personal Details");
        headerList.add("Compliments");
        headerList.add("Getting Her Number");
        headerList.add("Date");
        headerList.add("Recovery and Negativity");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; any callback that arrives later finds them null.
        unbinder.unbind();
    }

    /**
     * Exceptions, such as a view field still null before binding, are printed instead of thrown.
     */
    public void showLayoutProgress() {
        try {
            materialProgress.setVisibility(View.VISIBLE);
            txtProgress.setText(R.string.MSG_ITEMS);
            expandConversationList.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideLayoutProgress() {
        try {
            materialProgress.setVisibility(View.GONE);
            expandConversationList.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // findItem assumes the menu built by the activity defines both ids; both actions are
        // hidden on this screen.
        menu.findItem(R.id.action_copy).setVisible(false);
        menu.findItem(R.id.action_favorite).setVisible(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the activity's main toolbar as the action bar with this screen's title; the up
        // arrow is off, though onOptionsItemSelected still handles home.
        Toolbar toolbar = getActivity().findViewById(R.id.toolbarMain);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.CONVERSATION);
    }

    /**
     * These ExpandableCallback hooks receive the group view and its position; here they do
     * nothing.
     */
    @Override
    public void onGroupExpand(View view, int groupPos) {
    }

    @Override
    public void onGroupCollapse(View view, int groupPos) {
    }

    /**
     * Rotates the view about its centre from 360 to 180 degrees over 300 ms; fillAfter keeps it at
     * 180 degrees after the animation ends.
     */
    private void animateExpand(View view) {
        view.clearAnimation();
        final RotateAnimation rotate =
                new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        view.setAnimation(rotate);
    }

    /**
     * The reverse turn, 180 to 360 degrees over 300 ms, which brings the view back upright.
     */
    private void animateCollapse(View view) {
        view.clearAnimation();
        final RotateAnimation rotate =
                new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        view.setAnimation(rotate);
    }


    /*Function to handle onclick event of expandable ListView*/
    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        // If groupPosition is outside 0 to 5, strLuid stays empty, fails the LOCK test and takes
        // the else branch.
        String strLuid = "";
        if (groupPosition == 0) {
            strLuid = miscellaneousList.get(childPosition).getLuid();
        } else if (groupPosition == 1) {
            strLuid = personalDetailList.get(childPosition).getLuid();

        } else if (groupPosition == 2) {
            strLuid = complimentsList.get(childPosition).getLuid();

        } else if (groupPosition == 3) {
            strLuid = gettingHerNumberList.get(childPosition).getLuid();

        } else if (groupPosition == 4) {
            strLuid = datesList.get(childPosition).getLuid();

        } else if (groupPosition == 5) {
            strLuid = recoveryAndNegativityList.get(childPosition).getLuid();

        }
        // Example: luid " 1 " trims to "1" and matches LOCK, so without the purchase the tap opens
        // the dialog; luid "2" or "0" opens the messages.
        if (strLuid.trim().equalsIgnoreCase(LOCK) && !PurchaseConstants.isCheatsPurchased) {
            // On the first locked tap, getMsgFromList shows the dialog once the reply arrives.
            if (strDialogMsg == null && strDialogTitle == null) {
                fetchDialogMsg();
            } else {
                showMessageDialog();
            }
        } else {
            // Passes the tapped group's whole list and the child index, then replaces the
            // R.id.container content with the message screen.
            MessagesFragment fragment = MessagesFragment.newInstance(listDataChild.get(headerList.get(groupPosition)), childPosition);
            if (fragment != null) {
                Util.replaceFragment(getActivity(), fragment, null, fragment.getClass().getSimpleName(), R.id.container);
            }
        }
        // Returning false tells ExpandableListView the click was not consumed.
        return false;
    }

    private void fetchDialogMsg() {
        // The reply comes back to onSuccess tagged GET_DIALOG_MSG.
        retrofitManager.getDialogMessage(this, getActivity(), Constants.API_TYPE.GET_DIALOG_MSG, true);
    }

    public void getMsgFromList() {
        // Each pass overwrites both fields, so with entries A and B the dialog uses B's text; an
        // empty list keeps the old values, which are null on the first fetch.
        for (int i = 0; i < dialogMsgList.size(); i++) {
            strDialogMsg = dialogMsgList.get(i).getMessage();
            strDialogTitle = dialogMsgList.get(i).getTitle();
        }
        showMessageDialog();
    }

    private void showMessageDialog() {
        // If the user accepts, the host starts the purchase, and its result comes back through
        // onPurchased; if not, nothing happens.
        OnDialogDismiss onDialogDismiss = new OnDialogDismiss() {
            @Override
            public void OnDismissed(boolean isAccepted) {
                if (isAccepted) {
                    /*Purchase cheat button click*/
                    ((BaseActivity) getActivity()).purchaseCheats();
                }
            }
        };
        Dialogs.purchaseContinueWithListener(getActivity(), strDialogTitle, strDialogMsg, onDialogDismiss);
    }

    /**
     * Sorts in place, comparing sortOrder as text without case, so "10" sorts before "9"; a null
     * sortOrder on the first argument throws NullPointerException.
     */
    private void sortArraylist(ArrayList<com.galbeto.datingappcheat.models.all.Result> al_AllItems) {

        //Sorting arraylist
        Collections.sort(al_AllItems, new Comparator<com.galbeto.datingappcheat.models.all.Result>() {
            @Override
            public int compare(com.galbeto.datingappcheat.models.all.Result o1, com.galbeto.datingappcheat.models.all.Result o2) {
                return o1.getSortOrder().compareToIgnoreCase(o2.getSortOrder());
            }
        });
    }
}
