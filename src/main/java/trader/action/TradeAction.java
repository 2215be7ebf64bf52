package trader.action;

import javax.swing.Action;
import jtoolbar.ToolbarComponentFactory;

public class TradeAction implements ToolbarComponentFactory, Action {
    public TradeAction(Object arg0) {
    }
}
