/*
 * TestApp.start readies the server and the host, and launch opens the login page. The sleep and
 * the looper idle let answers from background HTTP threads reach the main thread before the view
 * tree is printed and drawn.
 */
package com.pribebex.intermodal;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start, not a test: the server stand-in, then the app as its launcher opens it. It
 * prints each visible view's id and text and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        TestApp.start();
        View screen = TestApp.launch().getWindow().getDecorView();
        // Gives background requests one second to answer; idle then runs the callbacks they posted
        // to the main looper.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        print(screen);
        // The decor view's size after setup gives the bitmap its size, and the NATIVE graphics
        // mode makes draw render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screen.png");
    }

    private static void print(View view) {
        // A hidden view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only ids from the app's own package are named; other views print as indented text lines.
        boolean own = view.getId() != View.NO_ID && view.getResources().getResourcePackageName(view.getId()).equals("com.pribebex.intermodal");
        // A TextView shows its text, or its hint when it is empty; any other view shows its
        // content description.
        CharSequence text = view instanceof TextView ? (((TextView) view).length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint())
                : view.getContentDescription();
        if (own || text != null) {
            System.out.println((own ? view.getResources().getResourceEntryName(view.getId()) : "  ") + " (" + view.getClass().getSimpleName()
                    + "): " + (text == null ? "" : text.toString().replace("\n", " ")));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
