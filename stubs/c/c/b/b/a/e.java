package c.c.b.b.a;

/**
 * Stand-in for the mobile-ads SDK's ad sizes (under the name the game calls), in dp.
 */
public class e {
    /** The 300 x 250 box. */
    public static final e k = new e(300, 250);
    /** The 320 x 90 banner. */
    public static final e m = new e(320, 90);

    public final int width;
    public final int height;

    public e(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
