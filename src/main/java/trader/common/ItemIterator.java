package trader.common;

public class ItemIterator {
}
