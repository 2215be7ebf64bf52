package obtator.jutils;

/** Names of the daily backups: one per day of the week. */
public class BackupDays {
    /**
     * The names of the six days before the given Calendar.DAY_OF_WEEK, the most recent first.
     */
    public static String[] getPreviousDays(int dayOfWeek) {
        String[] days = new String[6];
        for (int i = 0; i < days.length; i++) {
            int day = ((dayOfWeek - 1 - (i + 1)) % 7 + 7) % 7 + 1;
            days[i] = AppFlags.dayOfWeekName(day);
        }
        return days;
    }
}
