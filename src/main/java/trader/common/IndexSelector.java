package trader.common;

public class IndexSelector {
}
