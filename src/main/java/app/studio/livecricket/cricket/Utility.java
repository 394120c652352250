package app.studio.livecricket.cricket;

import app.studio.livecricket.R;

public class Utility {

    /**
     * Maps a feed name to a colour resource id. Names must match LinkRecords exactly, including
     * "Zimbabawe". Unknown names give 0, and a null name throws NullPointerException.
     */
    public static int chooseColor(String linkName) {
        int returnIntent = 0;
        switch (linkName) {
            case "All News":
                returnIntent = R.color.all_news;
                break;
            case "New Zealand News":
                returnIntent = R.color.newzealand;
                break;
            case "West Indies News":
                returnIntent = R.color.westindies;
                break;
            case "Zimbabawe News":
                returnIntent = R.color.zimbabawe;
                break;
            case "Australia News":
                returnIntent = R.color.australia;
                break;
            case "England News":
                returnIntent = R.color.england;
                break;
            case "Srilanka News":
                returnIntent = R.color.srilanka;
                break;
            case "India News":
                returnIntent = R.color.india;
                break;
            case "Pakistan News":
                returnIntent = R.color.pakistan;
                break;
            case "South Africa News":
                returnIntent = R.color.southafrica;
                break;
            case "Bangladesh News":
                returnIntent = R.color.bangladesh;
                break;
            case "Live Scores":
                returnIntent = R.color.live_scores;
                break;
            case "Indian Premier League":
                returnIntent = R.color.ipl;
                break;
            case "Women's ICC championship":
                returnIntent = R.color.womenicc;
                break;
            case "County Cricket":
                returnIntent = R.color.countycricket;
                break;
        }
        return returnIntent;
    }
}
