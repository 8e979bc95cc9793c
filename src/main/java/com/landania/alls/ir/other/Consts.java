/*
 * Shared constants: the web service base address, an API token, the default request timeout and
 * the preference keys, each key equal to its own name. The content keys come in FA and EN pairs,
 * one for each app language.
 */
package com.landania.alls.ir.other;

public class Consts {

    public static final String URL_WEBSERVICE = "https://app.vendor-backend.example/api/";
    public static final String API_TOKEN = "";

    /**
     * 20 * 1000 gives 20000.
     */
    public static final int TIMEOUT_DEFAULT = 20 * 1000;

    public static final String
            PREF_KEY_APP_LANGUAGE = "PREF_KEY_APP_LANGUAGE",
            PREF_KEY_USER_TOKEN = "PREF_KEY_USER_TOKEN",
            PREF_KEY_USER_TEMP_TOKEN = "PREF_KEY_USER_TEMP_TOKEN",

            PREF_KEY_JSON_CONTACT_FA = "PREF_KEY_JSON_CONTACT_FA",
            PREF_KEY_JSON_CONTACT_EN = "PREF_KEY_JSON_CONTACT_EN",

            PREF_KEY_JSON_PRODUCTS_FA = "PREF_KEY_JSON_PRODUCTS_FA",
            PREF_KEY_JSON_PRODUCTS_EN = "PREF_KEY_JSON_PRODUCTS_EN",

            PREF_KEY_JSON_TECHNICAL_LIST_FA = "PREF_KEY_JSON_TECHNICAL_LIST_FA",
            PREF_KEY_JSON_TECHNICAL_LIST_EN = "PREF_KEY_JSON_TECHNICAL_LIST_EN",

            PREF_KEY_JSON_SELLERS_LIST_FA = "PREF_KEY_JSON_SELLERS_LIST_FA",
            PREF_KEY_JSON_SELLERS_LIST_EN = "PREF_KEY_JSON_SELLERS_LIST_EN",

            PREF_KEY_JSON_HOME_FA = "PREF_KEY_JSON_HOME_FA",
            PREF_KEY_JSON_HOME_EN = "PREF_KEY_JSON_HOME_EN";

}
