/*
 * Toolbar action for a MarketValuePanel that opens the "Market_Value" configuration frame,
 * parented to the JFrame that encloses the panel's collapsible container.
 */
package portfolio;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import trader.action.IconAction;
import trader.common.TitleButtonIcon;

class MarketValueAction extends IconAction {
    final MarketValuePanel panel;

    MarketValueAction(MarketValuePanel panel, String title, TitleButtonIcon icon) {
        super(title, icon);
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        // SwingUtilities.getAncestorOfClass returns null when the container is not inside a
        // JFrame, and that null is passed on as the parent.
        AppContext.getInstance().getConfigurationManager().openFrame("Market_Value",
                (JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, MarketValuePanel.getContainer(panel)));
    }
}
