/*
 * Plays a channel in a JavaScript-enabled WebView and chooses how to find the final URL from the
 * comma-separated "link" extra. Three parts name a page, a jsoup selector and an index, and the
 * href of that match is loaded. Two parts name a page whose body is a key placed into a template
 * URL; that page's scripts are then searched for a port-and-path and a load-balancer address. Any
 * other value is loaded as is. The AsyncTasks fetch pages off the main thread, chain through
 * onPostExecute, and share the activity's dialog and fields.
 */
package app.studio.livecricket;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TChannelPlayer extends AppCompatActivity{
    WebView browser;
    ProgressDialog dialog;
    String htmlTag;
    /**
     * Set from the link extra before GetFromFriends starts, because its worker reads htmlTag and
     * htmlIndex.
     */
    int htmlIndex;
    /**
     * Template; MakeP3gSourceLink replaces channel_key with a fetched key.
     */
    String channelSource = "http://sportsgolive.com/riz-livescore/channel_key";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_player);
        browser = (WebView) findViewById(R.id.webview);
        // getExtras() and the "link" extra must both be present, or this throws before anything
        // loads.
        String chId = getIntent().getExtras().getString("link");
        browser.getSettings().setJavaScriptEnabled(true);
        Toast.makeText(this, "Loading, please wait", Toast.LENGTH_LONG).show();
        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("Loading...");
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Example: "P,a.btn,2" splits into three parts, so the href of the third a.btn element on
        // page P is loaded; "K,x" has two parts and starts the key route with K.
        if (chId.split(",").length == 3) {
            htmlTag = chId.split(",")[1];
            // parseInt throws on a non-numeric third part.
            htmlIndex = Integer.parseInt(chId.split(",")[2]);
            new GetFromFriends().execute(chId.split(",")[0]);
        } else if (chId.split(",").length == 2) {
            new MakeP3gSourceLink().execute(chId.split(",")[0]);
        } else {
            // There is nothing to fetch, so the dialog closes at once.
            dialog.dismiss();
            browser.loadUrl(chId);
        }
    }
    private class MakeP3gSourceLink extends AsyncTask<String, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... Url) {
            try {
                String key = Jsoup.connect(Url[0]).get().body().html();
                // The body's inner HTML is used whole as the key, so any markup or whitespace in
                // it ends up in the URL.
                channelSource = channelSource.replace("channel_key", key);
            } catch (Throwable t) {
                // On any failure the template is replaced by a fixed string, and the next task
                // still runs with it.
                channelSource = "iuqihdi";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            // Started here on the main thread, so the second fetch begins only after channelSource
            // holds the key.
            new GetFromFriendP3g().execute(channelSource);
        }

    }


    private class GetFromFriends extends AsyncTask<String, Void, Void> {
        String url;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... Url) {
            try {
                // Elements.get throws when fewer than htmlIndex+1 elements match; the catch then
                // sets a fixed string instead.
                url = Jsoup.connect(Url[0]).get().select(htmlTag).get(htmlIndex).attr("href");
            } catch (Throwable t) {
                url = "iuqihdi";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            // Closes the dialog opened in onCreate whether or not the fetch worked.
            dialog.dismiss();
            browser.loadUrl(url);
        }

    }


    private class GetFromFriendP3g extends AsyncTask<String, Void, Void> {
        String url;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... Url) {
            try {
                Connection conn = Jsoup.connect(Url[0]);
                // The page is requested with this Referer header set.
                conn.referrer("http://c247.tv/");
                Document doc = conn.get();
                Elements scripts = doc.getElementsByTag("script");
                Element firstSrc = null;
                Element secondSrc = null;

                // Scans scripts in document order. A script holding "function setupVideo" sets
                // firstSrc and one holding "loadbalancer" sets secondSrc, checked in that order,
                // so one script with both counts only as firstSrc. Until both are found, a later
                // match replaces an earlier one.
                for (int i = 0; i < scripts.size(); i++) {
                    Element temp = scripts.get(i);
                    if (firstSrc != null && secondSrc != null) {
                        break;
                    } else if (temp.html().contains("function setupVideo")) {
                        firstSrc = temp;
                    } else if (temp.html().contains("loadbalancer")) {
                        secondSrc = temp;
                    }
                }

                if (firstSrc != null && secondSrc != null) {

                    // Matches a quoted string that starts with ":8088", such as ":8088/p";
                    // stripping the quotes leaves the port and path.
                    String r1 = "\":8088[^\" ]+\"";
                    Pattern p = Pattern.compile(r1);
                    Matcher m = p.matcher(firstSrc.toString());
                    if (m.find()) {
                        url = m.group().replace("\"", "");
                    }

                    String loadBalancerLink = "";
                    String r2 = "\"http://[^\" ]+\"";
                    p = Pattern.compile(r2);
                    m = p.matcher(secondSrc.toString());
                    if (m.find()) {
                        loadBalancerLink = m.group();
                    }


                    url = "http://" + Jsoup.connect(loadBalancerLink.replace("\"", "")).get().body().html().split("=")[1] + url;

                }
            } catch (Exception e) {
                // Failures are only printed; onPostExecute still loads whatever url holds.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            dialog.dismiss();
            browser.loadUrl(url);
        }
    }

}
