package pelbetec;

import java.awt.Component;

import app.portfolio.FrameManager;

import jclient.AppContext;

import trader.common.tag.TagConstants;

/**
 * Hotkey action that shows the check-risk window, while the session's CheckRisk feature is on.
 */
public class CheckRiskAction extends HotkeyAction {

    public CheckRiskAction() {
        super(TagConstants.CHECK_RISK);
    }

    @Override
    public void execute(AppContext app, Component source) {
        if (FrameManager.getInstance().isCheckRiskEnabled()) {
            FrameManager.getInstance().showCheckRisk(null);
        }
    }
}
