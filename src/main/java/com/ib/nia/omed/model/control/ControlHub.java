/*
 * Process-wide controller that creates the volatility desktop and its view on first use and keeps
 * the list of datasets currently plotted. openChain adds a dataset for a chain at most once and
 * hands it to the desktop, and closeContract closes and drops the datasets of an underlying's
 * window. setOffset and setVolUnit push changes into the model's chains and the view settings.
 */
package com.ib.nia.omed.model.control;

import com.ib.jolt.ref.Volatility;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.data.OffsetData;
import com.ib.nia.omed.model.VolDataset;
import com.ib.nia.omed.model.hierarchy.ChainNode;
import com.ib.nia.omed.model.hierarchy.HierarchyNode;
import com.ib.nia.omed.model.hierarchy.Underlying;
import com.ib.nia.omed.util.ChainContext;
import com.ib.nia.omed.view.BuildFlags;
import com.ib.nia.omed.view.volcurve.VolDesktopPane;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The model navigator's controller: it holds the model and the view, opens and closes the
 * volatility plots of chains, and applies offsets and the volatility unit.
 */
public class ControlHub {
    private static final ControlHub INSTANCE = new ControlHub();

    /**
     * VolDataset entries, guarded by this object's lock.
     */
    private final List openUnits = new ArrayList();
    private VolDesktopPane desktop;
    private BuildFlags view;

    public static ControlHub getInstance() {
        return INSTANCE;
    }

    public static ControlHub instance() {
        return INSTANCE;
    }

    public ModelStore getModel() {
        return ModelStore.instance();
    }

    public synchronized DesktopView getDesktop() {
        if (desktop == null)
            desktop = new VolDesktopPane();
        return desktop;
    }

    public synchronized BuildFlags getView() {
        // The cast holds because getDesktop only ever creates a VolDesktopPane.
        if (view == null)
            view = new BuildFlags((VolDesktopPane) getDesktop());
        return view;
    }

    public Underlying findUnderlying(ContractID id) {
        return getModel().findUnderlying(id);
    }

    /**
     * Searches only the direct children of each underlying and compares ids by equals; chain ids
     * are strings of the form conid/yyyymmdd. Returns the first match, or null.
     */
    private ChainNode findChain(Object chainId) {
        for (Iterator it = getModel().getHierarchy().getUnderlyings().iterator(); it.hasNext();) {
            for (Iterator c = ((HierarchyNode) it.next()).getChildren().iterator(); c.hasNext();) {
                Object node = c.next();
                if (node instanceof ChainNode && ((ChainNode) node).getId().equals(chainId))
                    return (ChainNode) node;
            }
        }
        return null;
    }

    /** Sets the offset of the chain, or clears it for null. */
    public void setOffset(Object chainId, OffsetData offset) {
        ChainNode chain = findChain(chainId);
        // An unknown id is ignored without error.
        if (chain != null)
            chain.setOffsetData(offset);
    }

    /** Plots the chain's volatilities in its underlying's window. */
    public synchronized void openChain(ChainNode chain) {
        for (Iterator it = openUnits.iterator(); it.hasNext();) {
            // Nodes are compared by identity, so reopening a chain that is already plotted does
            // nothing.
            if (((VolDataset) it.next()).getContract().getNode() == chain)
                return;
        }
        VolDataset unit = new VolDataset(new ChainContext(chain));
        openUnits.add(unit);
        getDesktop().addUnit(unit);
    }

    /** The window of the contract was closed: its plots stop following prices. */
    public synchronized void closeContract(ContractID id) {
        for (Iterator it = openUnits.iterator(); it.hasNext();) {
            VolDataset unit = (VolDataset) it.next();
            // A chain's contract id is its underlying's, so this closes every chain of that
            // underlying; close does nothing for a dataset that was never opened.
            if (unit.getContract().getNode().getContractId().equals(id)) {
                unit.close();
                it.remove();
            }
        }
    }

    public void setVolUnit(Volatility.VolUnit unit) {
        ViewSettings.getInstance().setVolUnit(unit);
        // The desktop is refreshed only if it has already been created.
        if (desktop != null)
            desktop.refreshAll();
    }
}
