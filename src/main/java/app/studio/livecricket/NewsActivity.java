package app.studio.livecricket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.studio.livecricket.cricket.LinkRecord;
import app.studio.livecricket.cricket.LinksAdapter;

/**
 * Lists the news feeds. A tap opens NewsDisplayActivity with the feed's name in "linkName".
 */
public class NewsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        ListView listView = (ListView) findViewById(R.id.links_list);
        listView.setAdapter(new LinksAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NewsActivity.this, NewsDisplayActivity.class);
                intent.putExtra("linkName", ((LinkRecord) parent.getItemAtPosition(position)).getLinkName());
                startActivity(intent);
            }
        });
    }
}
