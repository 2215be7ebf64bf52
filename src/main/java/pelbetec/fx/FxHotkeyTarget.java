package pelbetec.fx;

import feature.fx.cell.FxCell;
import pelbetec.selection.SelectionProvider;

/**
 * The target of a hotkey in the FX window: the selected cell and the selection provider of the
 * hotkey that reached it.
 */
public class FxHotkeyTarget {
    public static final FxHotkeyTarget[] EMPTY = new FxHotkeyTarget[0];

    private final FxCell cell;
    private final SelectionProvider selectionProvider;

    public FxHotkeyTarget(FxCell cell, SelectionProvider selectionProvider) {
        this.cell = cell;
        this.selectionProvider = selectionProvider;
    }

    public FxCell getCell() {
        return cell;
    }

    public SelectionProvider getSelectionProvider() {
        return selectionProvider;
    }
}
