/*
 * Turns parsed RSS items into ListView rows that show title, description, publication date and
 * link. The date falls back to a timestamp taken once when the adapter is built.
 * NewsDisplayActivity reads the link text in each row back on tap and long press.
 */
package app.studio.livecricket.cricket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.studio.livecricket.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NewsAdapter extends BaseAdapter {
    ArrayList<RssItem> items;
    String linkName;
    /**
     * Filled once in the constructor, so every row without a pubDate shows the same time: the
     * moment the adapter was created.
     */
    private String currentDate="";
    public NewsAdapter(ArrayList<RssItem> items, String linkName){
        this.items =items;
        this.linkName = linkName;
        // Runs in the constructor so currentDate is ready before the first getView.
        setCurrentDate();
    }
    @Override
    public int getCount() {
        // items must be non-null; an empty list gives an empty ListView.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get view for row item
        View news_list_item = convertView;

        // Reuses the recycled row when one is given; all four text views are reset below, so no
        // stale text survives reuse.
        if (null == news_list_item)
            news_list_item = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item, parent, false);

        // Get the item for this row
        final RssItem rssItem = items.get(position);

        TextView title_item = (TextView) news_list_item.findViewById(R.id.title_Item);
        title_item.setText(rssItem.getTitle());
        ((TextView) news_list_item.findViewById(R.id.description_item)).setText(rssItem.getDescription());
        TextView pubdate_item = (TextView) news_list_item.findViewById(R.id.pubdate_item);
        // A null pubDate shows the build-time stamp instead.
        pubdate_item.setText(rssItem.getpubDate() != null? rssItem.getpubDate(): currentDate);
        ((TextView) news_list_item.findViewById(R.id.link_item)).setText(rssItem.getLink());
        return news_list_item;
    }

    private void setCurrentDate() {

        // Same shape as RSS pubDate, in the default locale.
        DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz");
        Date date = new Date();
        currentDate = dateFormat.format(date);
    }
}
