package trader.option.data;

/** Told when the status of the option chain data changes. */
public interface OptionDataListener {
    void onStatusChanged(int status);
}
