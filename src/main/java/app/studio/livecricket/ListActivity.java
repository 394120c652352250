/*
 * Home menu that sends each of its ten tappable views to one of five destinations, each button
 * going to the same place as its matching layout. Three destinations are web pages shown in
 * LiveNewsActivity through a url extra; the other two are the sheet-driven MainActivity and
 * NewsActivity. After each start an interstitial ad is tried, and the ad reloads itself whenever
 * one is closed. Both the back image and the system back key restart StartActivity on a cleared
 * task.
 */
package app.studio.livecricket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class ListActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These buttons and the layouts below share this activity as click listener; onClick tells
     * them apart by view id.
     */
    Button btn1, btn2,btn3,btn4,btn5;
    Handler handler;

    ArrayList<String> icons, titles,ids,details;
    RequestQueue requestQueue;

    ImageView back;
    LinearLayout ll_schedule, ll_score, ll_video, ll_news, ll_about_cricket;

    //ads admob
    InterstitialAd mInterstitialAdMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // Order matters: loadAdmobAd uses the field createAdmobFullAd fills.
        mInterstitialAdMob = createAdmobFullAd();
        loadAdmobAd();

        requestQueue = Volley.newRequestQueue(ListActivity.this);

        back = (ImageView)findViewById(R.id.Back);



        // NEW_TASK with CLEAR_TASK removes every activity in the task, so StartActivity ends up
        // alone and this menu is gone from the back stack.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ListActivity.this, StartActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        btn1 = (Button) findViewById(R.id.btn1);
        btn2 = (Button) findViewById(R.id.btn2);
        btn3 = (Button) findViewById(R.id.btn3);
        btn4 = (Button) findViewById(R.id.btn4);
        btn5 = (Button) findViewById(R.id.btn5);

        // All five buttons and, below, all five layouts route through onClick.
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btn5.setOnClickListener(this);

        ll_schedule = (LinearLayout)findViewById(R.id.ll_schedule);
        ll_score = (LinearLayout)findViewById(R.id.ll_score);
        ll_video = (LinearLayout)findViewById(R.id.ll_video);
        ll_news = (LinearLayout)findViewById(R.id.ll_news);
        ll_about_cricket = (LinearLayout)findViewById(R.id.ll_about_cricket);


        ll_schedule.setOnClickListener(this);
        ll_score.setOnClickListener(this);
        ll_video.setOnClickListener(this);
        ll_news.setOnClickListener(this);
        ll_about_cricket.setOnClickListener(this);

        icons = new ArrayList<>();
        titles = new ArrayList<>();
        ids = new ArrayList<>();
        details = new ArrayList<>();

        handler = new Handler();

    }

    @Override
    public void onClick(View v) {
        Intent intent ;
        // btn1 and ll_schedule share one page address, btn2 and ll_score another, btn5 and
        // ll_about_cricket a third, all opened in LiveNewsActivity; btn3 and ll_video restart
        // MainActivity and btn4 and ll_news open NewsActivity.
        switch (v.getId())
        {
            case R.id.btn1:
                intent = new Intent(ListActivity.this, LiveNewsActivity.class);
                // LiveNewsActivity loads whatever address arrives under the key url.
                intent.putExtra("url","http://www.cricbuzz.com/cricket-schedule/series" );
                startActivity(intent);
                // The ad is tried only after the destination has been started; if none is loaded,
                // nothing is shown.
                ShowGoogleInterstitial();
                break;
            case R.id.btn2:
                intent = new Intent(ListActivity.this, LiveNewsActivity.class);
                intent.putExtra("url","https://www.livescorehunter.com/Livescores/Live-Video-Streaming-Cricket.php#inscore_ifheight_xdc_1188" );
                startActivity(intent);
                ShowGoogleInterstitial();
               break;
            case R.id.btn3:

                intent = new Intent(ListActivity.this,MainActivity .class);
                // CLEAR_TASK makes MainActivity the task's only activity; its own back handling
                // comes back here through the same kind of cleared-task restart.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                ShowGoogleInterstitial();
                break;
            case R.id.btn4:
                // Started without flags, so this menu stays beneath NewsActivity in the task.
                intent = new Intent(ListActivity.this, NewsActivity.class);
                startActivity(intent);
                ShowGoogleInterstitial();
                break;
            case R.id.btn5:
                intent = new Intent(ListActivity.this, LiveNewsActivity.class);
                intent.putExtra("url","https://www.facebook.com/example.page/" );
                startActivity(intent);
                ShowGoogleInterstitial();
                break;

            case R.id.ll_schedule:
                intent = new Intent(ListActivity.this, LiveNewsActivity.class);
                intent.putExtra("url","http://www.cricbuzz.com/cricket-schedule/series" );
                startActivity(intent);
                ShowGoogleInterstitial();
                break;

            case R.id.ll_score:
                intent = new Intent(ListActivity.this, LiveNewsActivity.class);
                intent.putExtra("url","https://www.livescorehunter.com/Livescores/Live-Video-Streaming-Cricket.php#inscore_ifheight_xdc_1188" );
                startActivity(intent);
                ShowGoogleInterstitial();
                break;

            case R.id.ll_video:

                intent = new Intent(ListActivity.this,MainActivity .class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                ShowGoogleInterstitial();
                break;

            case R.id.ll_news:
                intent = new Intent(ListActivity.this, NewsActivity.class);
                startActivity(intent);
                ShowGoogleInterstitial();
                break;

            case R.id.ll_about_cricket:
                ShowGoogleInterstitial();

                intent = new Intent(ListActivity.this, LiveNewsActivity.class);
                intent.putExtra("url","https://www.facebook.com/example.page/" );
                startActivity(intent);
                ShowGoogleInterstitial();
                break;



        }



    }
    /*-------------- ADMOB FULL SCREEN ------------------*/
    private InterstitialAd createAdmobFullAd(){
        final InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        // Only onAdClosed acts, requesting a fresh ad so later taps can show one.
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
        // Silently skipped when the ad is missing or still loading.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }
    @Override
    public void onBackPressed() {
        Intent i = new Intent(ListActivity.this, StartActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }


}
