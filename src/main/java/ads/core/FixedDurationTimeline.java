/*
 * Timeline with a fixed duration that is not seekable, where every position maps to offset 0.
 */
package ads.core;

public final class FixedDurationTimeline implements PositionMap {

  public final long durationUs;

  public FixedDurationTimeline(long duration) {
    this.durationUs = duration;
  }

  @Override
  public final long getDurationUs() {
    return durationUs;
  }

  @Override
  public final boolean isSeekable() {
    return false;
  }

  @Override
  public final long getOffset(long position) {
    return 0L;
  }
}
