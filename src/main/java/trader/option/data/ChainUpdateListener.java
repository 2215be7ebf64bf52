package trader.option.data;

public interface ChainUpdateListener {
}
