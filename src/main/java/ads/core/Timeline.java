/*
 * Abstract sequence of windows and periods whose subclasses supply the counts and lookups, with
 * EMPTY backed by a qv1 instance. isEmpty and getWindow are derived from the abstract methods, and
 * getNextWindowIndex computes a follow-on index for a given mode value.
 */
package ads.core;

import ads.core.qv1;
import ads.core.sv1;
import ads.core.tv1;

public abstract class Timeline {
    public static final Timeline EMPTY = new qv1();

    public abstract int getIndexOfPeriod(Object obj);

    public abstract int getPeriodCount();

    public abstract tv1 getPeriod(int i, tv1 period, boolean flag);

    public abstract int getWindowCount();

    public abstract sv1 getWindowAt(int i, sv1 window, boolean flag, long time);

    /**
     * Counts windows only: a timeline with periods but zero windows is still empty.
     */
    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public final sv1 getWindow(int i, sv1 window) {
        // Shorthand that passes false and a time of 0.
        return getWindowAt(i, window, false, 0);
    }

    /**
     * Fills period i and window 0 first. For i other than 0 it returns i + 1. For i of 0, mode 0
     * targets window 1, or returns -1 if there is only one window; mode 1 targets window 0; mode 2
     * targets window 1, or 0 with one window; any other mode throws IllegalStateException.
     * Example: i=0, mode 0, three windows fills window 1 and returns 0.
     */
    public final int getNextWindowIndex(int i, tv1 period, sv1 window, int i2) {
        getPeriod(i, period, false);
        getWindow(0, window);
        if (i != 0) {
            return i + 1;
        }
        int i3 = 1;
        if (i2 == 0) {
            if (getWindowCount() - 1 == 0) {
                i3 = -1;
            }
        } else if (i2 == 1) {
            i3 = 0;
        } else if (i2 == 2) {
            if (getWindowCount() - 1 == 0) {
                i3 = 0;
            }
        } else {
            throw new IllegalStateException();
        }
        if (i3 == -1) {
            return -1;
        }
        getWindow(i3, window);
        return 0;
    }

}
