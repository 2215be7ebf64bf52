package solleza.calculators;

/** A bar time the calculators keep in order, so that each time is calculated once. */
public class TimeStamp implements Comparable<TimeStamp> {
   private final long time;

   public TimeStamp(long time) {
      this.time = time;
   }

   public long getTime() {
      return this.time;
   }

   public int compareTo(TimeStamp other) {
      return Long.compare(this.time, other.time);
   }
}
