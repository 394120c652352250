/*
 * Holds the fixed catalogue of feed names and RSS URLs, filled once when the class loads and kept
 * in insertion order. LinksAdapter shows the list as given, and returnUrl maps a display name back
 * to its URL for NewsDisplayActivity. The same names key the colours in Utility.chooseColor.
 */
package app.studio.livecricket.cricket;

import java.util.ArrayList;

public class LinkRecords {
    /**
     * A single shared list; getLinkRecords hands out this same instance, so changes made through
     * it are seen everywhere.
     */
    static ArrayList<LinkRecord> linkRecords = new ArrayList<>();

    static {
        linkRecords.add(new LinkRecord("All News", "http://www.espncricinfo.com/rss/content/story/feeds/0.xml"));
        linkRecords.add(new LinkRecord("Indian Premier League", "http://www.espncricinfo.com/rss/content/story/feeds/791129.xml"));
        linkRecords.add(new LinkRecord("County Cricket", "http://www.espncricinfo.com/rss/content/story/feeds/786877.xml"));
        linkRecords.add(new LinkRecord("Women's ICC championship", "http://www.espncricinfo.com/rss/content/story/feeds/772563.xml"));
        linkRecords.add(new LinkRecord("New Zealand News","http://www.espncricinfo.com/rss/content/story/feeds/5.xml"));
        linkRecords.add(new LinkRecord("West Indies News", "http://www.espncricinfo.com/rss/content/story/feeds/4.xml"));
        linkRecords.add(new LinkRecord("Zimbabawe News", "http://www.espncricinfo.com/rss/content/story/feeds/9.xml"));
        linkRecords.add(new LinkRecord("Australia News", "http://www.espncricinfo.com/rss/content/story/feeds/2.xml"));
        linkRecords.add(new LinkRecord("England News", "http://www.espncricinfo.com/rss/content/story/feeds/1.xml"));
        linkRecords.add(new LinkRecord("Srilanka News", "http://www.espncricinfo.com/rss/content/story/feeds/8.xml"));
        linkRecords.add(new LinkRecord("India News", "http://www.espncricinfo.com/rss/content/story/feeds/6.xml"));
        linkRecords.add(new LinkRecord("Pakistan News", "http://www.espncricinfo.com/rss/content/story/feeds/7.xml"));
        linkRecords.add(new LinkRecord("South Africa News","http://www.espncricinfo.com/rss/content/story/feeds/3.xml"));
        linkRecords.add(new LinkRecord("Bangladesh News", "http://www.espncricinfo.com/rss/content/story/feeds/25.xml"));
        linkRecords.add(new LinkRecord("Live Scores", "http://static.cricinfo.com/rss/livescores.xml"));
    }
    static ArrayList<LinkRecord> getLinkRecords(){
        return linkRecords;
    }
    public static String returnUrl(String linkName){
        // Builds a probe record with an empty URL and finds it with indexOf, which uses
        // LinkRecord.equals; a match needs equals to ignore the URL. With no match, indexOf
        // returns -1 and get throws IndexOutOfBoundsException. Example: "India News" finds the
        // eleventh entry and returns its feed URL.
        return linkRecords.get(linkRecords.indexOf(new LinkRecord(linkName, ""))).getLinkURL();
    }
}
