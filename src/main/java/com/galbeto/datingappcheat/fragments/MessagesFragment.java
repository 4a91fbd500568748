/*
 * Shows one suggested message at a time from a list passed in through the fragment arguments, with
 * arrow buttons that step through the list and wrap at both ends. newInstance stores the list
 * under a key chosen by the class of its first element, onCreate reads it back into one of several
 * typed lists, and onViewCreated renders the item at selectedPos through setUpData, which also
 * decides whether the item is locked. Each arrow click moves selectedPos, re-renders the item and
 * plays a circular reveal over both text views. Copy and favorite menu actions send the current
 * item's id through RetrofitManager, whose callbacks come back to this fragment and show the
 * result in a dialog. A successful purchase reported by BaseActivity re-renders the current item.
 */
package com.galbeto.datingappcheat.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.galbeto.datingappcheat.interfaces.OnActivityNotified;
import com.galbeto.datingappcheat.models.APIError;
import com.galbeto.datingappcheat.models.all.Result;
import com.galbeto.datingappcheat.models.conversation.Compliment;
import com.galbeto.datingappcheat.models.conversation.Date;
import com.galbeto.datingappcheat.models.conversation.GettingHerNumber;
import com.galbeto.datingappcheat.models.conversation.Miscellaneou;
import com.galbeto.datingappcheat.models.conversation.PersonalDetail;
import com.galbeto.datingappcheat.models.conversation.RecoveryAndNegativity;
import com.galbeto.datingappcheat.retrofit.RequestListener;
import com.galbeto.datingappcheat.retrofit.RetrofitManager;
import com.galbeto.datingappcheat.utility.Constants;
import com.galbeto.datingappcheat.utility.Dialogs;
import com.galbeto.datingappcheat.utility.PurchaseConstants;
import com.galbeto.datingappcheat.utility.Util;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Serves as the click listener for both arrows, the request listener for the copy and favorite
 * calls, and the purchase listener registered with BaseActivity.
 */
public class MessagesFragment extends Fragment implements View.OnClickListener, RequestListener, BaseActivity.OnNotifyPurchaseListener {


	/**
	 * Argument keys. Each list type has its own key, and ARG_OPENER_TYPE holds the OpenerType so
	 * that onCreate knows which list key to read.
	 */
	private static final String ARG_FAVORITES_LIST = "fav_list";
	private static final String ARG_SEARCH_LIST = "search_list";
	private static final String ARG_OPENERS_LIST = "openers_list";
	private static final String ARG_CATEGORIES_LIST = "cat_list";
	private static final String ARG_CATEGORY_TYPE = "cat_type";
	private static final String ARG_POSITION = "selected_position";
	private static final String ARG_OPENER_TYPE = "opener_type";

	@BindView(R.id.ll_MessageRoot)
	LinearLayout ll_MessageRoot;

	@BindView(R.id.txtDescription)
	TextView txtDescription;

	/**
	 * The two reveals of the latest arrow click, one for each text view, which are grouped in
	 * mAnimatorSet.
	 */
	private Animator animator;
	private Animator animatorSecond;
	/**
	 * Taken from BaseActivity in onCreateView and replaced by the menu given to
	 * onPrepareOptionsMenu. It can be null, and both showUnlockAll and enableDisableFav check for
	 * that.
	 */
	private Menu menu;
	@BindView(R.id.txtCopyText)
	TextView txtCopyText;
	@BindView(R.id.imgLeft)
	ImageView imgLeft;
	@BindView(R.id.imgRight)
	ImageView imgRight;
	@BindView(R.id.webAdds)
	WebView webAdds;

	/**
	 * Rebuilt on every arrow click; onDestroyView ends the last one that was started.
	 */
	private AnimatorSet mAnimatorSet;
	/**
	 * Rebuilt by setUpHyperLink on every render that gets past its null checks, and attached to
	 * each reveal set.
	 */
	private Animator.AnimatorListener mAnimatorListener;
	Unbinder unbinder;
	private final String TAG = getClass().getSimpleName();

	/**
	 * An item whose trimmed luid equals this value, ignoring case, is locked until
	 * PurchaseConstants.isCheatsPurchased becomes true.
	 */
	private final String LOCK = "1";
	private final String UNLOCK = "2";
	private final String UNLOCK_TEMP = "0";

	private Activity mActivity;


