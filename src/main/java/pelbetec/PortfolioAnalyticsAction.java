package pelbetec;

import java.awt.Component;

import app.portfolio.FrameManager;
import app.portfolio.PortfolioFrame;

import jclient.AppContext;

import jutils.StringUtils;

import riskenv.Directory;

import trader.action.TradeAction;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * Hotkey action that shows the session's portfolio analytics window.
 */
public class PortfolioAnalyticsAction extends HotkeyAction {

    public static final DescriptionTag TAG = TagConstants.PORTFOLIO_ANALYTICS;

    public PortfolioAnalyticsAction() {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) {
        // as the first commit's FrameRequest: the window shows only once the risk navigator is loaded
        if (Directory.getInstance().getRiskNavAdapter() == null) {
            StringUtils.info("Portfolio analytics: no risk navigator is loaded");
            return;
        }
        PortfolioFrame frame = FrameManager.getInstance().getFrame();
        frame.setVisible(true);
        frame.toFront();
    }

    /**
     * Wraps a new instance in a TradeAction keyed by the PORTFOLIO_ANALYTICS tag.
     */
    public static TradeAction create(HotkeyMgr mgr) {
        return new TradeAction(mgr, new PortfolioAnalyticsAction(), TAG);
    }
}
