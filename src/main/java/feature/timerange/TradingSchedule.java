/*
 * Holds a day-indexed schedule in two parallel SessionList arrays, primary and secondary, together
 * with a time zone, and renders it as text or description entries. The constructor fills empty
 * secondary days from primary ones, derives a display name from the zone and sets the closed state
 * in flags; updateFrom and merge reuse those steps. formatSessions and buildTradingSchedule treat
 * index 0 as today and index 1 as the next day. Most methods read the static stateFlag first, and
 * the comments describe the path taken when it is 0. EMPTY has null arrays and flags of -1, so it
 * reports closed.
 */
package feature.timerange;

import feature.description.DescriptionEntry;
import feature.description.ValueEntry;
import feature.description.HeaderEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import jfix.OrderType;

import jutils.StringUtils;
import jutils.ZonedCalendar;

import trader.common.tag.Tags;

import obtator.jutils.AppFlags;
import obtator.jutils.TimeZoneLookup;

public class TradingSchedule implements Cloneable {
   private static final String NBSP = "&nbsp;";
   private static final String COLON = ":";
   private static final String SEMICOLON = ";";
   private static final int ONE_DAY_FLAG = 1;
   private static final int NEGATIVE_ONE = -1;
   private static final int ZERO = 0;
   public static final int STATE_CLOSED = 0;
   public static final int STATE_OPEN = 1;
   public static final TradingSchedule EMPTY = createEmpty();
   /**
    * -1 marks closed and 1 open; only updateOpenState and createEmpty set it.
    */
   private int flags = 0;
   private final SessionList[] primarySessions;
   private final SessionList[] secondarySessions;
   private String displayName;
   /**
    * Filled lazily by resolveZoneId and reused on later calls.
    */
   private String zoneId;
   private TimeZone timeZone;
   /**
    * Shared by all instances and by ScheduleCache; a static int, it starts at 0.
    */
   public static int stateFlag;

   /**
    * With stateFlag at 0, -1 maps to bit 1 and anything else to 0, so the schedule is closed
    * exactly when flags is -1; e.g. flags 1 reads open.
    */
   public boolean isClosed() {
      int bits = this.flags;
      if (stateFlag == 0) {
         bits = bits == NEGATIVE_ONE ? 1 : 0;
      }

      return (bits & ONE_DAY_FLAG) != 0;
   }

   public SessionList getSecondarySession() {
      return this.getSecondarySession(0);
   }

   public SessionList getPrimarySession() {
      return this.getPrimarySession(0);
   }

   /**
    * A closed schedule returns null instead of a list, which keeps EMPTY's null arrays from being
    * read; otherwise index must lie within the array.
    */
   public SessionList getSecondarySession(int index) {
      TradingSchedule schedule = this;
      if (stateFlag == 0) {
         if (this.isClosed()) {
            return null;
         }

         schedule = this;
      }

      return schedule.secondarySessions[index];
   }

   public SessionList getPrimarySession(int index) {
      TradingSchedule schedule = this;
      if (stateFlag == 0) {
         if (this.isClosed()) {
            return null;
         }

         schedule = this;
      }

      return schedule.primarySessions[index];
   }

   public int getSecondaryCount() {
      return this.secondarySessions.length;
   }

   public int getPrimaryCount() {
      return this.primarySessions.length;
   }

   public String getName() {
      return this.displayName;
   }

   /**
    * Null for EMPTY, which has no zone.
    */
   public String getTimeZoneId() {
      TimeZone zone = this.timeZone;
      if (stateFlag == 0) {
         if (zone == null) {
            return null;
         }

         zone = this.timeZone;
      }

      return zone.getID();
   }

   /**
    * Reads day 0 of secondarySessions, giving the closed liquid-hours text when closed;
    * getSecondaryText reads day 0 of primarySessions.
    */
   public String getPrimaryText() {
      return this.getSecondaryString(0);
   }

