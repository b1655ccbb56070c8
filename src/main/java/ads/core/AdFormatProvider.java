/*
 * Turns the configured format name into an integer code for the four listed format names; any
 * other name, including an unexpected spelling, yields 0.
 */
package ads.core;

public final class AdFormatProvider implements Factory {

  public final AdFormatConfig format;

  public AdFormatProvider(AdFormatConfig format) {
    this.format = format;
  }

  @Override
  public final Object get() {
    switch (this.format.name) {
      case "BANNER":
        return 1;
      case "INTERSTITIAL":
        return 3;
      case "NATIVE":
        return 6;
      case "REWARDED":
        return 7;
      default:
        return 0;
    }
  }
}
