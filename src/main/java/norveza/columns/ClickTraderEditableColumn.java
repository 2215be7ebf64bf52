package norveza.columns;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import jtable.basic.IColumn;

import norveza.ClickTraderTable;

/** A ladder column whose header holds a component the user works; presses on its header go to that component. */
public abstract class ClickTraderEditableColumn implements IColumn {
    /** The component in the column's header; null while it has none. */
    public abstract Component getComponent();

    /** A press the header component takes: a left press while the component is there and enabled. */
    public boolean acceptsPress(ClickTraderTable table, MouseEvent e) {
        Component component = getComponent();
        return component != null && component.isEnabled() && SwingUtilities.isLeftMouseButton(e);
    }
}
