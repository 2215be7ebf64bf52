/*
 * Swing action that opens the configuration frame keyed by Market_Value_Columns, owned by the
 * frame that encloses the market value page's view.
 */
package jalrotor.marketvalue;

import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jclient.AppContext;

import trader.action.TraderAction;
import trader.common.TitleButtonIcon;

class ColumnsAction extends TraderAction {

    ColumnsAction(MarketValuePage owner, String caption, TitleButtonIcon icon) {
        super(caption, icon);
        this.owner = owner;
    }

    public void perform(ActionEvent e) {
        feature.configure.ConfigurationManager manager = AppContext.getInstance().getConfigurationManager();
        // getAncestorOfClass walks up the view's containers to the nearest JFrame, and gives null
        // when none encloses it.
        manager.openFrame(manager.resolveKey("Market_Value_Columns"),
                (JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, MarketValuePage.getViewOf(owner)));
    }

    final MarketValuePage owner;
}