   public String getSecondaryText() {
      return this.getPrimaryString(0);
   }

   public String getSecondaryString(int index) {
      TradingSchedule schedule = this;
      if (stateFlag == 0) {
         if (this.isClosed()) {
            return Tags.CLOSED_LIQUID_HOURS.getText();
         }

         schedule = this;
      }

      return schedule.secondarySessions[index].toString();
   }

   public String getPrimaryString(int index) {
      TradingSchedule schedule = this;
      if (stateFlag == 0) {
         if (this.isClosed()) {
            return Tags.CLOSED_TRADING_HOURS.getText();
         }

         schedule = this;
      }

      return schedule.primarySessions[index].toString();
   }

   /**
    * True when primary days 0 and 1 are both empty, so at least two primary days are needed; later
    * days are not looked at.
    */
   private boolean isAlwaysClosed() {
      int aux = stateFlag;
      boolean isAllZones = this.primarySessions[0].isEmpty();
      if (aux == 0) {
         if (!isAllZones) {
            return false;
         }

         isAllZones = this.primarySessions[1].isEmpty();
      }

      if (aux == 0) {
         return isAllZones ? true : false;
      } else {
         return isAllZones;
      }
   }

   private TradingSchedule() {
      this.primarySessions = null;
      this.secondarySessions = null;
      this.displayName = null;
      this.timeZone = null;
   }

   /**
    * The arrays are kept, not copied, and their elements may be replaced here, so the caller sees
    * those changes. Both loops use one index for both arrays, so they are expected to be the same
    * length.
    */
   public TradingSchedule(TimeZone tz, SessionList[] primary, SessionList[] second) {
      int aux = stateFlag;
      this.primarySessions = primary;
      this.secondarySessions = second;
      boolean emptyRegular = false;

      // empty secondary days take a copy of a non-empty primary day
      for(int i = 0; i < this.secondarySessions.length; ++i) {
         emptyRegular = this.secondarySessions[i].isEmpty();
         if (aux != 0) {
            break;
         }

         if (emptyRegular && !this.primarySessions[i].isEmpty()) {
            this.secondarySessions[i] = (SessionList)this.primarySessions[i].clone();
         }
      }

      this.timeZone = tz;

      // empty primary days are copied into the secondary days
      for(int i = 0; i < this.primarySessions.length; ++i) {
         if (aux != 0) {
            break;
         }

         if (this.primarySessions[i].isEmpty()) {
            // Afterwards a day with no trading sessions also has no secondary sessions, so
            // updateOpenState cannot see liquid hours on such a day.
            this.secondarySessions[i] = (SessionList)this.primarySessions[i].clone();
         }
      }

      // This order is needed: the display name needs timeZone set above, and updateOpenState needs
      // the final secondary lists.
      this.updateDisplayName();
      this.updateOpenState();
   }

   /**
    * Needs timeZone set; EMPTY never reaches here.
    */
   private void updateDisplayName() {
      int aux = stateFlag;
      String localZone = this.timeZone.getDisplayName(false, TimeZone.SHORT);
      TimeZone localTz = TimeZoneLookup.findTimeZone(localZone);
      if (aux == 0) {
         // the short name is used only when it resolves back to the same zone
         if (TimeZoneLookup.sameZone(this.timeZone, localTz)) {
            this.displayName = localZone;
            return;
         }
      }

      this.displayName = this.timeZone.getDisplayName(false, TimeZone.LONG);
   }

   /**
    * Clones each SessionList into new arrays before the main constructor runs, so its fill-in step
    * and later updateFrom calls leave the source's lists alone.
    */
   private TradingSchedule(TradingSchedule copy) {
      this(copy.timeZone, copySessions(copy.primarySessions), copySessions(copy.secondarySessions));
   }

