package trader.option.action;

import java.awt.Component;

import javax.swing.SwingUtilities;

import jclient.AppContext;

import pelbetec.HotkeyAction;

import trader.common.tag.TagConstants;
import trader.option.OptionModule;
import trader.tab.TabHost;

/** The option trader's query hotkey: sends the chain request of the option trader it is pressed in. */
public class QueryHotkeyAction extends HotkeyAction {
    public QueryHotkeyAction() {
        super(TagConstants.QUERY_HOTKEY);
    }

    public void execute(AppContext app, Component source) {
        TabHost host = source instanceof TabHost ? (TabHost) source
                : (TabHost) SwingUtilities.getAncestorOfClass(TabHost.class, source);
        if (host != null && host.getActionSource() instanceof OptionModule) {
            ((OptionModule) host.getActionSource()).getChainLogic().requestChainData();
        }
    }
}
