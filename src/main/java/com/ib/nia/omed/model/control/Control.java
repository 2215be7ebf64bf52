package com.ib.nia.omed.model.control;

/**
 * A switch that views enable or disable their controls by.
 */
public class Control {
    public boolean isActive() {
        return false;
    }

    /**
     * The frame the controlled views are shown in: the session's main frame.
     */
    public jclient.ClientMenuOwner getFrame() {
        return jclient.AppContext.getMainFrame();
    }
}
