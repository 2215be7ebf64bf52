package trader.common;

/**
 * The settings of a book window restored as one of a window group.
 */
public class WindowGroupConfig extends BookOwner {
}
