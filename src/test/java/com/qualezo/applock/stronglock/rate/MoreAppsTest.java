package com.qualezo.applock.stronglock.rate;

import static com.qualezo.applock.stronglock.rate.RateDevice.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.qualezo.applock.stronglock.AppDriver;
import com.qualezo.applock.stronglock.R;
import com.qualezo.applock.stronglock.view.home.StartActivity;
import com.qualezo.stronglock.utils.RecommendAppsActivity;

import morecountserver.MoreCountServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The drawer's "more apps": the more-apps list from the API (the stand-in on 127.0.0.1) opens the
 * more-apps screen, which reports its count to the count URL.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    private MoreCountServer server;

    @Before
    public void setUp() {
        unnamed.AppsHelper.apps = null;
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("stronglock.api.url");
        System.clearProperty("stronglock.morecount.url");
    }

    /** The stand-in's apps, in its file order, each icon opening its store page; one count is reported. */
    @Test
    public void moreAppsListsTheStandInsAppsAndReportsItsCount() throws Exception {
        startServer(MoreCountServer.defaultApps(new File(".")));
        AppDriver driver = new AppDriver();
        StartActivity home = RateDevice.unlockToHome(driver);
        RateDevice.clearStarted();

        tap(home.findViewById(R.id.stronglock_item_more_app));
        Intent next = waitForStarted();
        assertEquals(RecommendAppsActivity.class.getName(), next.getComponent().getClassName());
        Activity more = driver.start(next);
        for (int i = 0; i < 100 && server.count("/morecount.php") == 0; i++) {
            Thread.sleep(20);
            AppDriver.idle(50);
        }
        assertEquals(1, server.count("/morecount.php"));

        GridView grid = more.findViewById(R.id.stronglock_gv_recommend_apps);
        ListAdapter adapter = grid.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((TextView) adapter.getView(i, null, grid).findViewById(R.id.stronglock_tv_grid_item)).getText().toString());
        }
        assertEquals(Arrays.asList("Secret Notes", "Photo Vault", "Quick Cleaner"), titles);
        tap(adapter.getView(1, null, grid).findViewById(R.id.stronglock_img_grid_item));
        assertEquals("market://details?id=com.qualezo.photovault", RateDevice.nextStarted().getDataString());
    }

    /**
     * An answer without apps opens the maker's store link it names (MarketApiListener); with the API
     * down the fixed fallback link opens.
     */
    @Test
    public void noAppsOpensTheStoreLinkAndAFailedCallTheFallback() throws Exception {
        File dir = Files.createTempDirectory("moreapps").toFile();
        Files.write(new File(dir, "maker.properties").toPath(), "url=search?q=pub:Qualezo\n".getBytes("UTF-8"));
        startServer(dir);
        AppDriver driver = new AppDriver();
        StartActivity home = RateDevice.unlockToHome(driver);
        RateDevice.clearStarted();

        tap(home.findViewById(R.id.stronglock_item_more_app));
        assertEquals("market://search?q=pub:Qualezo", waitForStarted().getDataString());

        server.stop();
        tap(home.findViewById(R.id.stronglock_item_more_app));
        assertEquals("market://details?id=com.privatelock.call.autocallrecorder", waitForStarted().getDataString());
    }

    private void startServer(File apps) throws Exception {
        server = new MoreCountServer(apps);
        String url = server.start();
        System.setProperty("stronglock.api.url", url);
        System.setProperty("stronglock.morecount.url", url + "/morecount.php");
    }

    /** The API answers on its own thread: waits for the activity the app then asks for. */
    private static Intent waitForStarted() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            AppDriver.idle(50);
            next = RateDevice.nextStarted();
        }
        assertNotNull(next);
        return next;
    }
}
