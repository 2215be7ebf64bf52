package talrenex.history;

/** One trading day as "yyyyMMdd"; days order by their text, which is their calendar order. */
public class HistoryDate implements Comparable {
    private final String date;

    public HistoryDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public int compareTo(Object other) {
        return date.compareTo(((HistoryDate) other).date);
    }

    public boolean equals(Object other) {
        return other instanceof HistoryDate && date.equals(((HistoryDate) other).date);
    }

    public int hashCode() {
        return date.hashCode();
    }

    public String toString() {
        return date;
    }
}
