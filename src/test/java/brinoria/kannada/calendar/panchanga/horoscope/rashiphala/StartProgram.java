/*
 * Starts the app as a launcher would and saves what the first real screen shows, instead of
 * asserting behaviour. It resolves the MAIN/LAUNCHER activity for this package, starts it at a 360
 * by 640 dp, xxhdpi configuration, and follows each screen that finishes after starting another.
 * After letting main-thread work run for about a second it draws the window to
 * target/start/screen.png and writes the final activity name and all visible text, gathered by
 * writeText, to screen.txt.
 */
package brinoria.kannada.calendar.panchanga.horoscope.rashiphala;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.List;

import static org.junit.Assert.assertNotNull;

/**
 * Plays the host's part: starts the manifest's launcher activity the way the launcher does, then
 * writes a screenshot and the visible text to target/start/ (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartProgram {

    @Test
    public void startFromLauncher() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The first activity returned is used; if the manifest declares none, found.get(0) throws
        // and the run stops there.
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launch, 0);
        String name = found.get(0).activityInfo.name;
        launch.setClassName(context, name);
        Activity activity = Robolectric.buildActivity(
                Class.forName(name).asSubclass(Activity.class), launch).setup().get();
        // A launcher that hands over to another screen and closes: start that screen, as the
        // system would.
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        // The chain is followed only while the current screen is finishing and has started
        // another; a screen that starts one but stays open is the one captured.
        while (activity.isFinishing() && next != null) {
            // name is updated so the text file records the screen actually shown, not the launcher
            // entry.
            name = next.getComponent().getClassName();
            activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup().get();
            next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(activity);

        File dir = new File("target/start");
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        // Let background loads (pictures) post their results before drawing.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Drawn at the decor view's laid-out size; 360 by 640 dp at xxhdpi's factor of 3 is 1080
        // by 1920 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter text = new PrintWriter(new File(dir, "screen.txt"), "UTF-8")) {
            text.println(name);
            writeText(root, text);
        }
        System.out.println("Started " + name + "; screenshot and text in " + dir.getAbsolutePath());
    }

    private static void writeText(View view, PrintWriter out) {
        // A view that is not VISIBLE is skipped together with all its children, so hidden text
        // never reaches the file.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields are TextView subclasses, so their non-empty text is written too,
        // in tree order, parents before children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) writeText(group.getChildAt(i), out);
        }
    }
}