	/**
	 * onCreate fills only the list that matches mType and leaves the others null, so code that
	 * reads a list must branch on mType first.
	 */
	private ArrayList<Result> openerItemList = null;
	private ArrayList<com.galbeto.datingappcheat.models.tags.Result> categoryItemList = null;
	private ArrayList<com.galbeto.datingappcheat.models.favorites.Result> favItemList = null;
	private ArrayList<com.galbeto.datingappcheat.models.search.Result> searchItemList = null;

	/**
	 * Each screen's own list type: onCreate reads mType from the arguments that newInstance wrote,
	 * and checkSubListType sets mSubCategoryType from the category list, so both survive the
	 * fragment being recreated.
	 */
	OpenerType mType;
	Constants.SUB_CATEGORY_TYPE mSubCategoryType;

	/**
	 * Index of the item on screen. -1 means unset, and the left arrow treats it like 0, jumping to
	 * the last item.
	 */
	private int selectedPos = -1;
	private int currentPos = -1;

	/**
	 * The shared RetrofitManager instance, fetched in onCreate and used for the copy and favorite
	 * requests.
	 */
	private RetrofitManager retrofitManager = null;
	private boolean mCalled;

	public MessagesFragment() {
	}

	/**
	 * The host activity cast to OnActivityNotified, set by whichever onAttach overload runs.
	 */
	private OnActivityNotified mNotifyListener;
	private int catType = -1;

	/**
	 * Action strings for setCopyOrFavoriteToServer. Only COPY is compared (ignoring case), and any
	 * other action toggles the favorite.
	 */
	private final String COPY = "copy";
	private final String FAVORITE = "fav";
	/**
	 * At most one of these lists is set, by checkSubListType, and mSubCategoryType tells which
	 * one.
	 */
	private ArrayList<Miscellaneou> miscellaneousList;
	private ArrayList<PersonalDetail> personalDetailList;
	private ArrayList<Compliment> complimentsList;
	private ArrayList<GettingHerNumber> gettingHerNumberList;
	private ArrayList<Date> datesList;
	private ArrayList<RecoveryAndNegativity> recoveryAndNegativityList;

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param openerList Items to show; the type of the first item decides the opener type.
	 * @param position   Position of the item shown first.
	 * @return A new instance of fragment MessagesFragment.
	 */
	public static MessagesFragment newInstance(ArrayList<?> openerList, int position) {
		MessagesFragment fragment = new MessagesFragment();
		Bundle args = new Bundle();
		// An empty or null list sets neither the list nor the type, so only the position is
		// stored.
		if (openerList != null && !openerList.isEmpty()) {
			// Only the first element is checked, so the list has to hold a single element class.
			// Any class other than the three Result types is treated as a category list.
			if (openerList.get(0) instanceof Result) {
				fragment.mType = OpenerType.All;
				args.putParcelableArrayList(ARG_OPENERS_LIST, (ArrayList<? extends Parcelable>) openerList);
			} else if (openerList.get(0) instanceof com.galbeto.datingappcheat.models.favorites.Result) {
				fragment.mType = OpenerType.FAVORITES;
				args.putParcelableArrayList(ARG_FAVORITES_LIST, (ArrayList<? extends Parcelable>) openerList);
			} else if (openerList.get(0) instanceof com.galbeto.datingappcheat.models.search.Result) {
				fragment.mType = OpenerType.SEARCH;
				args.putParcelableArrayList(ARG_SEARCH_LIST, (ArrayList<? extends Parcelable>) openerList);
			} else {
				fragment.mType = OpenerType.CATEGORIES;
				args.putParcelableArrayList(ARG_CATEGORIES_LIST, (ArrayList<? extends Parcelable>) openerList);
				args.putInt(ARG_POSITION, position);
			}
			args.putSerializable(ARG_OPENER_TYPE, fragment.mType);
		}
		args.putInt(ARG_POSITION, position);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		if (getArguments() != null) {
			// If newInstance received an empty list, no type was stored, so mType is null, no list
			// is loaded, and setUpData later has nothing to show.
			mType = (OpenerType) getArguments().getSerializable(ARG_OPENER_TYPE);
			if (mType == OpenerType.All)
				openerItemList = getArguments().getParcelableArrayList(ARG_OPENERS_LIST);
			else if (mType == OpenerType.FAVORITES)
				favItemList = getArguments().getParcelableArrayList(ARG_FAVORITES_LIST);
			else if (mType == OpenerType.SEARCH)
				searchItemList = getArguments().getParcelableArrayList(ARG_SEARCH_LIST);
			else if (mType == OpenerType.CATEGORIES) {
				catType = getArguments().getInt(Constants.TAG_SUB_CAT_TYPE, 1);
				// checkSubListType also sets mSubCategoryType, which every later CATEGORIES branch
				// depends on.
				checkSubListType(getArguments().getParcelableArrayList(ARG_CATEGORIES_LIST));
			}
			selectedPos = getArguments().getInt(ARG_POSITION);
		}
		Util.DEBUG_LOG(1, TAG, "type is:" + mType);

		retrofitManager = RetrofitManager.getInstance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_messages, container, false);
		unbinder = ButterKnife.bind(this, view);
		// Gives setUpData a menu at the first render, so showUnlockAll can hide or show the copy
		// and favorite items when the menu is not null.
		menu = ((BaseActivity) getActivity()).invalidate(true);

