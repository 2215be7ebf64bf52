package feature.blotter;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import trader.action.PanelAction;

/**
 * The blotter's column actions: each opens the configuration window at the node of a blotter
 * layout, where its columns are chosen.
 */
public class ColumnActions {

    /**
     * An action titled title that opens the columns of the named layout (a node name of the
     * blotter's configuration, such as "Manual_Order_Entry").
     */
    public static PanelAction create(final String layoutName, String title) {
        return new PanelAction(title) {
            public void execute(ActionEvent event) {
                Window window = event != null && event.getSource() instanceof Component
                        ? SwingUtilities.getWindowAncestor((Component) event.getSource()) : null;
                getAppContext().getConfigurationManager().openPath(layoutName,
                        window instanceof JFrame ? (JFrame) window : null);
            }
        };
    }
}
