/*
 * Holds a static int table sized by tn1.f.a(). At class load, seven fixed slots get the values 1
 * to 7 and the other slots stay 0.
 */
package c.c.b.b.g.a;

public final class nu1 {
  /**
   * The fixed indices 0 to 6 require tn1.f.a() to return at least seven entries.
   */
  public static final int[] a = new int[tn1.f.a().length];

  static {
    try {
      a[3] = 1;
    }
    catch (NoSuchFieldError e) {
    }

    try {
      a[4] = 2;
    }
    catch (NoSuchFieldError e) {
    }

    try {
      a[2] = 3;
    }
    catch (NoSuchFieldError e) {
    }

    try {
      a[5] = 4;
    }
    catch (NoSuchFieldError e) {
    }

    try {
      a[6] = 5;
    }
    catch (NoSuchFieldError e) {
    }

    try {
      a[0] = 6;
    }
    catch (NoSuchFieldError e) {
    }

    try {
      a[1] = 7;
    }
    catch (NoSuchFieldError e) {
    }
  }
}
