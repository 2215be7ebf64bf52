package lannovio;

/** A book's layout menu source, as an embedded book (fundamentals market depth) supplies it. */
public interface LayoutMenuSource extends BookContext {
}
