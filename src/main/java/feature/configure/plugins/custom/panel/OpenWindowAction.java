package feature.configure.plugins.custom.panel;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JPopupMenu;

import feature.configure.ConfigNode;
import feature.configure.ConfigurationManager;
import feature.search.recorder.SearchTextUtil;

import trader.action.TraderAction;
import trader.quotematrix.QuoteMatrixTab;

/**
 * Opens the configuration at the node of one quote matrix window (under "Windows"), over the
 * window the action was started from.
 */
public class OpenWindowAction extends TraderAction {
    private final QuoteMatrixTab tab;

    public OpenWindowAction(QuoteMatrixTab tab) {
        super(tab.getTitle());
        this.tab = tab;
    }

    @Override
    public void perform(ActionEvent event) {
        // The window nodes are rebuilt first, so a window opened since the last build has its node.
        WindowsPlugin.refreshWindows();
        ConfigurationManager cm = getAppContext().getConfigurationManager();
        String parentKey = cm.resolveKey("Windows");
        ConfigNode parent = parentKey == null ? null : cm.findNodeByPath(parentKey);
        ConfigNode node = parent;
        if (parent != null) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                Object child = parent.getChildAt(i);
                if (child instanceof ConfiguredPanelPlugin && ConfiguredPanelPlugin.getTab((ConfiguredPanelPlugin) child) == tab) {
                    node = (ConfigNode) child;
                    break;
                }
            }
        }
        cm.openInWindow(node == null ? parentKey : node.getId(), ownerWindow(event));
    }

    /**
     * The window of the event's source; for an item of a popup menu, the window the popup was
     * opened over.
     */
    private static Window ownerWindow(ActionEvent event) {
        Component c = event != null && event.getSource() instanceof Component ? (Component) event.getSource() : null;
        while (c != null && c.getParent() instanceof JPopupMenu) {
            c = ((JPopupMenu) c.getParent()).getInvoker();
        }
        return c == null ? null : SearchTextUtil.getWindow(c);
    }
}
