/*
 * Lists the rows of one named sheet and opens a viewer for the tapped row. onCreate settles the
 * sheet name from saved state or the intent, appends it to MainActivity.SHEET_URL and hands the
 * address to DownloadWebpageTask with a RowsCallback. processJson turns the returned object into
 * Content items for a ContentAdapter. A tap dispatches the row's Type and Link through
 * ShowActivity and then tries an interstitial ad, which reloads itself after each close.
 */
package app.studio.livecricket;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChildActivity extends AppCompatActivity {

    /**
     * Assigned before the download starts, so processJson finds it set when the rows arrive.
     */
    ListView listview;
    ArrayList<Content> contents = new ArrayList<Content>();

    /**
     * Sheet to fetch; appended to the query address and kept across recreation by
     * onSaveInstanceState.
     */
    String sheetName;
    private String strLink = "";
    private String strType = "";
    InterstitialAd mInterstitialAdMob;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child);

        // Must come first, because loadAdmobAd calls loadAd on the field this fills.
        mInterstitialAdMob = createAdmobFullAd();
        loadAdmobAd();

        listview = (ListView) findViewById(R.id.ListViewChildContent);

        // A fresh start reads the name from the intent extras; a recreated activity reads the copy
        // onSaveInstanceState stored under the same key.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                // Left null, the concatenation below appends the four letters null to the query
                // address.
                sheetName = null;
            } else {
                sheetName = extras.getString("categorySheet");
            }
        } else {
            sheetName = (String) savedInstanceState.getSerializable("categorySheet");
        }

        String url = MainActivity.SHEET_URL + sheetName;

        new DownloadWebpageTask(new RowsCallback()).execute(url);

        listview.setOnItemClickListener(new ContentClickListener());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key onCreate reads back, so the same sheet is requested again after recreation.
        outState.putString("categorySheet", sheetName);
    }

    /*-------------- ADMOB FULL SCREEN ------------------*/

    private InterstitialAd createAdmobFullAd(){
        final InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        // Only onAdClosed acts, requesting a new ad so a later ShowGoogleInterstitial has one
        // ready.
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                loadAdmobAd();
            }

            public void onAdOpened() {
            }
        });
        return interstitial;
    }

    private void loadAdmobAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAdMob.loadAd(adRequest);
    }

    private void ShowGoogleInterstitial(){
        // If no ad has finished loading, nothing is shown and the tap carries on without one.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }

    /*-------------- These methods will take record content type and link for launching appropriate ones  -----------------*/
    private void ShowActivity(String strLink, String strType){

        // Unknown types do nothing. "text", "image", "video" and "stream" all go to TChannelPlayer.
        // "sheet" opens another ChildActivity with the link as the next sheet name.
        if(strType.equals("yt"))
        {
            // create intents to open YouTube video on Android Phones
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + strLink));
            // The app scheme is tried first; if no app handles it, ActivityNotFoundException
            // switches to the YouTube watch page with the link as its v parameter.
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v="+strLink));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                startActivity(webIntent);
            }
        }

        if(strType.equals("video")){
            openVideoActivity(strLink);
        }

        if(strType.equals("text")){
            openVideoActivity(strLink);
        }

        if(strType.equals("image")){
            openVideoActivity(strLink);
        }

        if(strType.equals("sheet")){
            if(strLink.length() > 0){
                Intent i = new Intent(this, ChildActivity.class);
                i.putExtra("categorySheet", strLink);
                startActivity(i);
            }
        }

        if(strType.equals("stream")){
            openVideoActivity(strLink);
        }
    }

    /**
     * Starts TChannelPlayer with the link under the extra key link; an empty link starts nothing.
     */
    private void openVideoActivity(String strLink){
        if(strLink.length() > 0){
            Intent i = new Intent(this, TChannelPlayer.class);
            i.putExtra("link", strLink);
            startActivity(i);
        }
    }

    /*-------------- Callback invoked from DownloadWebpageTask() after receiving all rows as JSON file  -----------------*/
    class RowsCallback implements AsyncResult{
        public void onResult(JSONObject object){
            processJson(object);
        }
    }

    /*-------------- This function will parse JSOn data and set it to adapter called ContentAdapter()  -----------------*/
    private void processJson(JSONObject object){
        try {
            JSONObject row;
            org.json.JSONArray rowsArray = object.getJSONArray("rows");
            contents.clear();
            for (int r = 0; r < rowsArray.length(); r++) {
                // Row 0 is skipped; example: five rows yield four list entries.
                if (r != 0) {
                    row = rowsArray.getJSONObject(r);
                    org.json.JSONArray cellArray = row.getJSONArray("c");
                    // Fields start empty so a skipped cell still leaves a non-null string for the
                    // equals and isEmpty calls in ShowActivity and ContentAdapter.
                    String Type = "";
                    String Title = "";
                    String Link = "";
                    String ContentInfo = "";
                    String Description = "";

                    // Cells 0 to 4 fill Type, Title, Link, ContentInfo and Description from each
                    // cell's v member; a row with fewer than five cells makes getString throw
                    // JSONException.
                    if (cellArray.getString(0) != "null")
                        Type = cellArray.getJSONObject(0).getString("v");
                    if (cellArray.getString(1) != "null")
                        Title = cellArray.getJSONObject(1).getString("v");
                    if (cellArray.getString(2) != "null")
                        Link = cellArray.getJSONObject(2).getString("v");
                    if (cellArray.getString(3) != "null")
                        ContentInfo = cellArray.getJSONObject(3).getString("v");
                    if (cellArray.getString(4) != "null")
                        Description = cellArray.getJSONObject(4).getString("v");

                    contents.add(new Content(Type, Title, Link, ContentInfo, Description));
                }
            }
            listview.setAdapter(new ContentAdapter(this,R.layout.content, contents));
        } catch (JSONException e) {
            // A JSONException only prints its trace and skips setAdapter, so on a first load the
            // list stays empty.
            e.printStackTrace();
        }
    }

    /*-------------- This methods will be triggered when user clicks on record, it will process according to content type  -----------------*/
    class ContentClickListener implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            strLink = ((ContentAdapter)listview.getAdapter()).getItem(position).Link;
            strType = ((ContentAdapter)listview.getAdapter()).getItem(position).Type;
            ShowActivity(strLink, strType);
            // Tried after the new screen starts and on every tap, including types ShowActivity
            // ignores.
            ShowGoogleInterstitial();
        }
    }
}
