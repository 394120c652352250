/*
 * Holds process-wide static settings and three MoreHolder lists. Nothing here fills or locks them,
 * so other code must assign them before reading.
 */
package app.studio.livecricket.moreapps;

import java.util.ArrayList;

public class Apis {

    public static String Host = "http://apps-host.example/diversity/service/app_link/";

    public static String GLOB_ID = "YOUR_APP_ID";

    public static String DEVICE_ID = "";

    public static String APIKEY = "YOUR_API_KEY";

    /**
     * Each list starts empty, and every caller reads and changes the same shared instance.
     */
    public static ArrayList<MoreHolder> apps_list = new ArrayList<>();
    public static String PRIVACY_POLICY = "";
    public static String MORE_APPS = "";
    public static ArrayList<MoreHolder> apps_trend = new ArrayList<>();
    public static ArrayList<MoreHolder> apps_like = new ArrayList<>();


}
