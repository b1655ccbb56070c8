package c.c.b.b.a.w;

/**
 * Stand-in for the mobile-ads SDK's rewarded ad type (under the name the game calls).
 */
public interface b_2 {
}
