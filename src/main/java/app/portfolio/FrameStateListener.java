/*
 * Window adapter that mirrors PortfolioFrame state. Closing marks the frame as not open, iconify
 * and deiconify toggle setDisplayed, and activation sets the frame-active flag in RiskContext and
 * reports visibility true to the risk nav adapter; this listener never clears frame-active.
 */
package app.portfolio;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import broker.riskfeed.RiskContext;

import riskenv.Directory;

class FrameStateListener extends WindowAdapter {
    final PortfolioFrame owner;

    FrameStateListener(PortfolioFrame owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        PortfolioFrame.setOpen(this.owner, false);
    }

    @Override
    public void windowIconified(WindowEvent e) {
        this.owner.setDisplayed(false);
    }

    @Override
    public void windowDeiconified(WindowEvent e) {
        this.owner.setDisplayed(true);
    }

    @Override
    public void windowActivated(WindowEvent e) {
        RiskContext.getInstance().getWindowState().setFrameActive(true);
        Directory.getInstance().getRiskNavAdapter().onVisibilityChanged(true);
    }

}
