package trader.tab;

import java.util.List;
import trader.action.ActionSource;
import trader.action.ToolBarSpec;
import trader.action.rfq.RfqSource;
import trader.common.hotkey.HotkeyProvider;
import trader.option.action.OptionActions;

public interface TabHost {

    default OptionActions getActions() {
        return null;
    }

    default HotkeyProvider getHotkey() {
        return null;
    }

    default ActionSource getActionSource() {
        return null;
    }

    default ToolBarSpec getToolBarSpec() {
        return null;
    }

    default RfqSource getRfqSource() {
        return null;
    }

    default List getEntries() {
        return null;
    }

    /** The tab item this host shows. */
    default TabItem getTabItem() {
        return null;
    }
}
