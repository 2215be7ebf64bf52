/*
 * Identifies a history day by an eight-character date string, which alone decides equality,
 * hashing and ordering through plain string comparison. formatDate parses the string once per time
 * zone and caches the result. It is synchronized so the cached serial and zone change together.
 */
package talrenex.history;

import java.util.TimeZone;

import jclient.AppContext;

import jutils.DateCalendar;
import jutils.DateParser;
import jutils.StringUtils;

import obtator.jutils.DateFormatter;

public final class HistoricalInterval implements Comparable {
   private static final int DATE_LENGTH = 8;
   private final String date;
   private TimeZone timeZone;
   private int dateSerial;

   public String getDate() {
      return this.date;
   }

   public HistoricalInterval(String date) {
      this.date = date;
      // A wrong length is only logged; the object is still built and compares by the raw string.
      if (date.length() != 8) {
         StringUtils.log("Invalid date format:" + date);
      }

   }

   public boolean applyFilter(DateCalendar found) {
      return AppContext.getInstance().getHistory().getFilter().filter(this, found);
   }

   public synchronized String formatDate(TimeZone tz) {
      if (!Toggles.ACTIVE) {
         // The zones are compared by identity, so an equal but distinct TimeZone object forces a
         // new parse. The cached zone starts null, so a non-null zone on the first call parses.
         if (this.timeZone != tz) {
            this.dateSerial = DateParser.parse(this.date, tz);
            this.timeZone = tz;
         }
      }

      return DateFormatter.format(this.dateSerial);
   }

   @Override
   public int hashCode() {
      return this.date.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (!Toggles.ACTIVE) {
         if (other == this) {
            return true;
         }

         if (!(other instanceof HistoricalInterval)) {
            return false;
         }
      }

      return StringUtils.areEqual(this.date, ((HistoricalInterval)other).date);
   }

   @Override
   public String toString() {
      return "HistoricalInterval:" + this.date;
   }

   public int compareDate(HistoricalInterval other) {
      if (!Toggles.ACTIVE) {
         // A null argument sorts first, because this interval compares greater. String order
         // matches date order only for equal-length digit strings written most significant part
         // first.
         if (other == null) {
            return 1;
         }
      }

      return this.getDate().compareTo(other.getDate());
   }

   public int compareTo(Object o) {
      return this.compareDate((HistoricalInterval)o);
   }
}
