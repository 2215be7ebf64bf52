package jsecdef;

/** A leg of a basket or combination: its id, side, symbol and description. */
public class LegDescriptor {
    private final int id;
    private final char side;
    private final String symbol;
    private final String description;
    private final boolean plain;

    /** A plain leg is shown by its description only; any other as a link to its id. */
    public LegDescriptor(int id, char side, String symbol, String description, boolean plain) {
        this.id = id;
        this.side = side;
        this.symbol = symbol;
        this.description = description;
        this.plain = plain;
    }

    public int getId() {
        return id;
    }

    public char getSide() {
        return side;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getDescription() {
        return description;
    }

    public boolean isPlain() {
        return plain;
    }
}
