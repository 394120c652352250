package app.studio.livecricket;

import static app.studio.livecricket.Sample.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 to 3: start screen, home menu, web page screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final int NEW_ROOT = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    @Test
    public void launcherOpensStartScreenWhoseButtonOpensMenu() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();

        start.findViewById(R.id.btn_start).performClick();
        started(start, ListActivity.class);
    }

    @Test
    public void menuEntriesOpenTheirScreensAndBackRestartsStart() {
        ListActivity menu = Robolectric.buildActivity(ListActivity.class).setup().get();
        String schedule = "http://www.cricbuzz.com/cricket-schedule/series";
        String score = "https://www.livescorehunter.com/Livescores/Live-Video-Streaming-Cricket.php#inscore_ifheight_xdc_1188";
        String about = "https://www.facebook.com/example.page/";
        Object[][] pages = {{R.id.btn1, schedule}, {R.id.ll_schedule, schedule}, {R.id.btn2, score},
                {R.id.ll_score, score}, {R.id.btn5, about}, {R.id.ll_about_cricket, about}};
        for (Object[] page : pages) {
            menu.findViewById((int) page[0]).performClick();
            assertEquals(page[1], started(menu, LiveNewsActivity.class).getStringExtra("url"));
        }
        for (int id : new int[]{R.id.btn3, R.id.ll_video}) {
            menu.findViewById(id).performClick();
            assertEquals(NEW_ROOT, started(menu, MainActivity.class).getFlags());
        }
        for (int id : new int[]{R.id.btn4, R.id.ll_news}) {
            menu.findViewById(id).performClick();
            started(menu, NewsActivity.class);
        }

        menu.findViewById(R.id.Back).performClick();
        assertEquals(NEW_ROOT, started(menu, StartActivity.class).getFlags());
        menu.onBackPressed();
        assertEquals(NEW_ROOT, started(menu, StartActivity.class).getFlags());
    }

    @Test
    public void webPageScreenLoadsUrlWithJavaScriptAndBackRestartsMenu() {
        ListActivity menu = Robolectric.buildActivity(ListActivity.class).setup().get();
        menu.findViewById(R.id.btn1).performClick();
        Intent page = started(menu, LiveNewsActivity.class);
        LiveNewsActivity web = Robolectric.buildActivity(LiveNewsActivity.class, page).setup().get();

        WebView view = web.findViewById(R.id.web_livesnews);
        assertEquals("http://www.cricbuzz.com/cricket-schedule/series", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        web.findViewById(R.id.Back).performClick();
        assertEquals(NEW_ROOT, started(web, ListActivity.class).getFlags());
    }
}
