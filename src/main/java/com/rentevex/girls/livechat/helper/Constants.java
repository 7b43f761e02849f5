package com.rentevex.girls.livechat.helper;

import com.rentevex.girls.livechat.e.CategoryItem;

import java.util.ArrayList;

/**
 * Values shared across screens: the API host, the fetched categories and the login status key.
 */
public class Constants {
    /** Host of the categories API; Home's video feed is served by the same host. */
    public static final String BASE_URL = "https://media-host.example/";
    /** Filled by CallScreenAct's fetch, read by GirlsListAct; empty until then. */
    public static ArrayList<CategoryItem> categories = new ArrayList<>();
    /** LoginAct stores "login" under this key on submit; Splash reads it. */
    public static final String LOGIN_STATUS_KEY = "login_status";
}
