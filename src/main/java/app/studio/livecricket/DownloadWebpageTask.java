package app.studio.livecricket;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a Google Sheets gviz query off the UI thread and hands the reply's "table" object to the
 * callback on the UI thread. A failed fetch or an unreadable reply is logged, and the callback is
 * not called.
 */
class DownloadWebpageTask extends AsyncTask<String, Void, String> {
    private static final String TAG = "DownloadWebpageTask";
    private AsyncResult callback;

    public DownloadWebpageTask(AsyncResult callback) {
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(urls[0]).openStream(), "UTF-8"));
            StringBuilder text = new StringBuilder();
            for (String line; (line = reader.readLine()) != null; ) {
                text.append(line).append('\n');
            }
            reader.close();
            return text.toString();
        } catch (IOException e) {
            Log.e(TAG, "Unable to fetch " + urls[0], e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (result == null) {
            return;
        }
        try {
            // The reply wraps the JSON object in google.visualization.Query.setResponse(...);
            String json = result.substring(result.indexOf('{'), result.lastIndexOf('}') + 1);
            callback.onResult(new JSONObject(json).getJSONObject("table"));
        } catch (JSONException | IndexOutOfBoundsException e) {
            Log.e(TAG, "Reply is not gviz JSON", e);
        }
    }
}