   /**
    * flags is forced to -1 after construction, so isClosed is true and accessors return closed
    * text or null without touching the null arrays.
    */
   public static TradingSchedule createEmpty() {
      TradingSchedule ret = new TradingSchedule();
      ret.flags = NEGATIVE_ONE;
      return ret;
   }

   private static SessionList[] copySessions(SessionList[] original) {
      SessionList[] ret = new SessionList[original.length];

      for(int i = 0; i < ret.length; ++i) {
         if (stateFlag != 0) {
            return ret;
         }

         ret[i] = (SessionList)original[i].clone();
         if (stateFlag != 0) {
            break;
         }
      }

      return ret;
   }

   /**
    * Open when any secondary day has a session, then forced closed again if primary days 0 and 1
    * are both empty. E.g. primary {[], [9-17]} with secondary {[], [9-17]} is open; primary {[],
    * []} is closed whatever the secondary lists hold.
    */
   private void updateOpenState() {
      int aux = stateFlag;
      this.flags = NEGATIVE_ONE;

      for(int i = 0; i < this.secondarySessions.length; ++i) {
         if (this.secondarySessions[i].size() > 0) {
            this.flags = ONE_DAY_FLAG;
            break;
         }

         if (aux != 0) {
            break;
         }
      }

      if (aux != 0 || this.isAlwaysClosed()) {
         this.flags = NEGATIVE_ONE;
      }

   }

   @Override
   public Object clone() {
      return new TradingSchedule(this);
   }

   /**
    * true selects the secondary lists. The iterator walks a fixed-size view of the live array, so
    * remove throws UnsupportedOperationException.
    */
   public Iterator sessionsIterator(boolean metric) {
      return Arrays.asList(metric ? this.secondarySessions : this.primarySessions).iterator();
   }

   /**
    * Copies ts's sessions into the existing lists day by day, so ts needs at least as many days in
    * each array. The zone is swapped only when updateTimeZone is set and the zone object differs
    * by reference; the lists are then rebuilt in the new zone and the name refreshed.
    * updateOpenState runs last so flags match the copied sessions.
    */
   public void updateFrom(TradingSchedule ts, boolean updateTimeZone) {
      int aux = stateFlag;

      for(int i = 0; i < this.secondarySessions.length; ++i) {
         this.secondarySessions[i].copyFrom(ts.secondarySessions[i]);
         if (aux != 0) {
            break;
         }
      }

      for(int i = 0; i < this.primarySessions.length; ++i) {
         this.primarySessions[i].copyFrom(ts.primarySessions[i]);
         if (aux != 0) {
            return;
         }
      }

      if (this.timeZone != ts.timeZone && updateTimeZone) {
         this.timeZone = ts.timeZone;
         this.resetTimeZone(this.secondarySessions);
         this.resetTimeZone(this.primarySessions);
         this.updateDisplayName();
      }

      this.updateOpenState();
   }

   /**
    * Replaces each day's list with new ranges that keep the same start and end instants but carry
    * this.timeZone, so their text renders in the new zone.
    */
   private void resetTimeZone(SessionList[] list) {
      int aux = stateFlag;

      for(int i = 0; i < list.length; ++i) {
         SessionList sessCopy = list[i];
         SessionList copy = new SessionList();
         Iterator iter = sessCopy.iterator();

         while(iter.hasNext()) {
            TimeRange r = (TimeRange)iter.next();
            ZonedCalendar from = new ZonedCalendar(r.getStartDate());
            from.setTimeZone(this.timeZone);
            ZonedCalendar to = new ZonedCalendar(r.getEndDate());
            to.setTimeZone(this.timeZone);
            TimeRange t = new TimeRange(this.timeZone, from, to);
            copy.add(t);
            if (aux != 0) {
               break;
            }
         }

         list[i] = copy;
         if (aux != 0) {
            break;
         }
      }

   }

   @Override
   public String toString() {
      return "lh: " + this.getPrimaryText() + " th: " + this.getSecondaryText();
   }

