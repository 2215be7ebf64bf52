/*
 * Represents a span between two moments in a time zone, with all its display texts computed once
 * in the constructor, and offers set-like operations that return SessionList results. Ranges built
 * from "HHmm" strings go through parseTime, which fixes the wall-clock time in the given zone.
 * subtract merges two overlapping or touching ranges into one, and mergeWith applies it repeatedly
 * to fold a range into a list; except and combine give the uncovered parts and the overlap.
 * compareTo looks only at end times, while compareRange orders by start first.
 */
package feature.timerange;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import feature.description.DescriptionEntry;
import jutils.Moment;
import jutils.StringUtils;

public class TimeRange extends DescriptionEntry implements Cloneable, Comparable {

    private static final String RANGE_SEPARATOR = " - ";
    private static final String DASH = "-";
    private static final SimpleDateFormat COMPACT_DATE_TIME_FORMAT = new SimpleDateFormat("yyyyMMdd kkmm");
    /**
     * Each use of these shared static formats in this class clones them first, so setting a zone
     * on the copy never changes the shared instance.
     */
    private static final SimpleDateFormat AMPM_TIME_FORMAT = new SimpleDateFormat("hh:mm a");
    private static final SimpleDateFormat SHORT_TIME_FORMAT = new SimpleDateFormat("HHmm");
    private static final SimpleDateFormat DAY_TIME_FORMAT = new SimpleDateFormat("E HH:mm");
    private final Moment start;
    private final Moment end;
    private final String label;
    private final String zonedLabel;
    private final TimeZone zone;
    /**
     * True when start and end are equal; an instant has an empty label and compact label and
     * yields nothing from intersection and except.
     */
    private final boolean instant;
    private final String startText;
    private final String endText;
    private final boolean daylight;
    private final String zonedStartText;
    private final String zonedEndText;
    /**
     * Filled on the first getCompactLabel call and reused afterwards; an instant caches the empty
     * string.
     */
    private String compactCache;
    private int style;

    @Override
    public String toString() {
        return label;
    }

    public String getLabel(boolean zoned) {
        return zoned ? zonedLabel : label;
    }

    public String getStartText() { return getStartText(false); }

    public String getEndText() { return getEndText(false); }

    public String getStartText(boolean zoned) {
        return zoned ? zonedStartText : startText;
    }

    public String getEndText(boolean zoned) {
        return zoned ? zonedEndText : endText;
    }

    public boolean isInstant() {
        return instant;
    }

    public long getStartMillis() {
        return start.getTimeInMillis();
    }

    public long getEndMillis() {
        return end.getTimeInMillis();
    }

    public Moment getStartDate() {
        return start.copy();
    }

    public Moment getEndDate() {
        return end.copy();
    }

    public long getDurationMillis() {
        return getEndMillis() - getStartMillis();
    }

    public TimeZone getZone() {
        return zone;
    }

    public boolean isDaylight() {
        return daylight;
    }

    /**
     * Both times share offsetDays, so startTime "2200" with endTime "0600" yields an end earlier
     * than the start.
     */
    public TimeRange(TimeZone zone, int offsetDays, String startTime, String endTime) {
        this(zone, parseTime(startTime, zone, offsetDays), parseTime(endTime, zone, offsetDays));
    }

    /**
     * Used by clone; it reruns the main constructor, so every text is rebuilt from the same zone,
     * start and end.
     */
    private TimeRange(TimeRange other) {
        this(other.zone, other.start, other.end);
    }

    public TimeRange(TimeZone zone, Moment startMoment, Moment endMoment) {
        // As a description entry a range has no label of its own.
        super(null);
        // A null zone falls back to Zones.DEFAULT_ZONE; the zone has to be set before the texts
        // below, since formatTime reads it.
        this.zone = zone == null ? Zones.DEFAULT_ZONE : zone;

        this.start = startMoment.copy();
        this.end = endMoment.copy();

        // instant is set before buildLabel runs, because buildLabel checks isInstant and leaves
        // the label empty for an instant.
        this.instant = this.start.equals(this.end);

        this.label = buildLabel(false);
        this.zonedLabel = buildLabel(true);
        this.startText = formatTime(this.start, false).toString();
        this.endText = formatTime(this.end, false).toString();
        this.zonedStartText = formatTime(this.start, true).toString();
        this.zonedEndText = formatTime(this.end, true).toString();

        // Daylight state is taken at the start moment only, so a range crossing a daylight-saving
        // change reports the state at its start.
        this.daylight = this.zone.inDaylightTime(this.start.getTime());
    }

    @Override
    public Object clone() {
        return new TimeRange(this);
    }

