/*
 * Shows the stories of one RSS feed, chosen by the name passed in the launching intent. The
 * stories are fetched off the main thread by an AsyncTask while a blocking progress dialog is up.
 * The name maps to a feed URL through LinkRecords, the IotdHandler parses that feed, and
 * NewsAdapter turns its items into rows. A tap opens the row's link in LiveNewsActivity, a long
 * press shares its description and link as plain text, and the back image restarts NewsActivity in
 * a fresh task.
 */
package app.studio.livecricket;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.studio.livecricket.cricket.IotdHandler;
import app.studio.livecricket.cricket.LinkRecords;
import app.studio.livecricket.cricket.NewsAdapter;
import app.studio.livecricket.cricket.Utility;

import java.io.IOException;

public class NewsDisplayActivity extends Activity {


    /**
     * Built in onCreate before the task starts, because doInBackground reads it; the worker and
     * onPostExecute both use this one instance.
     */
    IotdHandler handler;
    ProgressDialog pd;
    ListView listView;
    /**
     * Overwritten from the intent; it also sets the list background colour through
     * Utility.chooseColor.
     */
    String linkName = "";
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("NewsDisplayActivity", "Started");
        setContentView(R.layout.activity_news_display);
        listView = (ListView) findViewById(R.id.news_list);
        linkName = getIntent().getStringExtra("linkName");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the URL back from the row's link_item view, which NewsAdapter fills with
                // the item's link.
                onItemClicked(((TextView) view.findViewById(R.id.link_item)).getText().toString());
            }
        });

        listView.setOnItemLongClickListener(new ListView.OnItemLongClickListener(){

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                onItemLongClicked(((TextView) view.findViewById(R.id.description_item)).getText().toString(),((TextView) view.findViewById(R.id.link_item)).getText().toString());
                // Returning true consumes the long press, so the ordinary item click does not also
                // fire.
                return true;
            }
        });
        // If no record matches the name, indexOf gives -1 and the get inside returnUrl throws,
        // ending onCreate here.
        String url = LinkRecords.returnUrl(linkName);
        handler = new IotdHandler(url);
        new LoadRssTask().execute();
        Log.i("NewsDisplayActivity", "Ended");

        back = (ImageView) findViewById(R.id.Back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(NewsDisplayActivity.this, NewsActivity.class);
                // CLEAR_TASK together with NEW_TASK empties the current task, so this activity and
                // its back stack are gone once NewsActivity starts.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The dialog belongs to this window, so it is closed when the activity pauses mid-load;
        // onPostExecute may dismiss it again later.
        if (pd != null)
            pd.dismiss();
    }

    private void onItemClicked(String link) {
        Intent intent = new Intent(this, LiveNewsActivity.class);
        intent.putExtra("url", link);
        startActivity(intent);
    }

    private void onItemLongClicked(String description, String link) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, description+"\n"+link);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    private class LoadRssTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            pd = new ProgressDialog(NewsDisplayActivity.this);
            pd.setTitle("Processing...");
            pd.setMessage("This may take a while \ndepending on your network speed");
            // Not cancellable, so the user waits until onPostExecute or onPause dismisses it.
            pd.setCancelable(false);
            pd.setIndeterminate(true);
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // Runs on a worker thread, which keeps the network fetch and parsing off the main
                // thread.
                handler.processFeed();


            } catch (IOException e) {
                Log.e("Exception in run()", e.getMessage());
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (pd != null)
                pd.dismiss();

            // Runs whether or not processFeed threw, so the list shows whatever items the handler
            // holds after a failed fetch.
            NewsAdapter newsAdapter = new NewsAdapter(handler.getRssItems(), linkName);
            // getColor needs the resource id that chooseColor picks from the feed name.
            listView.setBackgroundColor(listView.getContext().getResources().getColor(Utility.chooseColor(linkName)));
            listView.setAdapter(newsAdapter);
        }
    }

}
