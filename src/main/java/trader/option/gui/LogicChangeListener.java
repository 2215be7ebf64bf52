package trader.option.gui;

public class LogicChangeListener {
}
