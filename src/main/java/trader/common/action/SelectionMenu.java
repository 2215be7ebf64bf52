/*
 * A table popup menu whose action selection state is refreshed from its SelectionProvider each
 * time it is shown, so its items act on what is selected at that moment; setSelection pushes a
 * given selection instead. The constructor creates a traverser bound to this menu through a
 * SelectionMenuHandler and starts it. refresh refreshes the source when the source is itself a
 * ClosablePanel, then stops that traverser.
 */
package trader.common.action;

import java.awt.Component;

import javax.swing.JComponent;

import pelbetec.selection.ActionSelectionRegistry;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSnapshot;
import pelbetec.selection.TableSelectionProvider;

import veldaren.TablePopupMenu;

import obtator.trader.common.ClosablePanel;
import obtator.trader.common.traverse.Traverser;
import obtator.trader.common.traverse.TraverseUtils;

public class SelectionMenu extends TablePopupMenu implements ClosablePanel {
    private final ActionSelectionRegistry selectionState = new ActionSelectionRegistry();
    private final SelectionProvider source;
    private final Traverser traverser2;
    
    public SelectionProvider getSource() {
        return source;
    }

    public SelectionMenu(SelectionProvider source) {
        super();
        this.source = source;
        this.traverser2 = TraverseUtils.create(new SelectionMenuHandler(this), this);
        traverser2.start();
    }
    
    @Override
    public void show(Component comp, int x, int y) {
        // The snapshot is applied before the menu is shown, so its items already reflect the
        // current selection when they appear.
        applySelection(source.createRequest());
        
        super.show(comp, x, y);
    }
    
    protected void applySelection(SelectionSnapshot snapshot) {
        selectionState.apply(snapshot);
    }
    
    public void setSelection(Selection[] sel) {
        // The snapshot pairs the full array with the source's context and with the entries that
        // TableSelectionProvider.filterSelected keeps from it.
        SelectionSnapshot snapshot = new SelectionSnapshot(sel, source.getContext(), TableSelectionProvider.filterSelected(sel));
        selectionState.apply(snapshot);
    }
    
    @Override
    public void refresh() {
        if (source instanceof ClosablePanel)
            ((ClosablePanel) source).refresh();
        
        traverser2.stop();
    }

    /** The menu is its own component, as JPopupMenu has it. */
    @Override
    public JComponent getComponent() {
        return this;
    }

    /**
     * Static accessor that lets classes in this package reach the registry without a public
     * getter.
     */
    static ActionSelectionRegistry getSelectionState(SelectionMenu menu) {
        return menu.selectionState;
    }
}
