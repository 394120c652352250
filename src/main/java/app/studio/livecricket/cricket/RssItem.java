package app.studio.livecricket.cricket;

/**
 * One RSS item. pubDate stays null when the item has none.
 */
public class RssItem {
    String title;
    String description;
    String pubDate;
    String link;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getpubDate() {
        return pubDate;
    }

    public String getLink() {
        return link;
    }
}
