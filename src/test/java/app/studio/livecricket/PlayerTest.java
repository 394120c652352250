package app.studio.livecricket;

import static app.studio.livecricket.Sample.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Job 7: the channel player finds the URL to load from its "link" extra. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private static String loaded(String link) throws Exception {
        Sample.serve();
        Intent intent = new Intent().putExtra("link", link);
        TChannelPlayer player = Robolectric.buildActivity(TChannelPlayer.class, intent).setup().get();
        ShadowWebView web = shadowOf((WebView) player.findViewById(R.id.webview));
        waitFor(() -> web.getLastLoadedUrl() != null);
        return web.getLastLoadedUrl();
    }

    @Test
    public void plainLinkLoadsAsIs() throws Exception {
        assertEquals("http://cdn.example/final.mp4", loaded("http://cdn.example/final.mp4"));
    }

    @Test
    public void pageSelectorIndexLoadsThatElementsHref() throws Exception {
        assertEquals("http://stream.example/two.m3u8", loaded("http://channels.example/list.html,a.channel,1"));
    }

    @Test
    public void keyPageChoosesChannelPageWhoseScriptsBuildUrl() throws Exception {
        assertEquals("http://edge.example:8088/live/cricket.m3u8", loaded("http://keys.example/key,x"));
    }
}
