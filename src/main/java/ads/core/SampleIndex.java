/*
 * Index of media samples held in parallel arrays whose lengths are checked to match. The two
 * lookups find the nearest sample, before or after a time, whose flag has bit 1 set, or -1 if
 * there is none.
 */
package ads.core;

import ads.common.support.SdkUtils;

public final class SampleIndex {
  public final long[] offsets;
  public final int[] sizes;
  public final int maxSize;
  public final long[] timestamps;
  public final int[] flags;
  public final int count;

  public SampleIndex(long[] offsets, int[] sizes, int maxSize, long[] timestamps, int[] flags) {
    // Every array is compared with timestamps, so one mismatched length rejects construction.
    SdkUtils.checkArgument(sizes.length == timestamps.length);
    SdkUtils.checkArgument(offsets.length == timestamps.length);
    SdkUtils.checkArgument(flags.length == timestamps.length);
    this.offsets = offsets;
    this.sizes = sizes;
    this.maxSize = maxSize;
    this.timestamps = timestamps;
    this.flags = flags;
    // Because of the checks above, count equals the length of every array.
    this.count = offsets.length;
  }

  public final int findPreviousSync(long timeUs) {
    // Starts at the index MediaUtils.floorIndex gives for the time and steps backwards, so the
    // first flagged sample found is the closest at or below that index.
    for (int i = MediaUtils.floorIndex(this.timestamps, timeUs, false); i >= 0; --i) {
      if ((this.flags[i] & 1) != 0) {
        return i;
      }
    }

    return -1;
  }

  public final int findNextSync(long timeUs) {
    // Starts at the index MediaUtils.ceilIndex gives and steps forwards until a flagged sample or
    // the end of the array.
    for (int i = MediaUtils.ceilIndex(this.timestamps, timeUs, true, false);
        i < this.timestamps.length;
        ++i) {
      if ((this.flags[i] & 1) != 0) {
        return i;
      }
    }

    return -1;
  }
}
