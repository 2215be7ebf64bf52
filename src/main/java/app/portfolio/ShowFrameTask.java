/*
 * Shows the portfolio frame of a request's manager when that manager has a session: it selects the
 * PortfolioAnalytics feature, restores and shows the frame, and runs the request's callback if one
 * is set. The layout is reset and reloaded first only when both flags are true.
 */
package app.portfolio;

import feature.selector.FeatureCatalog;

import java.awt.Frame;

import jclient.AppContext;

import jutils.StringUtils;

class ShowFrameTask implements Runnable {

    final boolean resetRequested;
    final boolean reloadRequested;
    final FrameRequest request;


    ShowFrameTask(FrameRequest req, boolean resetWorkspace, boolean reloadRequired) {
        this.request = req;
        this.resetRequested = resetWorkspace;
        this.reloadRequested = reloadRequired;
    }


    public void run() {
        boolean opaque = Position.OPAQUE_FLAG;
        AppContext session = FrameManager.getSession(request.manager);
        // Without a session nothing happens, and the callback is not run either.
        if (session != null) {
            if (!opaque) {
                if (resetRequested) {
                    // A reset request alone changes nothing beyond the feature selection; both
                    // flags must be true for the layout to be reset and then reloaded.
                    if (reloadRequested) {
                        request.manager.resetLayout();
                        request.manager.reloadLayout();
                    }
                    session.getFeatureSelector().select(FeatureCatalog.PortfolioAnalytics);
                    StringUtils.info("IAFrame is set visible");
                }
                else {
                    session.getFeatureSelector().select(FeatureCatalog.PortfolioAnalytics);
                    StringUtils.info("IAFrame is set visible");
                }
            }
            PortfolioFrame frame = request.manager.getFrame();
            // Restoring the NORMAL state brings back a minimized frame before it is made visible.
            frame.setState(Frame.NORMAL);
            frame.setVisible(true);
            if (opaque || request.callback != null)
                request.callback.run();
        }

    }

}
