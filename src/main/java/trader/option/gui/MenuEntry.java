package trader.option.gui;

public class MenuEntry {
}
