package feature.rss;

/** Helpers for showing news items. */
public class NewsUtils {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static boolean isReuters(NewsItem item) {
        return item != null && NewsSource.REUTERS.equals(item.getSource());
    }

    /** How long ago the time was, e.g. "5 minutes ago", "2 hours ago", "3 days ago". */
    public static String formatRelativeTime(long time) {
        return formatRelativeTime(time, System.currentTimeMillis());
    }

    static String formatRelativeTime(long time, long now) {
        long age = Math.max(0, now - time);
        if (age < MINUTE)
            return "just now";
        if (age < HOUR)
            return plural(age / MINUTE, "minute") + " ago";
        if (age < DAY)
            return plural(age / HOUR, "hour") + " ago";
        return plural(age / DAY, "day") + " ago";
    }

    private static String plural(long count, String unit) {
        return count + " " + unit + (count == 1 ? "" : "s");
    }

    /** Drops the fixed widths of tables and their cells, so that they fit the news column. */
    public static void cleanTableHtml(StringBuffer html) {
        String cleaned = html.toString().replaceAll("(?i)(<(table|td|th|tr)\\b[^>]*?)\\s+width\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)", "$1");
        html.setLength(0);
        html.append(cleaned);
    }

    /** Replaces the line ends between start and end with html line breaks. */
    public static void insertLineBreaks(StringBuffer text, int start, int end) {
        for (int i = Math.min(end, text.length()) - 1; i >= start; i--) {
            if (text.charAt(i) == '\n') {
                int from = i > start && text.charAt(i - 1) == '\r' ? i - 1 : i;
                text.replace(from, i + 1, "<br>");
                i = from;
            }
        }
    }

    /** Loads the item's link if it is not known yet, then opens the item. */
    public static void fetchContent(final NewsItem item) {
        if (item instanceof NewsEntry) {
            ((NewsEntry) item).resolveLink(new LinkCallback() {
                public void accept(String link, String image) {
                    LogicChangeListener.handleItem(item);
                }
            });
        } else {
            LogicChangeListener.handleItem(item);
        }
    }
}
