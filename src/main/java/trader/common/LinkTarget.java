package trader.common;

public class LinkTarget {
}
