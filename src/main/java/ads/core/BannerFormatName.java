/*
 * Supplies the constant format name "banner", both from the static method and through get.
 */
package ads.core;

import ads.common.support.SdkUtils;

public final class BannerFormatName implements Factory {

  public static String provideFormat() {
    String string = "banner";
    SdkUtils.checkNotNull(string, "Cannot return null from a non-@Nullable @Provides method");

    return string;
  }

  @Override
  public final Object get() {
    return provideFormat();
  }
}
