package com.pribebex.intermodal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import com.pribebex.intermodal.http.HttpCom;
import com.pribebex.intermodal.interfaces.LoginNotice;
import com.pribebex.intermodal.tools.BusManager;
import com.pribebex.intermodal.tools.SharedPreferencesUtils;
import com.pribebex.intermodal.ui.activity.LoginAccountActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the server stand-in from stubs/server as the README does (once a test run, on a copy of its
 * data file that a test may change), opens the app as its launcher does, and checks a login.
 */
public final class TestApp {
    public static Path data;
    public static Path files;
    public static int notices;
    private static final LoginNotice counter = () -> notices++;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void start() throws Exception {
        if (data == null) {
            data = Files.createTempFile("data", ".properties");
            files = Files.createTempDirectory("files");
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                    "stubs/server/BackendServer.java", String.valueOf(port), data.toString(), files.toString())
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            // Its one line of output says that it listens.
            System.out.println(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
            HttpCom.setHost("http://127.0.0.1:" + port + "/");
        }
        Files.copy(Path.of("stubs/server/data.properties"), data, StandardCopyOption.REPLACE_EXISTING);
        notices = 0;
        if (!BusManager.getInstance().getBus().contains(counter)) BusManager.getInstance().getBus().add(counter);
    }

    public static void set(String key, String value) throws IOException {
        // A later line of a properties file wins.
        Files.writeString(data, "\n" + key + "=" + value + "\n", StandardOpenOption.APPEND);
    }

    public static LoginAccountActivity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(LoginAccountActivity.class.getName(), intent.getComponent().getClassName());
        return open(LoginAccountActivity.class, intent);
    }

    public static <T extends Activity> T open(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    // Destroys what the test opened, so that no page stays registered on the bus.
    public static void closeAll() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        opened.clear();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Runs the main looper until the condition holds: the app's answers arrive from other threads.
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    public static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    // The login success path: the user stored, the account remembered, every LoginNotice told once.
    public static void assertLoggedIn(String account) {
        List<String> accounts = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("intermodal.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT account FROM user", null)) {
            while (cursor.moveToNext()) accounts.add(cursor.getString(0));
        }
        assertEquals(List.of(account), accounts);
        assertEquals(account, SharedPreferencesUtils.getLoginAccount(app()));
        assertEquals(1, notices);
    }
}
