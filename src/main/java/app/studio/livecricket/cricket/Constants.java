/*
 * Shared constants for feed requests, list view types, ad slot positions and refresh timing.
 */
package app.studio.livecricket.cricket;

import java.util.ArrayList;

public interface Constants {
    String BASE_URL = "http://www.totalcricinfo.com/cricket/getFeed?";
    String FORMAT_JSON = "json";
    String TYPE_TOURNAMENTS_STATS = "tournamentstats";
    String TYPE_TOURNAMENTS_POINTS = "tournamentpoints";
    int TYPE_NORMAL = 0;
    int TYPE_AD = 1;


    /**
     * Double-brace initialisation builds one mutable list shared by every user of the interface;
     * positions 2, 6, 10, 14 step by four.
     */
    ArrayList<Integer> AD_POSITIONS = new ArrayList<Integer>() {
        {
            add(2);
            add(6);
            add(10);
            add(14);
        }
    };

    ArrayList<Integer> LIVE_AD_POSITIONS = new ArrayList<Integer>() {
        {
            add(1);
            add(5);
            add(9);
            add(13);
        }
    };

    /**
     * 40000 milliseconds, which is 40 seconds.
     */
    int REFRESH_TIME_IN_MILLIS = 40000;
    String KEY = "YOUR_API_KEY";
}
