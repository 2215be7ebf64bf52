package trader.action;

import trader.common.TitleButtonIcon;

public class TraderAction {
    public TraderAction(Object tag) {
    }
    public TraderAction(String string, TitleButtonIcon titleButtonIcon) {
    }
}
