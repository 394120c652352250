package app.studio.livecricket;

import static app.studio.livecricket.Sample.started;
import static app.studio.livecricket.Sample.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 8 and 9: the news feeds and a feed's items, from the sample feeds. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void serve() throws Exception {
        Sample.serve();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the feeds screen from the menu and taps the feed at that position. */
    private static NewsDisplayActivity openFeed(int position) throws Exception {
        ListActivity menu = Robolectric.buildActivity(ListActivity.class).setup().get();
        menu.findViewById(R.id.btn4).performClick();
        NewsActivity feeds = Robolectric.buildActivity(NewsActivity.class, started(menu, NewsActivity.class)).setup().get();
        ((ListView) feeds.findViewById(R.id.links_list)).performItemClick(null, position, position);
        Intent open = started(feeds, NewsDisplayActivity.class);
        NewsDisplayActivity items = Robolectric.buildActivity(NewsDisplayActivity.class, open).setup().get();
        ListView list = items.findViewById(R.id.news_list);
        waitFor(() -> list.getAdapter() != null);
        return items;
    }

    @Test
    public void feedsScreenListsEveryFeedInItsColourAndOpensIt() {
        NewsActivity feeds = Robolectric.buildActivity(NewsActivity.class).setup().get();
        ListView list = feeds.findViewById(R.id.links_list);

        assertEquals(15, list.getAdapter().getCount());
        TextView india = (TextView) list.getAdapter().getView(10, null, list);
        assertEquals("India News", india.getText().toString());
        assertEquals(feeds.getColor(R.color.india), india.getCurrentTextColor());
        list.performItemClick(null, 10, 10);
        assertEquals("India News", started(feeds, NewsDisplayActivity.class).getStringExtra("linkName"));
    }

    @Test
    public void feedItemsShowOpenAndShare() throws Exception {
        NewsDisplayActivity items = openFeed(0);
        ListView list = items.findViewById(R.id.news_list);

        assertEquals(2, list.getAdapter().getCount());
        assertEquals(items.getColor(R.color.all_news), ((ColorDrawable) list.getBackground()).getColor());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Series levelled", text(first, R.id.title_Item));
        assertEquals("A late charge levels the series", text(first, R.id.description_item));
        assertEquals("Tue, 15 Dec 2026 18:30:00 GMT", text(first, R.id.pubdate_item));
        assertEquals("http://news.example/levelled", text(first, R.id.link_item));
        // The item without a pubDate shows the current time in the same shape.
        View second = list.getAdapter().getView(1, null, list);
        assertTrue(text(second, R.id.pubdate_item).matches("\\w+, \\d\\d \\w+ \\d{4} \\d\\d:\\d\\d:\\d\\d .+"));

        list.performItemClick(first, 0, 0);
        assertEquals("http://news.example/levelled", started(items, LiveNewsActivity.class).getStringExtra("url"));
        list.getOnItemLongClickListener().onItemLongClick(list, first, 0, 0);
        Intent share = shadowOf(items).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("A late charge levels the series\nhttp://news.example/levelled", share.getStringExtra(Intent.EXTRA_TEXT));

        items.findViewById(R.id.Back).performClick();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                started(items, NewsActivity.class).getFlags());
    }

    @Test
    public void feedThatCannotBeFetchedLeavesListEmpty() throws Exception {
        // England News is not in the sample, so the stand-in answers 404.
        NewsDisplayActivity items = openFeed(8);
        assertEquals(0, ((ListView) items.findViewById(R.id.news_list)).getAdapter().getCount());
    }
}
