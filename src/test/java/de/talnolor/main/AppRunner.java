/*
 * Drives the app from the command line instead of asserting anything. It launches the app through
 * Ui and runs each step from the steps property. After each step it waits until the visible texts
 * stop changing. It then renders the screen into a PNG and prints the texts. Steps depend on the
 * order given, since each one acts on the screen left by the one before.
 */
package de.talnolor.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not part of the test run): launches TalnolorApp under Robolectric, performs
 * the steps given in -Dsteps ("tap:TEXT", "type:TEXT", "typeN:TEXT" into text field N (0 the
 * first), "menu:LABEL" a command of the options menu, "back", separated by ";"), and after the
 * start and each step writes target/screen-N.png and prints the texts on screen.
 *
 *   mvn -q test -Dtest=AppRunner -Dsteps="tap:Info"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner
{
    @Test
    public void run() throws IOException, InterruptedException
    {
        Ui ui = new Ui();
        // With no property, only the start screen is reported.
        String steps = System.getProperty("steps", "");
        int n = 0;
        this.report(ui, n++, "start");
        // Steps are split on ";", so no step text can contain one.
        for (String step : steps.isEmpty() ? new String[0] : steps.split(";"))
        {
            if (step.startsWith("tap:"))
                ui.tap(step.substring(4));
            else if (step.startsWith("type:"))
                ui.type(step.substring(5));
            else if (step.matches("type\\d:.*"))
                ui.type(step.substring(6), step.charAt(4) - '0');
            else if (step.startsWith("menu:"))
                ui.menu(step.substring(5));
            else if (step.equals("back"))
                ui.back();
            // An unrecognised step does nothing, but it is still settled and reported.
            this.settle(ui);
            this.report(ui, n++, step);
        }
    }

    /** Waits up to 5 s for background requests: until the texts stay the same for half a second. */
    private void settle(Ui ui) throws InterruptedException
    {
        String last = ui.text();
        long stable = System.currentTimeMillis();
        long end = stable + 5000;
        // The loop ends 500 ms after the last change or 5 s after the start. A change at 1.2 s and
        // none after ends it at about 1.7 s.
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stable < 500)
        {
            Thread.sleep(50);
            String now = ui.text();
            if (!now.equals(last))
            {
                last = now;
                stable = System.currentTimeMillis();
            }
        }
    }

    private void report(Ui ui, int n, String step) throws IOException
    {
        View root = ui.root();
        // Measuring and laying out at a fixed 480 x 800 is needed before draw, or the views have
        // no size. Every screenshot gets the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // The background is painted white, so areas that no view paints come out white instead of
        // transparent.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screen-" + n + ".png");
        try (FileOutputStream out = new FileOutputStream(file))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Each step is printed with the screenshot it produced, so the output can be matched to
        // the files.
        System.out.println("== " + step + " -> " + file);
        for (String text : ui.texts())
            System.out.println("   " + text);
    }
}
