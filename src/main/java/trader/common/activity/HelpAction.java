/*
 * Help button action that opens the help window at the topic matching the activity view's selected
 * tab.
 */
package trader.common.activity;

import java.awt.event.ActionEvent;

import jhelp.HelpManager;

import ji18n.Language;

import trader.action.SimpleAction;
import trader.common.IconRegistry;

final class HelpAction extends SimpleAction {
    
    final ActivityView view;

    HelpAction(ActivityView view) {
        super(Language.translate("Help"), IconRegistry.HELP_ICON);
        this.view = view;
    }

    @Override
    public void perform(ActionEvent e) {
        String url = null;
        
        // Tab indexes 0 to 4 each select a topic, with 3 and 4 sharing the portfolio one; any
        // other index leaves url null, and the window is still made visible.
        switch (view.getSelectedIndex()) {
            case 0 : url = "usersguidebook_configuretws_orders_panel_htm"; break;
            case 1 : url = "usersguidebook_configuretws_log_panel_htm"; break;
            case 2 : url = "usersguidebook_configuretws_trades_panel_htm"; break;
            case 3 : url = "usersguidebook_configuretws_portfolio_panel_htm"; break;
            case 4 : url = "usersguidebook_configuretws_portfolio_panel_htm"; break;
        }
        
        HelpManager.getInstance().setVisible(true);
        HelpManager.getInstance().showTopic(url);
    }
}
