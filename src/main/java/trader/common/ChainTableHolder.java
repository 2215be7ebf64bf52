package trader.common;

public class ChainTableHolder {
}
