package trader.action;

import trader.common.TitleButtonIcon;

public class IconAction {
    public IconAction(String name, TitleButtonIcon icon) {
    }
}
