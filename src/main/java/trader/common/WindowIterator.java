package trader.common;

public class WindowIterator {
}
