package trader.tab;

import java.util.List;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.CustomTable;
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

    /** The page of the tab item this host shows. */
    default AccountInfo getAccountInfo() {
        TabItem item = getTabItem();
        return item == null ? null : item.getAccountInfo();
    }

    /** The selected row of that page's table; -1 when none is. */
    default int getSelectedRowIndex() {
        AccountInfo account = getAccountInfo();
        CustomTable table = account == null ? null : account.getTable();
        return table == null ? -1 : table.getSelectedRow();
    }

    /** The session's trading tabs: the one host the session holds. */
    static TabHost getInstance() {
        return AppContext.getInstance().getTabs();
    }

    /** The settings of the session the tabs belong to. */
    default belvalio.Settings getSettings() {
        return AppContext.getInstance().getSettings();
    }
}
