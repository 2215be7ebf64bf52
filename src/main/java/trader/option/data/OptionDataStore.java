package trader.option.data;

public class OptionDataStore {
}
