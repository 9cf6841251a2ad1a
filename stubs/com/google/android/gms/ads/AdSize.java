// Stand-in for Google's ad SDK, which no registry here serves: an ad's size in dp.
package com.google.android.gms.ads;

public final class AdSize {

    /** Width of SMART_BANNER: the full width of the screen. */
    public static final int FULL_WIDTH = -1;
    /** Height of SMART_BANNER: chosen from the screen's height. */
    public static final int AUTO_HEIGHT = -2;

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, AUTO_HEIGHT);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