   public String getPrimaryDescription() {
      return this.formatSessions(this.primarySessions);
   }

   public String getSecondaryDescription() {
      return this.formatSessions(this.secondarySessions);
   }

   /**
    * With stateFlag at 0, a cached zoneId is returned as is. Otherwise the display name is looked
    * up as a zone name and that zone's ID is stored; if no zone matches, the schedule's own zone
    * ID is stored.
    */
   public String resolveZoneId() {
      int aux = stateFlag;
      String zoneName = this.zoneId;
      if (aux == 0) {
         if (zoneName != null) {
            return this.zoneId;
         }

         zoneName = this.displayName;
      }

      TimeZone tz = TimeZoneLookup.findTimeZoneByName(zoneName);
      if (aux == 0) {
         if (tz == null) {
            this.zoneId = this.timeZone.getID();
            return this.zoneId;
         }

         this.zoneId = tz.getID();
      }

      if (aux != 0) {
         this.zoneId = this.timeZone.getID();
      }

      return this.zoneId;
   }

   /**
    * Day 0 is always written, even when empty. Each skipped day still advances the calendar, so a
    * date matches its day index; e.g. days {A, [], B} give today:A; then today plus two days:B.
    */
   private String formatSessions(SessionList[] sessions) {
      int aux = stateFlag;
      ZonedCalendar cal = new ZonedCalendar();
      StringBuilder ret = new StringBuilder();
      // The dates are computed in the zone resolveZoneId returns, not in the default zone.
      cal.setTimeZone(TimeZone.getTimeZone(this.resolveZoneId()));
      cal.setTime(new Date());
      ret.append(cal.toDateString()).append(":").append(sessions[0].toLabelString()).append(";");

      // today is followed by the first later day that has sessions
      for(int i = 1; i < sessions.length; ++i) {
         cal.add(ZonedCalendar.DAY_OF_MONTH, 1);
         SessionList ses = sessions[i];
         if (aux == 0) {
            if (ses.isEmpty()) {
               continue;
            }

            ret.append(cal.toDateString()).append(":").append(ses.toLabelString());
         }

         break;
      }

      return ret.toString();
   }

