package com.galbeto.datingappcheat.utility;

/**
 * App-wide keys and the API server's address.
 */
public class Constants {

    /**
     * The API server's base URL. It points at this machine, where the stand-in server of stubs/
     * answers.
     */
    public static final String BASE_URL = "http://localhost:8089/";

    /**
     * Argument key for a category's sub-list type, read by MessagesFragment.
     */
    public static final String TAG_SUB_CAT_TYPE = "tag_sub_cat_type";

    /**
     * The request a reply belongs to, handed back to the RequestListener.
     */
    public enum API_TYPE {
        /**
         * A listener shared by several requests tells their replies apart by this value, so each
         * request needs its own constant.
         */
        GET_ALL_ITEMS, GET_DIALOG_MSG, GET_TAG_LIST, GET_CONVERSATIONS, GET_FAV, GET_SEARCH_ITEMS, GET_COPY, TOGGLE_FAVORITE
    }

    /**
     * The conversation group a list of messages comes from.
     */
    public enum SUB_CATEGORY_TYPE {
        MISC, PERSONAL_DETAILS, COMPLIMENTS, GETTING_NUMBER, DATE, RECOVERY
    }
}
