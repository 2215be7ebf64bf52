package norveza.columns;

import java.awt.event.MouseEvent;

import jtable.basic.IColumn;

/** A ladder column of advanced orders, whose header tip depends on where the pointer is over it. */
public abstract class ClickTraderAdvOrderColumn implements IColumn {
    public abstract String getHeaderToolTip(MouseEvent e);
}