		// Lets long texts scroll inside their TextViews. resetTextviewScroll brings them back to
		// the top whenever the item changes.
		txtDescription.setMovementMethod(new ScrollingMovementMethod());
		txtCopyText.setMovementMethod(new ScrollingMovementMethod());
		imgLeft.setOnClickListener(this);
		imgRight.setOnClickListener(this);

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		// Registers for purchase results before the first render, so a purchase completed while
		// this screen is open re-renders the item through onPurchased.
		super.onViewCreated(view, savedInstanceState);
		((BaseActivity) getActivity()).setOnPurchaseCompleteListener(this);
		if (isAdded())
			setUpData(selectedPos);
	}

	@Override
	public void onPurchased(boolean success) {
		// The lock decision in setUpData reads PurchaseConstants.isCheatsPurchased. Once that flag
		// is set, the re-render replaces the unlock prompt with the item's real text.
		if (success) {
			setUpData(selectedPos);
		}
	}

	/**
	 * View On Clicks
	 *
	 * @param view View on which user clicked
	 */
	@Override
	public void onClick(View view) {
		// gotoPosition becomes the last valid index of the list in use, for example 4 for a
		// five-item list. It stays 0 when mType is null or no sub-category matches.
		int gotoPosition = 0;
		if (mType == OpenerType.All)
			gotoPosition = openerItemList.size() - 1;
		else if (mType == OpenerType.FAVORITES)
			gotoPosition = favItemList.size() - 1;
		else if (mType == OpenerType.SEARCH)
			gotoPosition = searchItemList.size() - 1;
		else if (mType == OpenerType.CATEGORIES) {
			if (mSubCategoryType == Constants.SUB_CATEGORY_TYPE.MISC)
				gotoPosition = miscellaneousList.size() - 1;
			else if (mSubCategoryType == Constants.SUB_CATEGORY_TYPE.PERSONAL_DETAILS)
				gotoPosition = personalDetailList.size() - 1;
			else if (mSubCategoryType == Constants.SUB_CATEGORY_TYPE.COMPLIMENTS)
				gotoPosition = complimentsList.size() - 1;
			else if (mSubCategoryType == Constants.SUB_CATEGORY_TYPE.GETTING_NUMBER)
				gotoPosition = gettingHerNumberList.size() - 1;
			else if (mSubCategoryType == Constants.SUB_CATEGORY_TYPE.DATE)
				gotoPosition = datesList.size() - 1;
			else if (mSubCategoryType == Constants.SUB_CATEGORY_TYPE.RECOVERY)
				gotoPosition = recoveryAndNegativityList.size() - 1;
		}

		switch (view.getId()) {
			case R.id.imgLeft:
				// Wraps around: from index 0, or from the unset -1, the left arrow jumps to the
				// last index, e.g. 0 → 4 in a five-item list.
				if (this.selectedPos == 0 || this.selectedPos == -1) {
					this.selectedPos = gotoPosition;
					setUpData(this.selectedPos);

				} else {
					this.selectedPos -= 1;
					setUpData(this.selectedPos);
				}

				// The new text could otherwise appear partly scrolled, because scroll offsets
				// carry over from the previous item.
				resetTextviewScroll();

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					mAnimatorSet = new AnimatorSet();
					// The reveal is centred at the view's left and top coordinates. Its final
					// radius is the view's diagonal, for example 500 px for a 300 × 400 view, so
					// the circle covers the whole view.
					animator =
							ViewAnimationUtils.createCircularReveal(txtDescription, txtDescription.getLeft(), txtDescription.getTop(), 0, (float) Math.hypot(txtDescription.getWidth(), txtDescription.getHeight()));
					txtDescription.setVisibility(View.VISIBLE);
					animator.setInterpolator(new AccelerateDecelerateInterpolator());

					animatorSecond =
							ViewAnimationUtils.createCircularReveal(txtCopyText, txtCopyText.getLeft(), txtCopyText.getTop(), 0, (float) Math.hypot(txtCopyText.getWidth(), txtCopyText.getHeight()));
					txtCopyText.setVisibility(View.VISIBLE);
					animatorSecond.setInterpolator(new AccelerateDecelerateInterpolator());

					if (txtDescription.getVisibility() == View.VISIBLE && txtCopyText.getVisibility() == View.VISIBLE) {
						mAnimatorSet.playTogether(animator, animatorSecond);
						mAnimatorSet.setDuration(400);
						// This is the listener setUpHyperLink just built during setUpData. The
						// description background turns transparent when the reveal starts and
						// light primary when it ends.
						mAnimatorSet.addListener(mAnimatorListener);
						mAnimatorSet.start();
						txtDescription.setEnabled(true);
					}
				}
				break;

			case R.id.imgRight:

				// Wraps the other way: from the last index, e.g. 4 of five, the right arrow goes
				// back to 0.
				if (this.selectedPos == gotoPosition) {
					this.selectedPos = 0;
					setUpData(this.selectedPos);

				} else {
					this.selectedPos += 1;
					setUpData(this.selectedPos);
				}

				resetTextviewScroll();

				try {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						mAnimatorSet = new AnimatorSet();
						// Same reveal as for the left arrow, but centred on the right coordinate
						// instead of the left.
						animator =
								ViewAnimationUtils.createCircularReveal(txtDescription, txtDescription.getRight(), txtDescription.getTop(), 0, (float) Math.hypot(txtDescription.getWidth(), txtDescription.getHeight()));
						txtDescription.setVisibility(View.VISIBLE);
						animator.setInterpolator(new AccelerateDecelerateInterpolator());

						animatorSecond =
								ViewAnimationUtils.createCircularReveal(txtCopyText, txtCopyText.getRight(), txtCopyText.getTop(), 0, (float) Math.hypot(txtCopyText.getWidth(), txtCopyText.getHeight()));
						txtCopyText.setVisibility(View.VISIBLE);
						animatorSecond.setInterpolator(new AccelerateDecelerateInterpolator());

						if (txtDescription.getVisibility() == View.VISIBLE && txtCopyText.getVisibility() == View.VISIBLE) {
							mAnimatorSet.playTogether(animator, animatorSecond);
							mAnimatorSet.setDuration(400);
							mAnimatorSet.addListener(mAnimatorListener);
							mAnimatorSet.start();
							txtDescription.setEnabled(true);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;
		}
	}

	/**
	 * Scroll both texts back to the top
	 */
	private void resetTextviewScroll() {
		txtCopyText.scrollTo(0, 0);
		txtDescription.scrollTo(0, 0);
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// On API levels above 22 this returns early and leaves setting the listener to
		// onAttach(Context).
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
			return;
		// A host that does not implement OnActivityNotified fails at attach time with a
		// RuntimeException.
		if (activity instanceof OnActivityNotified) {
			this.mNotifyListener = (OnActivityNotified) activity;
		} else {
			throw new RuntimeException(activity.toString()
					+ " must implement OnActivityNotified");
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Same check as the Activity overload. It runs on every API level.
		if (context instanceof OnActivityNotified) {
			this.mNotifyListener = (OnActivityNotified) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnActivityNotified");
		}
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Keeps the menu the system passes in, so that showUnlockAll and enableDisableFav change
		// the items actually on screen.
		this.menu = menu;
		MenuItem itemFav = menu.findItem(R.id.action_favorite);
		menu.findItem(R.id.action_copy).setVisible(true);
		// The favorite action is hidden while the favorites list is shown and visible for every
		// other type.
		if (mType == OpenerType.FAVORITES)
			itemFav.setVisible(false);
		else
			itemFav.setVisible(true);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		switch (id) {
			case R.id.action_copy:
				copyToClipboard();
				break;

			case R.id.action_favorite:
				setMessageToFavorite();
				break;

			case android.R.id.home:
				// The up arrow turned on in onActivityCreated arrives as android.R.id.home and
				// pops this fragment off the back stack.
				getActivity().getSupportFragmentManager().popBackStack();
				break;

			default:
				return super.onOptionsItemSelected(item);

		}
		return true;

	}

	private void setMessageToFavorite() {
		setCopyOrFavoriteToServer(FAVORITE);
	}

	private void copyToClipboard() {
		// The server is told about the copy only when Util.copyToClipboard reports success.
		if (Util.copyToClipboard(getActivity(), txtCopyText.getText().toString())) {
			setCopiedItemToServer();
		}
	}

	/**
	 * Set Copied item to Server
	 */
	private void setCopiedItemToServer() {
		setCopyOrFavoriteToServer(COPY);
	}


	/**
	 * Set copy or favorite items to Server as per provided action
	 *
	 * @param action provided action copy/fav
	 */
	public void setCopyOrFavoriteToServer(String action) {
		// messageId stays null if no branch matches, for example when mType is null and no
		// sub-category was set.
		String messageId = null;
		// selectedPos has to be a valid index into the list in use. It is the same index setUpData
		// last rendered.
		if (mType == OpenerType.All)
			messageId = openerItemList.get(selectedPos).getId();
		else if (mType == OpenerType.FAVORITES)
			messageId = favItemList.get(selectedPos).getId();
		else if (mType == OpenerType.SEARCH)
			messageId = searchItemList.get(selectedPos).getId();
		else if (mSubCategoryType == Constants.SUB_CATEGORY_TYPE.MISC)
			messageId = miscellaneousList.get(selectedPos).getId();
		else if (mSubCategoryType == Constants.SUB_CATEGORY_TYPE.PERSONAL_DETAILS)
			messageId = personalDetailList.get(selectedPos).getId();
		else if (mSubCategoryType == Constants.SUB_CATEGORY_TYPE.COMPLIMENTS)
			messageId = complimentsList.get(selectedPos).getId();
		else if (mSubCategoryType == Constants.SUB_CATEGORY_TYPE.GETTING_NUMBER)
			messageId = gettingHerNumberList.get(selectedPos).getId();
		else if (mSubCategoryType == Constants.SUB_CATEGORY_TYPE.DATE)
			messageId = datesList.get(selectedPos).getId();
		else if (mSubCategoryType == Constants.SUB_CATEGORY_TYPE.RECOVERY)
			messageId = recoveryAndNegativityList.get(selectedPos).getId();

		// The reply comes back to onSuccess, onFailure or onApiException with GET_COPY or
		// TOGGLE_FAVORITE as its type.
		if (action.equalsIgnoreCase(COPY)) {
			retrofitManager.getCopiedItem(messageId, this, getActivity(), Constants.API_TYPE.GET_COPY, true);
		} else {
			retrofitManager.setFavoriteItem(messageId, this, getActivity(), Constants.API_TYPE.TOGGLE_FAVORITE, true);
		}

	}


	/**
	 * Copy and favorite request callback
	 *
	 * @param response Response given by Server
	 * @param apiType  Retrofit call type
	 */
	@Override
	public void onSuccess(Response<ResponseBody> response, Constants.API_TYPE apiType) {
		try {
			// The body is read as a string for both call types. If reading fails, the IOException
			// is only logged and no dialog is shown.
			String strBody = response.body().string();
			String msg;
			if (apiType == Constants.API_TYPE.GET_COPY) {
				// isAdded guards the dialog because the reply can arrive after the fragment has
				// left its activity.
				if (isAdded())
					Dialogs.showAlert(getActivity(), getString(R.string.MSG_COPIED));
			} else if (apiType == Constants.API_TYPE.TOGGLE_FAVORITE) {
				// The favorite reply is parsed into APIError, and its result text is shown as the
				// alert message.
				APIError apiError = new Gson().fromJson(strBody, APIError.class);
				msg = apiError.getResult();

				if (isAdded()) {
					Dialogs.showAlert(getActivity(), msg);
				}

			}
		} catch (IOException e) {
			e.printStackTrace();
			Util.DEBUG_LOG(Log.VERBOSE, TAG, "Exception in onSuccess :" + Log.getStackTraceString(e));
		}

	}

	/**
	 * A failed response shows nothing to the user.
	 */
	@Override
	public void onFailure(Response<ResponseBody> response, Constants.API_TYPE requestType) {

	}


	/**
	 * Call back exception
	 *
	 * @param apiError Exception object
	 * @param response Retrofit call Response
	 * @param apiType  Retrofit call type
	 */
	@Override
	public void onApiException(APIError apiError, Response<ResponseBody> response, Constants.API_TYPE apiType) {
		// Only favorite-toggle errors produce a dialog; copy errors are not shown.
		if (apiType == Constants.API_TYPE.TOGGLE_FAVORITE) {
			Dialogs.showAlert(getActivity(), apiError.getResult());
		}
	}


	/**
	 * Set Up Opener item
	 *
	 * @param currentPost Current Opener position
	 */
	private void setUpData(int currentPost) {

		/*
		set up data according to type selected message
		 */
		String desc = null;
		String copyText = null;
		String miscId = "";
		// lockStatus is 1 for a locked item and 0 otherwise. The item's text is read only when it
		// is not locked.
		int lockStatus = 0; //do not show lock
		if (mType == OpenerType.All) {
			Result content = openerItemList.get(currentPost);
			miscId = content.getLuid().trim();
			// Example: a luid of " 1 " trims to "1" and locks the item while cheats are not
			// purchased; "2", or "1" after purchase, shows the real text.
			if (miscId.equalsIgnoreCase(LOCK) && !PurchaseConstants.isCheatsPurchased)
				lockStatus = 1; //Show lock
			else {
				copyText = content.getCopyText();
				desc = content.getItemDesc();
				lockStatus = 0; //Do not show lock
			}
		} else if (mType == OpenerType.FAVORITES) {
			com.galbeto.datingappcheat.models.favorites.Result content = favItemList.get(currentPost);
			miscId = content.getLuid().trim();
			if (miscId.equalsIgnoreCase(LOCK) && !PurchaseConstants.isCheatsPurchased)
				lockStatus = 1;
			else {
				copyText = content.getCopyText();
				desc = content.getItemDesc();
				lockStatus = 0;
			}
		} else if (mType == OpenerType.SEARCH) {
			com.galbeto.datingappcheat.models.search.Result content = searchItemList.get(currentPost);
			miscId = content.getLuid().trim();
			if (miscId.equalsIgnoreCase(LOCK) && !PurchaseConstants.isCheatsPurchased)
				lockStatus = 1;
			else {
				copyText = content.getCopyText();
				desc = content.getItemDesc();
				lockStatus = 0;
			}
		} else if (mType == OpenerType.CATEGORIES) {
			if (mSubCategoryType == Constants.SUB_CATEGORY_TYPE.MISC) {
				Miscellaneou content = miscellaneousList.get(currentPost);
				miscId = content.getLuid().trim();
				if (miscId.equalsIgnoreCase(LOCK) && !PurchaseConstants.isCheatsPurchased)
					lockStatus = 1;
				else {
					copyText = content.getCopyText();
					desc = content.getItemDesc();
					lockStatus = 0;
				}
			} else if (mSubCategoryType == Constants.SUB_CATEGORY_TYPE.PERSONAL_DETAILS) {
				PersonalDetail content = personalDetailList.get(currentPost);
				miscId = content.getLuid().trim();
				if (miscId.equalsIgnoreCase(LOCK) && !PurchaseConstants.isCheatsPurchased)
					lockStatus = 1;
				else {
					copyText = content.getCopyText();
					desc = content.getItemDesc();
					lockStatus = 0;
				}
			} else if (mSubCategoryType == Constants.SUB_CATEGORY_TYPE.COMPLIMENTS) {
				Compliment content = complimentsList.get(currentPost);
				miscId = content.getLuid().trim();
				if (miscId.equalsIgnoreCase(LOCK) && !PurchaseConstants.isCheatsPurchased)
					lockStatus = 1;
				else {
					copyText = content.getCopyText();
					desc = content.getItemDesc();
					lockStatus = 0;
				}
			} else if (mSubCategoryType == Constants.SUB_CATEGORY_TYPE.GETTING_NUMBER) {
				GettingHerNumber content = gettingHerNumberList.get(currentPost);
				miscId = content.getLuid().trim();
				if (miscId.equalsIgnoreCase(LOCK) && !PurchaseConstants.isCheatsPurchased)
					lockStatus = 1;
				else {
					copyText = content.getCopyText();
					desc = content.getItemDesc();
					lockStatus = 0;
				}
			} else if (mSubCategoryType == Constants.SUB_CATEGORY_TYPE.DATE) {
				Date content = datesList.get(currentPost);
				miscId = content.getLuid().trim();
				if (miscId.equalsIgnoreCase(LOCK) && !PurchaseConstants.isCheatsPurchased)
					lockStatus = 1;
				else {
					copyText = content.getCopyText();
					desc = content.getItemDesc();
					lockStatus = 0;
				}
			} else if (mSubCategoryType == Constants.SUB_CATEGORY_TYPE.RECOVERY) {
				RecoveryAndNegativity content = recoveryAndNegativityList.get(currentPost);
				miscId = content.getLuid().trim();
				if (miscId.equalsIgnoreCase(LOCK) && !PurchaseConstants.isCheatsPurchased)
					lockStatus = 1;
				else {
					copyText = content.getCopyText();
					desc = content.getItemDesc();
					lockStatus = 0;
				}
			}

			// For categories, lockStatus is recomputed from the luid alone, without the purchase
			// check above. The isCheatsPurchased test on the next line still unlocks every item
			// once cheats are bought.
			if (miscId.equalsIgnoreCase("1")) lockStatus = 1;
			else
				lockStatus = 0;
		}
		// When cheats are not purchased and mType matches no branch, miscId stays "" and
		// lockStatus stays 0, so the item is unlocked. Because copyText is null in that case,
		// setUpHyperLink changes nothing.
		boolean isLocked = PurchaseConstants.isCheatsPurchased ? false : lockStatus == 1;//isLocked is always false if cheats purchased
		if (isLocked) {
			showUnlockAll(true);
			// A locked item shows the unlock message in both views, and showUnlockAll has already
			// hidden copy and favorite and shown the FAB.
			copyText = getActivity().getResources().getString(R.string.UNLOCK_ALL_MSG);
			desc = copyText;
		} else {
			showUnlockAll(false);
		}
		setUpHyperLink(copyText, desc);
	}

	/**
	 * Reads the favorite field of the given item via reflection and tints the favorite icon
	 *
	 * @param object item whose favorite state is read
	 */
	private void enableDisableFav(Object object) {
		// Does nothing until a menu is known.
		if (menu != null) {
			MenuItem item = menu.findItem(R.id.action_favorite);
			Drawable drawable = item.getIcon();
			if (mType == OpenerType.CATEGORIES) {
				Miscellaneou miscellaneou = (Miscellaneou) object;
				try {
					// getField finds only public fields. A missing or non-public field throws, and
					// the catch below logs the error.
					Field field = miscellaneou.getFavorite().getClass().getField("favorite");
					field.setAccessible(true);

					// get the field name
					String name = field.getName();
					// The value is only printed to standard output and does not affect the tint.
					Object value = field.get(miscellaneou.getFavorite());
					System.out.printf("Field name: %s, Field value: %s%n", name, value);

				} catch (Exception e) {
					e.printStackTrace();
					Util.DEBUG_LOG(Log.VERBOSE, TAG, "object exception :" + Log.getStackTraceString(e));
				}
				// The tint is applied whenever the type is CATEGORIES and a menu exists, whatever
				// value was read.
				Util.changeIconColor(drawable);
			}
		}
	}

	/**
	 * Setup Hyperlinks
	 *
	 * @param copyText   Text to show Copylink
	 * @param detailText Text to show DetailLink
	 */
	private void setUpHyperLink(String copyText, String detailText) {
		try {
			// Returns before building mAnimatorListener when the views are unbound or either text
			// is null, so any existing listener is kept.
			if (txtCopyText == null || txtDescription == null || copyText == null || detailText == null)
				return;

			// Both strings must be non-empty; otherwise the views keep the previous item's text.
			if (!copyText.isEmpty() && !detailText.isEmpty()) {
				// Html.fromHtml renders the markup first, and then Linkify turns plain web URLs in
				// the result into clickable links.
				txtCopyText.setText(Html.fromHtml(copyText));
				txtDescription.setText(Html.fromHtml(detailText));

				Linkify.addLinks(txtCopyText, Linkify.WEB_URLS);
				Linkify.addLinks(txtDescription, Linkify.WEB_URLS);
			}
			// A new listener is created on each call. The next arrow click attaches it to its
			// reveal set.
			mAnimatorListener = new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
					txtDescription.setBackgroundColor(getResources().getColor(android.R.color.transparent));
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					txtDescription.setBackgroundColor(getResources().getColor(R.color.veryLightPrimary));
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			};
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		((AppCompatActivity) getActivity()).getSupportActionBar().hide();
		// A reveal still running ends now, while its listener can still reach the views and
		// resources.
		if (mAnimatorSet != null) {
			mAnimatorSet.end();
		}
		// Views are unbound here. After this, txtCopyText and txtDescription are not valid, which
		// setUpHyperLink guards against.
		unbinder.unbind();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Installs the activity's toolbar as the action bar, with an up arrow and the Messages
		// title. onDestroyView hides that action bar again.
		Toolbar toolbar = getActivity().findViewById(R.id.toolbarMain);
		((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
		((AppCompatActivity) getActivity()).getSupportActionBar().show();
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.Messages));

	}

	/**
	 * Enable/disable Menu Options
	 */
	public void showUnlockAll(boolean showUnlock) {
		try {
			// The menu is null before onCreateView has fetched it, so a render before then leaves
			// the menu items alone.
			if (menu == null) {
				return;
			}
			if (showUnlock) {
				// A locked item hides both actions, and the FAB in BaseActivity is shown instead.
				menu.findItem(R.id.action_copy).setVisible(false);
				menu.findItem(R.id.action_favorite).setVisible(false);
				((BaseActivity) getActivity()).showFab();
			} else {
				// Unlocked: copy is shown, favorite follows the same rule as onPrepareOptionsMenu,
				// and the FAB is hidden.
				menu.findItem(R.id.action_copy).setVisible(true);
				MenuItem itemFav = menu.findItem(R.id.action_favorite);
				if (mType == OpenerType.FAVORITES)
					itemFav.setVisible(false);
				else
					itemFav.setVisible(true);
				((BaseActivity) getActivity()).hideFab();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Set Sub Category Type
	 *
	 * @param list Opener Item List
	 */
	private void checkSubListType(ArrayList<?> list) {
		// Only the first element is checked, so the list must not be empty. If no class matches,
		// no list is kept, mSubCategoryType stays null, and setUpData shows nothing.
		if (list.get(0) instanceof Compliment) {
			complimentsList = (ArrayList<Compliment>) list;
			mSubCategoryType = Constants.SUB_CATEGORY_TYPE.COMPLIMENTS;
		} else if (list.get(0) instanceof Miscellaneou) {
			miscellaneousList = (ArrayList<Miscellaneou>) list;
			mSubCategoryType = Constants.SUB_CATEGORY_TYPE.MISC;
		} else if (list.get(0) instanceof PersonalDetail) {
			personalDetailList = (ArrayList<PersonalDetail>) list;
			mSubCategoryType = Constants.SUB_CATEGORY_TYPE.PERSONAL_DETAILS;
		} else if (list.get(0) instanceof Date) {
			datesList = (ArrayList<Date>) list;
			mSubCategoryType = Constants.SUB_CATEGORY_TYPE.DATE;
		} else if (list.get(0) instanceof GettingHerNumber) {
			gettingHerNumberList = (ArrayList<GettingHerNumber>) list;
			mSubCategoryType = Constants.SUB_CATEGORY_TYPE.GETTING_NUMBER;
		} else if (list.get(0) instanceof RecoveryAndNegativity) {
			recoveryAndNegativityList = (ArrayList<RecoveryAndNegativity>) list;
			mSubCategoryType = Constants.SUB_CATEGORY_TYPE.RECOVERY;
		}
	}

	/**
	 * Load the banner ad page into the web view
	 */
	private void showWebView() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// This lets the page load http resources over https.
			webAdds.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		// The client keeps the configured MESSAGE_URL inside the view and hands every other link
		// to an external app.
		myWebClient webClient = new myWebClient();
		webAdds.setWebViewClient(webClient);
		// JavaScript is turned on before the page load below starts.
		webAdds.getSettings().setJavaScriptEnabled(true);
		webAdds.loadUrl(getString(R.string.MESSAGE_URL));
		webAdds.setLongClickable(false);
		webAdds.getSettings().setBuiltInZoomControls(true);
	}

	/**
	 * The list source on screen. newInstance picks it from the class of the first list element,
	 * and CATEGORIES covers every class other than the three Result types.
	 */
	public enum OpenerType {
		All, CATEGORIES, FAVORITES, SEARCH
	}

	/**
	 * Routes link clicks in the ad web view.
	 */
	public class myWebClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The configured URL, compared ignoring case, is loaded in the view. Any other URL,
			// including null, goes to an ACTION_VIEW intent and returns true, so the WebView does
			// not load it itself.
			if (url != null && url.equalsIgnoreCase(getString(R.string.MESSAGE_URL))) {
				view.loadUrl(url);
				return false;
			} else {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
				return true;
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}
	}
}
