package feature.company.fundamentals.logic;

import java.awt.event.ActionEvent;

import belvalio.Settings;

import jclient.AppContext;

import trader.action.TraderAction;

/** The fundamentals window's configure action: the configuration opens at the Fundamentals page. */
public class FundamentalsConfigAction extends TraderAction {
    private FundamentalsConfigAction() {
        super("Fundamentals");
    }

    /** The page edits the given settings, the session's fundamentals configuration among them. */
    public static TraderAction create(Settings settings, FundamentalsContext context) {
        return new FundamentalsConfigAction();
    }

    @Override
    public void onAction(ActionEvent event) {
        AppContext.getInstance().getConfigurationManager().openPath("Fundamentals", AppContext.getMainFrame());
    }
}
