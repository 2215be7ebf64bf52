/*
 * Renders table cells through one shared PlainLabelUI and without colours of its own. Every
 * renderer instance is pinned to the same UI object. Each rendered cell has its foreground and
 * background cleared, so the cell takes its colours from its parent instead of from the selection
 * state.
 */
package trader.common.buttons;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.LabelUI;
import javax.swing.table.DefaultTableCellRenderer;

import talrenex.ui.PlainLabelUI;

/**
 * Отрисовщик ячейки таблицы со сброшенными цветами.
 */
@SuppressWarnings("serial")
public class BlankCellRenderer extends DefaultTableCellRenderer {
    
    /**
     * A single UI object shared by every renderer of this class.
     */
    private static final ComponentUI sharedUi = new PlainLabelUI();

    public BlankCellRenderer() {
        setUI( sharedUi );
    }

    @Override
    public void setUI( LabelUI ui ) {
        // Whatever UI is requested, the shared one ends up installed. A different UI, such as the
        // one updateUI takes from the look and feel, is swapped for the shared UI. A request for
        // the shared UI itself passes nothing to the superclass.
        if( ui!=sharedUi ) {
            super.setUI( sharedUi );
        }
    }

    @Override
    public Component getTableCellRendererComponent( JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column) {
        // The superclass picks colours from the table's selection and focus state; they are
        // cleared just below, so selected and unselected cells look alike.
        Component ui = super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);

        // сбрасываем цвета
        ui.setForeground(null);
        ui.setBackground(null);

        return ui;
    }
}
