/*
 * Gives the Robolectric tests a fresh start and shared helpers. Before each test the static
 * instance fields of CacheManager and SqliteCacheStore are cleared by reflection; startServer runs
 * a local TranslationServer and points NetworkProvider at it, and that server is stopped after
 * each test. launch starts the app's launcher activity, while await, text and click drive and read
 * the UI, running posted main-thread work so background answers arrive.
 */
package com.example.jooff.shuyi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.jooff.shuyi.cache.CacheManager;
import com.example.jooff.shuyi.cache.provider.network.NetworkProvider;
import com.example.jooff.shuyi.cache.sqlite.SqliteCacheStore;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import translationserver.TranslationServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fresh cache singletons per test, the stand-in server, and waiting for background answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected HttpServer server;

    @Before
    public void resetSingletons() throws Exception {
        for (Class<?> c : new Class<?>[]{CacheManager.class, SqliteCacheStore.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            // A static field takes null as its target, so each test starts with no instance left
            // by an earlier one.
            instance.set(null, null);
        }
    }

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 stops the server at once without waiting for open exchanges.
            server.stop(0);
        }
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below.
        server = TranslationServer.start(0, "stubs/translation-server/words.tsv");
        // NetworkProvider.server is static, so every later request in the test goes to this port.
        NetworkProvider.server = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** Starts the activity the launcher intent names, with the given extras. */
    protected Activity launch(Intent intent) throws Exception {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        // The class name comes from the launcher entry, so the tests follow whichever activity the
        // app starts with.
        String name = context().getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
        // putExtras copies the given intent's extras onto the launcher intent; setup takes the
        // activity through creation to a resumed, visible state.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                launcher.putExtras(intent)).setup().get();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // 200 passes of 50 ms make the ten-second limit, and each pass idles the main looper so
        // that Handler posts from background threads, such as NetworkProvider's, run.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Checked once more, so a condition that becomes true on the last pass still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Runs any work the click posted to the main looper before the test reads the screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
