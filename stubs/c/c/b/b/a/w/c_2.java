package c.c.b.b.a.w;

import ads.core.ye;

/**
 * Stand-in for the mobile-ads SDK's rewarded ad listener (under the name the game calls).
 */
public interface c_2 {
    /** The ad was closed. */
    void E();

    /** The user earned the reward. */
    void a(ye reward);

    /** The ad failed to load. */
    void b(int errorCode);

    void o();

    void L();

    void G();

    void p();

    void H();
}
