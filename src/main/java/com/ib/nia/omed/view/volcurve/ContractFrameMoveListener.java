/*
 * Stores a window's bounds in the shared model store under its contract id on every move and every
 * resize.
 */
package com.ib.nia.omed.view.volcurve;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.omed.model.control.ModelStore;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Keeps the bounds of a contract's volatility window, so it opens there next time.
 */
public class ContractFrameMoveListener extends ComponentAdapter {
    private final ContractID id;

    public ContractFrameMoveListener(VolDesktopPane desktop, ContractID id) {
        this.id = id;
    }

    public void componentMoved(ComponentEvent e) {
        // Both handlers store the whole bounds, so either event alone keeps both position and size
        // up to date.
        ModelStore.instance().setBounds(id, e.getComponent().getBounds());
    }

    public void componentResized(ComponentEvent e) {
        ModelStore.instance().setBounds(id, e.getComponent().getBounds());
    }
}
