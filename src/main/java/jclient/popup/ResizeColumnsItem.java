package jclient.popup;

import javax.swing.JMenuItem;

import jtable.basic.RowContext;

import ji18n.Language;

import trader.common.data.table.TableModel2;
import trader.common.tag.TagConstants;

/**
 * Resizes the table's columns to fit their contents; shown only for tables that can resize
 * themselves (see AutoResizeListener).
 */
public class ResizeColumnsItem extends JMenuItem {
    private TableModel2 model;

    public ResizeColumnsItem() {
        super(Language.get("Resize_columns"));
        setToolTipText(TagConstants.RESIZE_COLUMNS_TIP.getText());
        addActionListener(new AutoResizeListener(this));
    }

    public void updateVisibility(TableModel2 model) {
        this.model = model;
        setVisible(model instanceof RowContext);
    }

    static TableModel2 getModel(ResizeColumnsItem item) {
        return item.model;
    }
}
