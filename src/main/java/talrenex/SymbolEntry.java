package talrenex;

/** One account value of a position book, by its key (the account's symbol for it). */
public abstract class SymbolEntry {
    /** The value; Double.MAX_VALUE while it is not known. */
    public abstract double getValue();
}
