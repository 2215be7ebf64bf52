package norveza;

/**
 * The volume of the book levels near a price and the names of the market makers quoting them;
 * names is null when they were not asked for.
 */
public class BookSummary {
    private final int volume;
    private final String names;

    public BookSummary(int volume, String names) {
        this.volume = volume;
        this.names = names;
    }

    public int getVolume() {
        return volume;
    }

    public String getNames() {
        return names;
    }

    public String toString() {
        return names == null ? Integer.toString(volume) : volume + " " + names;
    }
}
