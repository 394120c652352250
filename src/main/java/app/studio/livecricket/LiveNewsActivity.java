/*
 * Shows the web page passed in the url extra inside a WebView with JavaScript on, and offers a
 * back image that restarts ListActivity on a cleared task.
 */
package app.studio.livecricket;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

public class LiveNewsActivity extends AppCompatActivity {
    WebView web_livenews;
    ProgressDialog progressDialog;
    ImageView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_news);

        back = (ImageView)findViewById(R.id.Back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarting ListActivity with a cleared task drops this page and everything
                // beneath it; the system back key keeps its default behaviour here.
                Intent i = new Intent(LiveNewsActivity.this, ListActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        // Shown before loading begins, because loadUrl returns before the page has finished.
        Toast.makeText(LiveNewsActivity.this, "Web Page is loading Please wait sometime..", Toast.LENGTH_LONG).show();
        String Link = getIntent().getStringExtra("url");
        web_livenews = (WebView)findViewById(R.id.web_livesnews);

        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        web_livenews.setWebViewClient(new WebViewClient());
        WebSettings webSettings = web_livenews.getSettings();
        webSettings.setJavaScriptEnabled(true);
        web_livenews.loadUrl(Link);
        progressDialog = new ProgressDialog(getApplicationContext());
        progressDialog.setMessage("Loading...");


    }


}
