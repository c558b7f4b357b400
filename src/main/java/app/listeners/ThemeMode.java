package app.listeners;

import android.graphics.Color;

import java.util.Random;

/**
 * Colours for the notice screens' number tiles. getColor gives one colour of the palette at
 * random.
 */
public class ThemeMode {

    public static final ThemeMode DEFAULT = new ThemeMode(new int[]{
            Color.parseColor("#990100"), Color.parseColor("#F37021"), Color.parseColor("#0089D0"),
            Color.parseColor("#6460AA"), Color.parseColor("#295FAA"), Color.parseColor("#0DB14B")});

    public final int[] colors;
    public final Random random = new Random();

    public ThemeMode(int[] colors) {
        this.colors = colors;
    }

    public int getColor() {
        return colors[random.nextInt(colors.length)];
    }
}