    /**
     * Overlapping or touching ranges come back merged as one range, and disjoint ones come back as
     * two, other first. Example: this 09:00-12:00 with other 11:00-14:00 gives 09:00-14:00, and
     * because contains is inclusive, 09:00-12:00 with 12:00-15:00 also merges. An instant on
     * either side is dropped in favour of the other range; two instants give this.
     */
    public SessionList subtract(TimeRange other) {
        final SessionList result = new SessionList();

        if (isInstant() && other.isInstant()) {
            result.add(this);
            return result;
        }

        if (isInstant()) {
            result.add(other);
            return result;
        }

        if (other.isInstant()) {
            result.add(this);
            return result;
        }

        if (contains(other.start)) {
            // other starts inside this range
            result.add(new TimeRange(other.zone, this.start, later(this.end, other.end)));
            return result;
        }

        if (other.contains(this.start)) {
            // this starts inside the other range
            result.add(new TimeRange(other.zone, other.start, later(this.end, other.end)));
            return result;
        }

        // no overlap
        result.add(other);
        result.add(this);

        return result;
    }

    /**
     * Each session that subtract merges with the running range widens it; the rest are kept aside,
     * and an instant session counts as absorbed and disappears. Example: 09:00-12:00 with
     * [11:00-14:00, 15:00-16:00] absorbs the first into 09:00-14:00, then recurses on
     * [15:00-16:00], which stays apart, giving [15:00-16:00, 09:00-14:00]. The recursion ends
     * because each call either returns or passes a strictly shorter list.
     */
    public SessionList mergeWith(SessionList sessions) {
        final SessionList untouched = new SessionList();
        TimeRange merged = this;
        for (int i = 0; i < sessions.size(); i++) {
            final SessionList combined = merged.subtract(sessions.get(i));
            if (combined.size() == 1) {
                merged = combined.get(0);
            } else {
                untouched.add(sessions.get(i));
            }
        }

        // No session was absorbed, so the kept sessions plus this range are final.
        if (sessions.size() == untouched.size()) {
            untouched.add(merged);
            return untouched;
        }

        // something was absorbed; repeat so the widened range can absorb further entries
        return merged.mergeWith(untouched);
    }

    /**
     * Returns the parts of this range outside other: one before other.start and one after
     * other.end. Example: 09:00-17:00 except 12:00-13:00 gives 09:00-12:00 and 13:00-17:00, while
     * 09:00-17:00 except 08:00-18:00 gives an empty list.
     */
    public SessionList except(TimeRange other) {
        final SessionList result = new SessionList();
        if (isInstant() || other.isInstant()) return result;
        if (this.start.compareTo(other.start) < 0) {
            result.add(new TimeRange(this.zone, this.start, earlier(this.end, other.start)));
        }

        if (isInstant() || other.isInstant()) return result;
        if (this.end.compareTo(other.end) <= 0) return result;
        result.add(new TimeRange(this.zone, later(this.start, other.end), this.end));

        return result;
    }

    public static TimeRange combine(TimeRange first, TimeRange second) {
        // The overlap runs from the later start to the earlier end; when that end is not strictly
        // after the start, an instant at first.start stands for no overlap. Example: 09:00-12:00
        // and 11:00-14:00 give 11:00-12:00, while 09:00-12:00 and 12:00-14:00 give an instant.
        return later(first.start, second.start).before(earlier(first.end, second.end))
                ? new TimeRange(first.zone, later(first.start, second.start), earlier(first.end, second.end))
                : new TimeRange(first.zone, first.start, first.start)
                ;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        final TimeRange other = (TimeRange) o;
        // Only start and end are compared; zone and texts are ignored, so the same span in two
        // zones counts as equal.
        if (!StringUtils.areEqual(this.start, other.start))
            return false;
        if (!StringUtils.areEqual(this.end, other.end))
            return false;
        return true;
    }

    /**
     * Orders by end time only; ranges with the same end compare as 0 whatever their starts.
     */
    public int compareWith(TimeRange other) {
        if (this.end.after(other.end)) return 1;
        if (other.end.after(this.end)) return -1;
        return 0;
    }

    private String buildLabel(boolean zoned) {
        final StringBuilder sb = new StringBuilder();
        if (!isInstant()) {
            sb.append(formatTime(this.start, zoned));
            sb.append(RANGE_SEPARATOR);
            sb.append(formatTime(this.end, zoned));
        }
        return sb.toString();
    }

    public String formatWithDay() {
        final StringBuilder sb = new StringBuilder();
        if (!isInstant()) {
            // Formats the day name and 24-hour time in the range's own zone for both ends.
            final SimpleDateFormat format = (SimpleDateFormat) DAY_TIME_FORMAT.clone();
            format.setTimeZone(zone);
            sb.append(format.format(start.getTime()));
            sb.append(RANGE_SEPARATOR);
            sb.append(format.format(end.getTime()));
        }
        return sb.toString();
    }

