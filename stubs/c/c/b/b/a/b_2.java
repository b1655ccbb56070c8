package c.c.b.b.a;

/**
 * Stand-in for the mobile-ads SDK's ad listener (under the name the game calls).
 */
public abstract class b_2 {
    /** The ad failed to load. */
    public void a(int errorCode) {
    }

    /** The ad was closed. */
    public void a() {
    }
}
