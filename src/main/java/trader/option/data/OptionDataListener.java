package trader.option.data;

public interface OptionDataListener {
}
