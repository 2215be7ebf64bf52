package solleza;

/**
 * What waits for today's trading schedule of a chart's symbol: the session's start and end once it
 * came, or that the request failed.
 */
public class ScheduleOwner {
  private long sessionStart = Long.MAX_VALUE;
  private long sessionEnd = Long.MIN_VALUE;
  private boolean failed;

  /** Today's session runs from start to end (milliseconds). */
  static void onScheduleReady(ScheduleOwner owner, long start, long end) {
    owner.sessionStart = start;
    owner.sessionEnd = end;
    owner.failed = false;
  }

  static void onScheduleFailed(ScheduleOwner owner) {
    owner.failed = true;
  }

  /** The start of today's session; Long.MAX_VALUE until it is known. */
  public long getSessionStart() {
    return sessionStart;
  }

  /** The end of today's session; Long.MIN_VALUE until it is known. */
  public long getSessionEnd() {
    return sessionEnd;
  }

  public boolean isFailed() {
    return failed;
  }
}
