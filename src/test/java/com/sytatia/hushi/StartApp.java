package com.sytatia.hushi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stub.host.HomeActivity;

/**
 * The README's start command: starts the launcher activity against the stand-in server, saves
 * what it shows as target/screen.png and prints the texts on screen. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server at " + Screens.server().url());
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        View root = activity.getWindow().getDecorView();
        Screens.await(() -> Screens.visibleTexts(root).stream().anyMatch(t -> t.contains("人在线学习")));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen.png; on screen:");
        for (String text : Screens.visibleTexts(root)) {
            System.out.println("  " + text.replace('\n', ' '));
        }
    }
}
