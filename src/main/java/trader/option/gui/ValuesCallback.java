package trader.option.gui;

public interface ValuesCallback {
}