   /**
    * For a SESSION_ONLY order, only a header and the start and end of day 0's first session are
    * added, with container type 1. Otherwise today and next-day sections are built from entries 0
    * and 1, with container type 2. Liquid hours are added only when showSecondary is set, the
    * schedule is open and labels exist. The alternate time text is filled only when this zone's
    * rules differ from ScheduleTimeZones.LOCAL.
    */
   public DescriptionEntry buildTradingSchedule(boolean showSecondary, OrderType orderType) {
      int aux = stateFlag;
      List entryList = new ArrayList();
      NamedTag parentTag = new NamedTag("Trading_Schedule", "");
      boolean sameRules = this.timeZone.hasSameRules(ScheduleTimeZones.LOCAL);
      int containerType;

      schedule: {
         if (aux == 0) {
            if (orderType == OrderType.SESSION_ONLY) {
               entryList.add(new HeaderEntry(parentTag, ""));
               // Expects day 0 to hold at least one session for get(0).
               entryList.add(new ValueEntry(Tags.START_TIME, this.primarySessions[0].get(0).getStartText(), sameRules ? "" : toDisplayText(this.primarySessions[0].get(0).getStartText(true))));
               entryList.add(new ValueEntry(Tags.END_TIME, this.primarySessions[0].get(0).getEndText(), sameRules ? "" : toDisplayText(this.primarySessions[0].get(0).getEndText(true))));
               containerType = 1;
               if (aux == 0) {
                  break schedule;
               }

               AppFlags.toggle = !AppFlags.toggle;
            }

            entryList.add(new HeaderEntry(new NamedTag(Tags.TODAY_HEADER.getKey(), ""), Tags.TODAY_HEADER.getText()));
         }

         List primaryLabels = new ArrayList();
         List primaryTimes = new ArrayList();
         // The closed text is added twice so that index 1, used for the next day, exists.
         if (this.isClosed()) {
            primaryLabels.add(Tags.CLOSED_TRADING_HOURS.getText());
            primaryTimes.add(Tags.CLOSED_TRADING_HOURS.getText());
            primaryLabels.add(Tags.CLOSED_TRADING_HOURS.getText());
            primaryTimes.add(Tags.CLOSED_TRADING_HOURS.getText());
         } else {
            primaryLabels = sessionLabels(this.primarySessions);
            primaryTimes = formatSessionTimes(this.primarySessions, true);
         }

         entryList.add(new ValueEntry(Tags.TRADING_HOURS, primaryLabels.get(0), sameRules ? "" : toDisplayText((String)primaryTimes.get(0))));
         List secondaryLabels = new ArrayList();
         List secondaryTimes = new ArrayList();
         if (this.isClosed()) {
            secondaryLabels.add(Tags.CLOSED_LIQUID_HOURS.getText());
            secondaryTimes.add(Tags.CLOSED_LIQUID_HOURS.getText());
         } else {
            secondaryLabels = sessionLabels(this.secondarySessions);
            secondaryTimes = formatSessionTimes(this.secondarySessions, true);
         }

         if (showSecondary && !this.isClosed() && secondaryLabels.size() > 0) {
            entryList.add(new ValueEntry(Tags.LIQUID_HOURS, secondaryLabels.get(0), sameRules ? "" : toDisplayText((String)secondaryTimes.get(0))));
         }

         entryList.add(new HeaderEntry(new NamedTag(Tags.NEXT_DAY_HEADER.getKey(), ""), Tags.NEXT_DAY_HEADER.getText()));
         // Index 1 is always present: formatSessionTimes adds a second entry on every path taken
         // at stateFlag 0, and the closed branch adds two.
         entryList.add(new ValueEntry(new NamedTag("Next_Trading_Hours", ""), primaryLabels.get(1), sameRules ? "" : toDisplayText((String)primaryTimes.get(1))));
         if (showSecondary && !this.isClosed() && secondaryLabels.size() > 0) {
            entryList.add(new ValueEntry(new NamedTag("Next_Liquid_Hours", ""), secondaryLabels.get(1), sameRules ? "" : toDisplayText((String)secondaryTimes.get(1))));
         }

         containerType = 2;
      }

      DescriptionEntry[] entries = (DescriptionEntry[])entryList.toArray(new DescriptionEntry[entryList.size()]);
      return new ComboInstrument(parentTag, entries, containerType);
   }

   /**
    * Empty text becomes an empty string; otherwise StringUtils.toAlternateText converts it.
    */
   private static String toDisplayText(String text) {
      String ret = text;
      if (stateFlag == 0) {
         ret = StringUtils.isNotEmpty(ret) ? StringUtils.toAlternateText(text) : "";
      }

      return ret;
   }

