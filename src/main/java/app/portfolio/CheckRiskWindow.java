/*
 * Workspace frame holding a CheckRiskWorkspace that watches its own window events to keep the
 * workspace-active flag in RiskContext's window state in step. Activation sets the flag, while
 * closing and closed clear it. Closing first asks PortfolioManager to close check risk.
 * Deactivation, iconify, deiconify and open events do nothing.
 */
package app.portfolio;

import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import broker.riskfeed.RiskContext;

import jclient.AppContext;
import jclient.WorkspaceFrame;

import trader.common.IconRegistry;
import trader.common.tag.TagConstants;

public class CheckRiskWindow extends WorkspaceFrame implements WindowListener {
    private static final String TITLE = "Check Risk RN Workspace";
    private static final int WIDTH = 800;
    private static final int HEIGHT = 600;

    public CheckRiskWindow() {
        super( AppContext.getInstance(), TITLE, IconRegistry.CHECK_RISK_ICON, new CheckRiskWorkspace());
        setFrameIcon( IconRegistry.CHECK_RISK_ICON);
        // Replaces the TITLE passed to the superclass with the tagged title text.
        setTitle( TagConstants.CHECK_RISK_TITLE.text());
        setSize(new Dimension(WIDTH, HEIGHT));
        // A null argument centres the 800 by 600 frame on the screen.
        setLocationRelativeTo(null);
        addWindowListener(this);
    }

    @Override
    public void windowActivated(WindowEvent e) {
        RiskContext.getInstance().getWindowState().setWorkspaceActive(true);
    }

    @Override
    public void windowClosed(WindowEvent e) {
        RiskContext.getInstance().getWindowState().setWorkspaceActive(false);
    }

    @Override
    public void windowClosing(WindowEvent e) {
        // Closing check risk in PortfolioManager happens before the flag is cleared; windowClosed
        // clears it again afterwards.
        PortfolioManager.getInstance().closeCheckRisk();
        RiskContext.getInstance().getWindowState().setWorkspaceActive(false);
    }

    @Override
    public void windowDeactivated(WindowEvent e) {

    }

    @Override
    public void windowDeiconified(WindowEvent e) {

    }

    @Override
    public void windowIconified(WindowEvent e) {

    }

    @Override
    public void windowOpened(WindowEvent e) {

    }
}
