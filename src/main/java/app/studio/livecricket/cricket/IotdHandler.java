package app.studio.livecricket.cricket;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Fetches an RSS feed and keeps the title, description, pubDate and link of each item.
 */
public class IotdHandler {
    private String url;
    private ArrayList<RssItem> rssItems = new ArrayList<>();

    public IotdHandler(String url) {
        this.url = url;
    }

    /**
     * Throws IOException when the feed cannot be fetched or read. Items parsed before that stay.
     */
    public void processFeed() throws IOException {
        InputStream in = new URL(url).openStream();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            RssItem item = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                    item = new RssItem();
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("item")) {
                    rssItems.add(item);
                    item = null;
                } else if (event == XmlPullParser.START_TAG && item != null) {
                    switch (parser.getName()) {
                        case "title":
                            item.title = parser.nextText();
                            break;
                        case "description":
                            item.description = parser.nextText();
                            break;
                        case "pubDate":
                            item.pubDate = parser.nextText();
                            break;
                        case "link":
                            item.link = parser.nextText();
                            break;
                    }
                }
            }
        } catch (XmlPullParserException e) {
            throw new IOException("Unreadable feed " + url, e);
        } finally {
            in.close();
        }
    }

    /**
     * The parsed items, empty until processFeed has read some.
     */
    public ArrayList<RssItem> getRssItems() {
        return rssItems;
    }
}
