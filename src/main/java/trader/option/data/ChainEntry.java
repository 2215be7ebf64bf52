package trader.option.data;

public class ChainEntry {
}
