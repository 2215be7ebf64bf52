/*
 * Process-wide model of the navigator. It holds a root node named Models with no contract, to
 * which underlyings are added here, plus per-contract maps of plot options and window bounds.
 * Adding an underlying fires UNDERLYING_SET_CHANGED to every registered listener.
 */
package com.ib.nia.omed.model.control;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.omed.model.PlotModel;
import com.ib.nia.omed.model.hierarchy.HierarchyNode;
import com.ib.nia.omed.model.hierarchy.Underlying;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The model navigator's model: the hierarchy of underlyings and chains, and per contract the plot
 * options and the window bounds last used. Listeners are told of each change of the hierarchy.
 */
public class ModelStore {
    private static final ModelStore INSTANCE = new ModelStore();

    private final HierarchyNode hierarchy = new HierarchyNode("Models", null);
    private final List listeners = new ArrayList();
    private final Map plotModels = new HashMap();
    private final Map bounds = new HashMap();

    public static ModelStore instance() {
        return INSTANCE;
    }

    public HierarchyNode getHierarchy() {
        return hierarchy;
    }

    public synchronized void addModelChangeListener(ModelChangeListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public synchronized void removeModelChangeListener(ModelChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners are copied under the lock and called outside it, so a listener may register or
     * unregister others while being told, and registration is not blocked by a slow listener.
     */
    public void fireModelChange(ModelChangeListenerIf.ModelChangeType type) {
        ModelChangeListener[] ls;
        synchronized (this) {
            ls = (ModelChangeListener[]) listeners.toArray(new ModelChangeListener[listeners.size()]);
        }
        for (int i = 0; i < ls.length; i++)
            ls[i].onModelChange(type);
    }

    public void addUnderlying(Underlying underlying) {
        // There is no duplicate check: adding the same underlying twice lists it twice and fires
        // twice.
        hierarchy.add(underlying);
        fireModelChange(ModelChangeListenerIf.ModelChangeType.UNDERLYING_SET_CHANGED);
    }

    public Underlying findUnderlying(ContractID id) {
        for (Iterator it = hierarchy.getUnderlyings().iterator(); it.hasNext();) {
            Underlying u = (Underlying) it.next();
            // A linear search that returns the first underlying whose contract id equals id, or
            // null.
            if (u.getContractId().equals(id))
                return u;
        }
        return null;
    }

    /** Keeps the plot options a contract's window now uses, for the next time it opens. */
    public synchronized void notifyChanged(ContractID id, PlotModel model) {
        // Stores the instance itself, so later changes to that model show through getPlotModel.
        plotModels.put(id, model);
    }

    public synchronized PlotModel getPlotModel(ContractID id) {
        return (PlotModel) plotModels.get(id);
    }

    public synchronized Rectangle getBounds(ContractID id) {
        Rectangle r = (Rectangle) bounds.get(id);
        // Copies in both directions keep callers from changing the stored rectangle; setBounds
        // needs a non-null rectangle.
        return r == null ? null : new Rectangle(r);
    }

    public synchronized void setBounds(ContractID id, Rectangle r) {
        bounds.put(id, new Rectangle(r));
    }
}
