/*
 * Holds a start position plus start and end durations; the static helper reads the end duration of
 * a given range.
 */
package ads.core;

public final class TimeRange {

  public final PlaybackPosition startTime;
  public final long durationStart;
  public final long durationEnd;

  public TimeRange(PlaybackPosition startTime, long durationStart, long durationEnd, RangeTag tag) {
    this.startTime = startTime;
    this.durationStart = durationStart;
    this.durationEnd = durationEnd;
  }

  public static long getDurationEnd(TimeRange range) {
    return range.durationEnd;
  }
}
