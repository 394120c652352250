package app.studio.livecricket;

import static app.studio.livecricket.Sample.started;
import static app.studio.livecricket.Sample.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Jobs 4 to 6: the video list, its row clicks and the sub-sheet list, from the sample sheets. */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    @Before
    public void serve() throws Exception {
        Sample.serve();
    }

    private static ListView videoList(MainActivity main) throws InterruptedException {
        ListView list = main.findViewById(R.id.ListViewContent);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static MainActivity openFromMenu() {
        ListActivity menu = Robolectric.buildActivity(ListActivity.class).setup().get();
        menu.findViewById(R.id.btn3).performClick();
        return Robolectric.buildActivity(MainActivity.class, started(menu, MainActivity.class)).setup().get();
    }

    @Test
    public void listShowsHomeRowsAfterRowZero() throws Exception {
        MainActivity main = openFromMenu();
        ListView list = videoList(main);

        assertEquals(7, list.getAdapter().getCount());
        View yt = list.getAdapter().getView(1, null, list);
        assertEquals("Top sixes", ((TextView) yt.findViewById(R.id.textTitle)).getText().toString());
        assertEquals("Top sixes of the year", ((TextView) yt.findViewById(R.id.textDescription)).getText().toString());
        assertEquals(View.VISIBLE, yt.findViewById(R.id.imageContent).getVisibility());
        assertEquals(View.VISIBLE, yt.findViewById(R.id.imagePlayIcon).getVisibility());
        View text = list.getAdapter().getView(4, yt, list);
        assertEquals("Rules of the game", ((TextView) text.findViewById(R.id.textTitle)).getText().toString());
        assertEquals(View.GONE, text.findViewById(R.id.imageContent).getVisibility());
        assertEquals(View.GONE, text.findViewById(R.id.imagePlayIcon).getVisibility());

        main.findViewById(R.id.Back).performClick();
        started(main, ListActivity.class);
        main.onBackPressed();
        started(main, ListActivity.class);
    }

    @Test
    public void withoutNetworkNothingIsFetched() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Thread.sleep(500);
        shadowOf(main.getMainLooper()).idle();
        assertNull(((ListView) main.findViewById(R.id.ListViewContent)).getAdapter());
    }

    @Test
    public void replyThatIsNotGvizLeavesListEmpty() throws Exception {
        MainActivity.SHEET_URL = "http://lb.example/lb?sheet=";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !ShadowLog.getLogsForTag("DownloadWebpageTask").isEmpty());
        assertNull(((ListView) main.findViewById(R.id.ListViewContent)).getAdapter());
    }

    @Test
    public void rowClicksOpenWhatTheirTypeSays() throws Exception {
        MainActivity main = openFromMenu();
        ListView list = videoList(main);

        list.performItemClick(null, 0, 0);
        assertEquals("Matches", started(main, ChildActivity.class).getStringExtra("categorySheet"));
        String[] players = {null, null, "http://cdn.example/final.mp4", "http://channels.example/list.html,a.channel,1",
                "http://keys.example/key,x", "http://img.example/thumb.png"};
        for (int row = 2; row < players.length; row++) {
            list.performItemClick(null, row, row);
            assertEquals(players[row], started(main, TChannelPlayer.class).getStringExtra("link"));
        }
        list.performItemClick(null, 6, 6);
        assertNull(shadowOf(main).getNextStartedActivity());

        list.performItemClick(null, 1, 1);
        assertEquals("vnd.youtube:abc123XYZ", shadowOf(main).getNextStartedActivity().getDataString());
        // With no app for vnd.youtube, the web watch page opens instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://www.youtube.com/watch?v=abc123XYZ"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        list.performItemClick(null, 1, 1);
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void subSheetListsItsRowsOpensSheetsAndSurvivesRecreate() throws Exception {
        MainActivity main = openFromMenu();
        videoList(main).performItemClick(null, 0, 0);
        ActivityController<ChildActivity> controller =
                Robolectric.buildActivity(ChildActivity.class, started(main, ChildActivity.class)).setup();
        ListView list = controller.get().findViewById(R.id.ListViewChildContent);
        waitFor(() -> list.getAdapter() != null);

        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals("Home", started(controller.get(), ChildActivity.class).getStringExtra("categorySheet"));
        list.performItemClick(null, 1, 1);
        assertEquals("http://cdn.example/day1.mp4", started(controller.get(), TChannelPlayer.class).getStringExtra("link"));

        ChildActivity recreated = controller.recreate().get();
        ListView again = recreated.findViewById(R.id.ListViewChildContent);
        waitFor(() -> again.getAdapter() != null);
        assertEquals(2, again.getAdapter().getCount());
    }
}
