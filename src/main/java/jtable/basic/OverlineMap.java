/*
 * Maps each OverlineDataType to the OverlineHandler that applies it to rows of the owning
 * RowContext. Handlers are created on demand from a model the owner supplies, and only when an
 * overline is being switched on; switching one off, querying or applying a row to all never
 * creates one. stopAndClear and removeHandler dispose handlers as they drop them. The private
 * methods are reached from the rest of the package through the static bridges at the end, each
 * taking the map as first argument.
 */
package jtable.basic;

import java.util.HashMap;

import jtable.overline.OverlineDataType;
import jtable.overline.OverlineHandler;
import jtable.overline.OverlineModel;

@SuppressWarnings("unchecked")
class OverlineMap extends HashMap {
    final RowContext owner;

    private OverlineMap(final RowContext owner) {
        this.owner = owner;
    }

    /**
     * Returns the stored handler, or asks the owner for a model and builds one from it; a null
     * model yields null and nothing is stored. A new handler is stored under the type the model
     * reports, not the requested one.
     */
    private OverlineHandler getOrCreate(OverlineDataType overlineDataType) {
        OverlineHandler r = null;
        if (!this.containsKey(overlineDataType)) {
            final OverlineModel overlineModel = this.owner.createOverlineModel(overlineDataType);
            if (overlineModel == null) {
                return null;
            }
            r = overlineModel.createHandler(this.owner);
            this.put(overlineModel.getDataType(), r);
            return r;
        }
        return (OverlineHandler) this.get(overlineDataType);
    }

    /**
     * Passes the row to every handler currently present, whatever its type.
     */
    private void applyRowToAll(jtable.jtsrow.RowKey rowKey) {
        for (final Object handler : this.values()) {
            ((OverlineHandler) handler).applyToRow(rowKey);
        }
    }

    /**
     * Enabling creates the handler if needed; disabling never creates one, so clearing a
     * type with no handler does nothing.
     */
    private void applyIndex(int index, OverlineDataType overlineDataType, boolean enabled) {
        OverlineHandler h = null;
        if (((h = (OverlineHandler) (this.get(overlineDataType))) == null) && enabled) {
            h = this.getOrCreate(overlineDataType);
        }
        if (h == null) {
            return;
        }
        h.applyIndex(index, enabled);
    }

    /**
     * Same rule as applyIndex, but marks a row by key instead of by index.
     */
    private void applyRow(jtable.jtsrow.RowKey rowKey, OverlineDataType overlineDataType, boolean enabled) {
        OverlineHandler h = null;
        if (((h = (OverlineHandler) (this.get(overlineDataType))) == null) && enabled) {
            h = this.getOrCreate(overlineDataType);
        }
        if (h == null) {
            return;
        }
        h.applyRow(rowKey, enabled);
    }

    /**
     * Each non-null handler is disposed before the map is emptied, so no handler is dropped
     * undisposed.
     */
    private synchronized void stopAndClear() {
        for (final Object value : this.values()) {
            if (value != null) {
                ((OverlineHandler) value).dispose();
            }
        }
        this.clear();
    }

    /**
     * An absent type is ignored; a present handler is removed first and then disposed.
     */
    private synchronized void removeHandler(OverlineDataType overlineDataType) {
        OverlineHandler h = null;
        if ((h = (OverlineHandler) this.remove(overlineDataType)) == null) {
            return;
        }
        h.dispose();
    }

    /**
     * No handler for the type means no row is overlaid for it.
     */
    private boolean isRowOverlaid(jtable.jtsrow.RowKey rowKey, OverlineDataType overlineDataType) {
        OverlineHandler h = null;
        if ((h = (OverlineHandler) this.get(overlineDataType)) == null) {
            return false;
        }
        if (h.isOverlaid(rowKey)) {
            return true;
        }
        return false;
    }

    // Lets RowContext reach the private constructor.
    OverlineMap(final RowContext owner, TableControllerPropertyListener marker) {
        this(owner);
    }

    /**
     * Static bridges to the private methods above.
     */
    static void stopAndClear(OverlineMap map) {
        map.stopAndClear();
    }

    static OverlineHandler getOrCreate(OverlineMap map, OverlineDataType overlineDataType) {
        return map.getOrCreate(overlineDataType);
    }

    static void removeHandler(OverlineMap map, OverlineDataType overlineDataType) {
        map.removeHandler(overlineDataType);
    }

    static boolean isRowOverlaid(OverlineMap map, jtable.jtsrow.RowKey rowKey, OverlineDataType overlineDataType) {
        return map.isRowOverlaid(rowKey, overlineDataType);
    }

    static void applyRow(OverlineMap map, jtable.jtsrow.RowKey rowKey, OverlineDataType overlineDataType, boolean enabled) {
        map.applyRow(rowKey, overlineDataType, enabled);
    }

    static void applyIndex(OverlineMap map, int index, OverlineDataType overlineDataType, boolean enabled) {
        map.applyIndex(index, overlineDataType, enabled);
    }

    static void applyRowToAll(OverlineMap map, jtable.jtsrow.RowKey rowKey) {
        map.applyRowToAll(rowKey);
    }
}
