/*
 * Maps a feed display name to a colour resource id, used for link text in LinksAdapter and for the
 * news list background.
 */
package app.studio.livecricket.cricket;

import app.studio.livecricket.R;

public class Utility {

    public static int chooseColor(String linkName) {
        // Stays 0 when no case matches, so an unknown name returns 0 rather than a colour id.
        int colorId = 0;
        // A String switch matches with equals, so matching is exact and case-sensitive, and a null
        // linkName throws NullPointerException. The case strings must match the names in
        // LinkRecords letter for letter, such as "Zimbabawe News" as spelled there.
        switch (linkName) {
            case "All News":
                colorId = R.color.all_news;
                break;
            case "New Zealand News":
                colorId = R.color.newzealand;
                break;
            case "West Indies News":
                colorId = R.color.westindies;
                break;
            case "Zimbabawe News":
                colorId = R.color.zimbabawe;
                break;
            case "Australia News":
                colorId = R.color.australia;
                break;
            case "England News":
                colorId = R.color.england;
                break;
            case "Srilanka News":
                colorId = R.color.srilanka;
                break;
            case "India News":
                colorId = R.color.india;
                break;
            case "Pakistan News":
                colorId = R.color.pakistan;
                break;
            case "South Africa News":
                colorId = R.color.southafrica;
                break;
            case "Bangladesh News":
                colorId = R.color.bangladesh;
                break;
            case "Live Scores":
                colorId = R.color.live_scores;
                break;
            case "Indian Premier League":
                colorId = R.color.ipl;
                break;
            case "Women's ICC championship":
                colorId = R.color.womenicc;
                break;
            case "County Cricket":
                colorId = R.color.countycricket;
                break;
        }
        return colorId;
    }
}
