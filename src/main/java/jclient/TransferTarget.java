/*
 * The operations of a table-like view: sizing and viewport size, tooltips per mouse event, column
 * configuration, sorting, destroy, and a pair of methods that apply or scrape settings.
 */
package jclient;

import com.ib.nia.omed.model.control.Control;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import jtable.basic.ColumnConfig;
import jtable.basic.ExtendedTableHeader;

public interface TransferTarget {

    void setPreferredSize(Dimension preferredSize);

    void applySettings();

    void scrapeSettings();

    String getToolTipText(MouseEvent event);

    void destroy();

    void setColumns(ColumnConfig columnConfig);

    Dimension getPreferredScrollableViewportSize();

    void applySorting();

}