   /**
    * Checks every range of every primary day and returns true at the first one whose contains
    * accepts the time; false if none does.
    */
   public boolean isInPrimarySessions(ZonedCalendar time) {
      int aux = stateFlag;

      for(int i = 0; i < this.primarySessions.length; ++i) {
         SessionList ses = this.primarySessions[i];
         if (aux != 0) {
            return false;
         }

         for(int j = 0; j < ses.size(); ++j) {
            TimeRange r = ses.get(j);
            if (r.contains(time)) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Same scan over the secondary lists.
    */
   public boolean isInSecondarySessions(ZonedCalendar time) {
      int aux = stateFlag;

      for(int i = 0; i < this.secondarySessions.length; ++i) {
         SessionList ses = this.secondarySessions[i];
         if (aux != 0) {
            return false;
         }

         for(int j = 0; j < ses.size(); ++j) {
            TimeRange r = ses.get(j);
            if (r.contains(time)) {
               return true;
            }
         }
      }

      return false;
   }

   private static List sessionLabels(SessionList[] sessions) {
      return formatSessionTimes(sessions, false);
   }

   /**
    * Yields entries for days 0 and 1, with spaces turned into &nbsp; so the HTML does not wrap
    * them, and needs at least two days. When day 1's text equals day 0's, the second entry is
    * empty if withDay is set, or the SAME_AS_TODAY text plus two non-breaking spaces if not.
    */
   private static List formatSessionTimes(SessionList[] sessions, boolean withDay) {
      int aux = stateFlag;
      String previous = sessionText(sessions[0], withDay);
      String current = sessionText(sessions[1], withDay);
      List list = new ArrayList();
      list.add(previous.replaceAll(" ", NBSP));
      boolean emptyString = current.equals(previous);
      if (aux == 0) {
         if (!emptyString) {
            list.add(current.replaceAll(" ", NBSP));
         } else {
            if (aux == 0) {
               if (withDay) {
                  list.add("");
                  if (aux == 0) {
                     return list;
                  }
               }

               list.add(Tags.SAME_AS_TODAY.getText() + "&nbsp;&nbsp;");
            }

            if (aux == 0) {
               return list;
            }

            list.add(current.replaceAll(" ", NBSP));
         }
      }

      return list;
   }

   private static String wrapInTable(String text) {
      StringBuilder b = new StringBuilder();
      b.append("<table with=100% cellpadding=0 cellspacing=0 border=0><tr><td><b>").append(text).append("</b></td><td>").append(NBSP).append(NBSP).append("</td></tr></table>");
      return b.toString();
   }

   private static String sessionText(SessionList session, boolean withDay) {
      // The separator closes one table row and opens the next. With more than one session,
      // wrapInTable supplies the outer table and first-row tags, so two sessions A and B become a
      // two-row table with each in bold.
      String retVal = session.join("</b></td><td>" + NBSP + NBSP + "</td></tr><tr><td><b>", withDay);
      if (session.size() > 1) {
         retVal = wrapInTable(retVal);
      }

      return retVal;
   }

   /**
    * Merges day by day through SessionList.merge and returns null when either pair of arrays
    * differs in length. The result takes s1's zone, and the constructor again fills empty
    * secondary days from primary ones.
    */
   public static TradingSchedule merge(TradingSchedule s1, TradingSchedule s2) {
      SessionList[] primary = mergeSessions(s1.primarySessions, s2.primarySessions);
      SessionList[] secondary = mergeSessions(s1.secondarySessions, s2.secondarySessions);
      SessionList[] result = primary;
      if (stateFlag == 0) {
         if (result == null) {
            return null;
         }

         result = secondary;
      }

      return result != null ? new TradingSchedule(s1.timeZone, primary, secondary) : null;
   }

   private static SessionList[] mergeSessions(SessionList[] ses1, SessionList[] ses2) {
      int aux = stateFlag;
      int count = ses1.length;
      if (aux == 0) {
         if (count != ses2.length) {
            return null;
         }

         count = ses1.length;
      }

      SessionList[] ret = new SessionList[count];

      for(int i = 0; i < ses1.length; ++i) {
         if (aux != 0) {
            break;
         }

         ret[i] = SessionList.merge(ses1[i], ses2[i]);
         if (aux != 0) {
            break;
         }
      }

      return ret;
   }

   /**
    * The schedule made by createEmpty holds no sessions and no time zone.
    */
   public boolean isEmpty() {
      return this.primarySessions == null;
   }

   /**
    * The sessions of the schedule's first day (the day getPrimarySession() gives); an empty list
    * when the schedule holds none or is closed.
    */
   public SessionList getCurrentSessions() {
      // isEmpty is checked first, so EMPTY's null array is never read.
      if (this.isEmpty() || this.primarySessions.length == 0 || this.isClosed()) {
         return new SessionList();
      }

      return this.primarySessions[0];
   }
}