    public String getCompactLabel() {
        if (compactCache != null) {
            return compactCache;
        }

        if (isInstant()) {
            compactCache = "";
            return compactCache;
        }

        // HHmm in the range's zone gives text such as 0930-1600.
        final SimpleDateFormat timeFormat = (SimpleDateFormat) SHORT_TIME_FORMAT.clone();
        timeFormat.setTimeZone(zone);
        final StringBuilder sb = new StringBuilder();
        sb.append(start.format(timeFormat));
        sb.append(DASH);
        sb.append(end.format(timeFormat));
        compactCache = sb.toString();
        return compactCache;
    }

    private StringBuilder formatTime(Moment ts, boolean zoned) {
        final StringBuilder sb = new StringBuilder();
        final SimpleDateFormat format = (SimpleDateFormat) AMPM_TIME_FORMAT.clone();
        // Zoned text uses Zones.systemZone and appends its short standard-time name, even while daylight
        // time applies.
        format.setTimeZone(zoned ? Zones.systemZone : zone);
        sb.append(format.format(ts.getTime()));

        if (zoned) {
            final TimeZone localizedZone = Zones.systemZone;
            final String shortLabel = localizedZone.getDisplayName(false, TimeZone.SHORT);
            sb.append(" ").append(shortLabel);
        }
        return sb;
    }

    public boolean contains(Moment moment) {
        // Both ends are inclusive, so 09:00-12:00 contains 09:00 and 12:00; this is why touching
        // ranges merge in subtract.
        if (!(this.start.getTimeInMillis() <= moment.getTimeInMillis() && this.end.getTimeInMillis() >= moment.getTimeInMillis())) {
            return false;
        }
        return true;
    }

    public TimeRange shift(long deltaMillis) {
        // The shifted range keeps the zone and has its texts rebuilt; a negative delta moves it
        // earlier.
        return new TimeRange(this.zone, new Moment(this.start.getTimeInMillis() + deltaMillis), new Moment(this.end.getTimeInMillis() + deltaMillis));
    }

    private static Moment parseTime(String time, TimeZone zone, int offsetDays) {
        final Moment result = new Moment();
        final TimeZone origZone = result.getTimeZone();
        result.setTimeZone(zone);
        // The date fields are read again in the zone: today there, not in the default zone.
        result.get(Calendar.DATE);
        // time must begin with four characters in HHmm form, so "0930" gives 9:30; anything after
        // the fourth character is ignored, and a shorter string or one whose two pairs do not
        // parse as integers throws.
        final int hour = Integer.parseInt(time.substring(0, 2));
        final int minute = Integer.parseInt(time.substring(2, 4));
        result.set(Calendar.HOUR_OF_DAY, hour);
        result.set(Calendar.MINUTE, minute);
        result.set(Calendar.SECOND, 0);
        result.set(Calendar.MILLISECOND, 0);
        // Whole days are added as calendar days, so offsetDays 1 keeps the same wall-clock minute
        // across month ends and daylight-saving changes.
        result.add(Calendar.DATE, offsetDays);
        // The fields are set in the given zone before the zone is put back, so the instant keeps
        // the hour and minute as read in that zone (an add of no days leaves it to be fixed here).
        result.getTimeInMillis();
        result.setTimeZone(origZone);
        return result;
    }

    private static Moment earlier(Moment left, Moment right) {
        // On equal moments both helpers return right.
        return left.before(right) ? left : right;
    }

    private static Moment later(Moment left, Moment right) {
        return left.after(right) ? left : right;
    }

    @Override
    public int compareTo(Object o) {
        // An argument that is not a TimeRange throws ClassCastException.
        return compareWith((TimeRange) o);
    }

    /**
     * Merges this range into the sessions: the result holds the sessions it does not touch and
     * the range widened by those it overlaps.
     */
    public SessionList restrict(SessionList sessions) {
        return mergeWith(sessions);
    }

    /**
     * The overlap of the two ranges, or no range when they do not overlap.
     */
    public SessionList intersection(TimeRange other) {
        final SessionList result = new SessionList();
        // Touching or disjoint ranges give an instant from combine and so an empty list.
        final TimeRange overlap = combine(this, other);
        if (!overlap.isInstant()) {
            result.add(overlap);
        }
        return result;
    }

    /**
     * Orders by start time, then by end time.
     */
    public int compareRange(TimeRange other) {
        if (this.start.before(other.start)) return -1;
        if (this.start.after(other.start)) return 1;
        return compareWith(other);
    }

    /** How the range is formatted as a description entry; only the standard style (0) is known. */
    public int getStyle() {
        return style;
    }
}
