package app.studio.livecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/**
 * Serves stubs/sample through the stand-in server and points the app at it: SHEET_URL for the
 * sheets, the JVM's http proxy for the app's fixed http addresses.
 */
final class Sample {
    private static int port;

    static synchronized void serve() throws IOException {
        if (port == 0) {
            port = StubServer.start(Paths.get("stubs/sample"), 0).getAddress().getPort();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        MainActivity.SHEET_URL = "http://127.0.0.1:" + port + "/spreadsheets/d/sample/gviz/tq?sheet=";
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The activity's next started intent, checked to open the given class. */
    static Intent started(Activity from, Class<?> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next;
    }
}
