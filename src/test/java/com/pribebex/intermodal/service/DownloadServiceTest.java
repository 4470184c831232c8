/*
 * Checks both download services from start to finish under Robolectric. A random file is written
 * under files and requested by URL. The test waits for the installer activity, then compares the
 * opened file's name and bytes, the notification and whether the service stopped itself. setUp
 * must run first because it calls start and registers free space for the download folder.
 */
package com.pribebex.intermodal.service;

import static com.pribebex.intermodal.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;

import com.pribebex.intermodal.http.HttpCom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

/**
 * Each service downloads a file that the server stand-in serves, through its Aria proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    @Before
    public void setUp() throws Exception {
        start();
        // Aria checks the free space, which Robolectric reports only when registered.
        ShadowStatFs.registerStats(app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), 100_000, 100_000, 100_000);
    }

    /**
     * Seeding Random with the name's hash gives each name the same 300,000 bytes on every run. The
     * file is written under files before the service is started with HOST + "files/" + name.
     */
    private static Service download(Class<? extends Service> serviceClass, String name) throws Exception {
        byte[] apk = new byte[300_000];
        new Random(name.hashCode()).nextBytes(apk);
        Files.write(files.resolve(name), apk);
        // startCommand(0, 1) passes flags 0 and start id 1. get returns the service so the caller
        // can check isStoppedBySelf.
        Service service = Robolectric.buildService(serviceClass, new Intent().putExtra(DownLoadService.URL, HttpCom.HOST + "files/" + name))
                .create().startCommand(0, 1).get();
        // The installer may be started after startCommand returns, so the test polls before
        // reading it.
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent installer = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The installer's data path must be the downloaded file itself, so its name and bytes are
        // checked against what was written.
        File file = new File(installer.getData().getPath());
        assertEquals(name, file.getName());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // get(0) takes the first notification posted. Robolectric resets shadows between tests, so
        // no notification from another test is present.
        Notification notification = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(name, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("下载完成", notification.extras.getString(Notification.EXTRA_TEXT));
        return service;
    }

    @Test
    public void downLoadServiceDownloadsAndOpensTheInstaller() throws Exception {
        // DownLoadService is expected to keep running after opening the installer, unlike
        // UpDataAppService below.
        assertFalse(shadowOf(download(DownLoadService.class, "game.apk")).isStoppedBySelf());
    }

    @Test
    public void upDataAppServiceInstallsAndStops() throws Exception {
        assertTrue(shadowOf(download(UpDataAppService.class, "update.apk")).isStoppedBySelf());
    }
}
