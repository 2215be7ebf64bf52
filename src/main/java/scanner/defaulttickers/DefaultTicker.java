package scanner.defaulttickers;

/**
 * A default ticker slot of a quote page (first, second, third); NONE leaves the slot empty.
 */
public enum DefaultTicker
{
    NONE
}
