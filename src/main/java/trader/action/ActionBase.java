package trader.action;

import trader.common.TitleButtonIcon;

public class ActionBase {
    public ActionBase(Object arg0) {
    }
    public ActionBase(String title, TitleButtonIcon icon) {
    }
}
