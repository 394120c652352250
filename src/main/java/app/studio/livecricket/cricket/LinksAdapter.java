/*
 * Feeds the LinkRecords catalogue into a ListView, one row per feed name, each tinted with the
 * colour Utility.chooseColor picks for that name.
 */
package app.studio.livecricket.cricket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.studio.livecricket.R;

import java.util.ArrayList;

public class LinksAdapter extends BaseAdapter {
    /**
     * The empty list made here is replaced in the constructor by the shared LinkRecords list
     * itself.
     */
    ArrayList<LinkRecord> linkRecords = new ArrayList<>();
    public LinksAdapter(){
        linkRecords = LinkRecords.getLinkRecords();
    }

    @Override
    public int getCount() {
        return linkRecords.size();
    }

    @Override
    public Object getItem(int position) {
        return linkRecords.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, because the list has no other key.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Get view for row item
        View link_list_item = convertView;

        // Reuses a recycled row when the ListView offers one and inflates a new row only
        // otherwise.
        if (null == link_list_item)
            link_list_item = LayoutInflater.from(parent.getContext()).inflate(R.layout.links_list_item, parent, false);

        // Get the item for this row
        final LinkRecord linkRecord = linkRecords.get(position);

        TextView link_view = (TextView) link_list_item.findViewById(R.id.link_view);

        link_view.setText(linkRecord.getLinkName());
        // Every name in LinkRecords has a case in chooseColor, so this lookup yields a real colour
        // id.
        link_view.setTextColor(link_view.getContext().getResources().getColor(Utility.chooseColor(linkRecord.getLinkName())));
        return link_list_item;
    }
}
