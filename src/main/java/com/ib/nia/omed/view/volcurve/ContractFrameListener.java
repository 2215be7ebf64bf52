/*
 * Tells the desktop to close a contract's window once its internal frame has closed, keyed by the
 * contract id given at construction.
 */
package com.ib.nia.omed.view.volcurve;

import com.ib.jolt.ref.contract.ContractID;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Closes the contract of a volatility window when the window closes.
 */
public class ContractFrameListener extends InternalFrameAdapter {
    private final VolDesktopPane desktop;
    private final ContractID id;

    public ContractFrameListener(VolDesktopPane desktop, ContractID id) {
        this.desktop = desktop;
        this.id = id;
    }

    /**
     * Runs after the frame has closed, not when closing is first requested.
     */
    public void internalFrameClosed(InternalFrameEvent e) {
        desktop.closeFrame(id);
    }
}
