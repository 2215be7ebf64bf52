package trader.action;

import trader.common.TitleButtonIcon;

public class ToolbarAction {
    public ToolbarAction(TitleButtonIcon img) {
    }
}
