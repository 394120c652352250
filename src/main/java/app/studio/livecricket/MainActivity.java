/*
 * Top-level content list fetched from the sheet named Home. When the device reports a connected
 * network, onCreate passes that address to DownloadWebpageTask with a RowsCallback. processJson
 * then keeps row 0's first cell in AdOn and turns later rows into Content items for a
 * ContentAdapter. A tap dispatches on the row's Type through ShowActivity, and only sheet rows,
 * which open ChildActivity, try an interstitial ad. The back image and the back key both restart
 * ListActivity on a cleared task.
 */
package app.studio.livecricket;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    /**
     * The gviz query address up to and including "sheet=". ChildActivity uses it too, and a run
     * points it elsewhere.
     */
    public static String SHEET_URL = "https://docs.google.com/spreadsheets/d/SPREADSHEET_ID/gviz/tq?sheet=";

    ListView listview;
    /**
     * Cleared and refilled on each result and shared with the adapter built from it.
     */
    ArrayList<Content> contents = new ArrayList<Content>();

    /**
     * Last tapped row's link and type, set by ContentClickListener before dispatch.
     */
    private String strLink = "";
    private String strType = "";
    private String AdOn = "";
    InterstitialAd mInterstitialAdMob;
    ImageView back;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // createAdmobFullAd must come first since loadAdmobAd dereferences the field it fills.
        mInterstitialAdMob = createAdmobFullAd();
        loadAdmobAd();

        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // With no connected network nothing is requested, no adapter is set, and the list stays
        // empty.
        if (networkInfo != null && networkInfo.isConnected()) {
            // Example: the request asks for the sheet named Home by appending it right after
            // sheet= in the shared address.
            String url = SHEET_URL + "Home";
            new DownloadWebpageTask(new RowsCallback()).execute(url);
        }

        listview = (ListView) findViewById(R.id.ListViewContent);
        back = (ImageView)findViewById(R.id.Back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, ListActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });

        listview.setOnItemClickListener(new ContentClickListener());
    }

    /*-------------- These methods will take record content type and link for launching appropriate ones  -----------------*/
    private void ShowActivity(String strLink, String strType){

        // "sheet" opens ChildActivity with the link as the sheet name, and it is the only type
        // here that tries an ad. "text", "image", "video" and "stream" all go to TChannelPlayer.
        if(strType.equals("sheet")){
            // The link is not checked for emptiness here, so an empty sheet name reaches
            // ChildActivity, which then requests the address with nothing after sheet=.
            Intent i = new Intent(this, ChildActivity.class);
            i.putExtra("categorySheet", strLink);
            startActivity(i);
            // Reached only for sheet rows and only after ChildActivity has been started.
            ShowGoogleInterstitial();
        }

        if(strType.equals("yt"))
        {
            // create intents to open YouTube video on Android Phones
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + strLink));
            // The app scheme is tried first; ActivityNotFoundException falls back to the YouTube
            // watch page with the link as its v parameter.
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

        if(strType.equals("stream")){
            openVideoActivity(strLink);
        }

        if(strType.equals("text")){
            openVideoActivity(strLink);
        }

        if(strType.equals("image")){
            openVideoActivity(strLink);
        }
    }

    /*-------------- ADMOB FULL SCREEN ------------------*/

    private InterstitialAd createAdmobFullAd(){
        final InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        // Only onAdClosed does anything, loading a new ad so the next sheet tap can show one.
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
        // Nothing is shown while the ad is missing or still loading.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }

    //Open video activity if link length is greater that 0

    private void openVideoActivity(String strLink){
        // An empty link starts nothing; otherwise TChannelPlayer receives the link under the key
        // link.
        if(strLink.length() > 0){
            Intent i = new Intent(this, TChannelPlayer.class);
            i.putExtra("link", strLink);
            startActivity(i);
        }
    }

    /*-------------- Callback invoked from DownloadWebpageTask() after receiving all rows as JSON file  -----------------*/
    class RowsCallback implements AsyncResult {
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
                // Row and c are read before the index test, so row 0 must also be an object with a
                // c array or the whole parse fails.
                row = rowsArray.getJSONObject(r);
                org.json.JSONArray cellArray = row.getJSONArray("c");
                // Rows from index 1 become list items; example: four rows give three items plus
                // AdOn from row 0.
                if (r != 0) {
                    String Type = "";
                    String Title = "";
                    String Link = "";
                    String ContentInfo = "";
                    String Description = "";

                    // Cells 0 to 4 fill Type, Title, Link, ContentInfo and Description from each
                    // cell's v member; fewer than five cells makes getString throw JSONException.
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
                } else {
                    // Row 0 contributes only its first cell, stored in AdOn, and never appears in
                    // the list.
                    if (cellArray.getString(0) != "null")
                        AdOn = cellArray.getJSONObject(0).getString("v");
                }
            }
            // Reached only when every row parsed; any JSONException skips it and only prints the
            // trace.
            listview.setAdapter(new ContentAdapter(this,R.layout.content, contents));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*-------------- This methods will be triggered when user clicks on record, it will process according to content type  -----------------*/
    class ContentClickListener implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            // Position indexes the adapter's items, which are the contents list processJson
            // filled.
            strLink = ((ContentAdapter)listview.getAdapter()).getItem(position).Link;
            strType = ((ContentAdapter)listview.getAdapter()).getItem(position).Type;
            // No ad call here; ShowActivity tries one only for sheet rows.
            ShowActivity(strLink, strType);
        }
    }
    @Override
    public void onBackPressed() {
        // Does not call super; the restart with a cleared task removes this activity along with
        // the rest of the task.
        Intent i = new Intent(MainActivity.this, ListActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

}
