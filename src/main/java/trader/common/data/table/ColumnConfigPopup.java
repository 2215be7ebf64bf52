/*
 * Builds and drives the right-click menu of a table's column headers. The constructor adds its
 * items in display order: column, sort and delete, the optional row-action and layout entries, the
 * caller's custom item, three rate display types, two SLB rate items, and two exclusive pairs that
 * pick the order-lifecycle and volatility series. It then registers the menu on the table header
 * and with the session's selectors. Each time the popup opens, showPopup rebinds every item to the
 * column under the mouse before the menu appears. unregister disposes the selector task before the
 * base cleanup.
 */
package trader.common.data.table;

import feature.selector.CompositeTask;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JMenuItem;

import lannovio.OneSideBookTable;

import jclient.popup.BaseTablePopup;
import jclient.popup.ColumnMenuItem2;
import jclient.popup.ConfigureColumnMenuItem;
import jclient.popup.DisplayTypeItem;
import jclient.popup.ResizeColumnsItem;
import jclient.popup.SeriesHolder;
import jclient.popup.SlbRateItem;
import jclient.popup.SortMenuItem;

import jcolumn.ColumnLifecycleFull;
import jcolumn.Column;
import jcolumn.VolatilityColumn;

import pelbetec.selection.Context;

import belvalio.DisplayType;

import jtable.basic.JtsTable;
import jtable.basic.JtsTableHeader;
import jtable.layout.LayoutScope2;

import trader.common.SwingUtils;
import trader.common.tag.TagConstants;

import obtator.trader.common.traverse.TraverseUtils;

/**
 * Provides the column configuration popup of a data table.
 */
public class ColumnConfigPopup extends BaseTablePopup {

    /**
     * The rate items are built here because they need the session and context; the other items
     * already exist from their field initializers, which run before this body.
     */
    public ColumnConfigPopup(TableModel2 model, JMenuItem customItem, Context context, final boolean showLayout, final boolean showRowAction) {
        normalRateItem = new DisplayTypeItem(TagConstants.NORMAL_RATE, getSession(), DisplayType.NORMAL, context);
        compoundRateItem = new DisplayTypeItem(TagConstants.COMPOUND_RATE, getSession(), DisplayType.COMPOUND_RATE, context);
        annualizedRateItem = new DisplayTypeItem(TagConstants.ANNUALIZED_RATE, getSession(), DisplayType.ANNUALIZED_RATE, context);
        this.tableView = model;

        addItem(columnItem);
        addItem(sortItem);
        addItem(deleteColumnItem); //Delete Column

        // These two entries are added only on request, but showPopup still updates both on every
        // open.
        if (showRowAction) addItem(rowActionItem);
        if (showLayout) addItem(layoutItem);

        addSeparator();
        addItem(customItem);

        //Rate columns
        addSeparator();
        addItem(normalRateItem);
        addItem(annualizedRateItem);
        addItem(compoundRateItem);

        // seperator and slb
        addSeparator();

        slbFeeItem = new SlbRateItem(TagConstants.SLB_FEE_RATE, DisplayType.SLB_FEE_RATE);
        slbRebateItem = new SlbRateItem(TagConstants.SLB_REBATE_RATE, DisplayType.SLB_REBATE_RATE);
        addItem(slbFeeItem);
        addItem(slbRebateItem);

        // Each button group lets at most one item of its pair be selected, so choosing the
        // alternate series deselects the primary one.
        final ButtonGroup orderGroup = new ButtonGroup();
        orderGroup.add(orderItem);
        orderGroup.add(altOrderItem);

        final Component spOrder = addSeparator();
        addItem(orderItem);
        addItem(altOrderItem);

        SwingUtils.linkSeparator(orderItem, spOrder);

        final ButtonGroup rulesGroup = new ButtonGroup();
        rulesGroup.add(tradeItem);
        rulesGroup.add(altTradeItem);

        final Component spRules = addSeparator();
        addItem(tradeItem);
        addItem(altTradeItem);

        SwingUtils.linkSeparator(tradeItem, spRules);

        register(model.getTableHeader(), TraverseUtils.TABLE_HEADER);

        // The tooltip keys of the three rate items are registered together with the popup menu and
        // the composite task; the task is refreshed on each open and disposed in unregister.
        final List<String> widgetTags = Arrays.asList(normalRateItem.getTooltipKey(),
                compoundRateItem.getTooltipKey(),
                annualizedRateItem.getTooltipKey()
        );
        getSession().getSelectors().register(getPopupMenu(), selector, widgetTags);
    }

    @Override
    protected void showPopup(MouseEvent event) {
        // Nothing is shown when the click is not over a column, so every update below can rely on
        // a non-null column.
        Column column = eventColumn(event);
        if (column == null) return;
        columnItem.setColumn(column);
        // The table is cast to JtsTable here, so a TableModel2 that is not a JtsTable throws
        // ClassCastException on every open.
        sortItem.updateFor((JtsTable) tableView, column);
        deleteColumnItem.setColumn(column);
        rowActionItem.updateVisibility(tableView);
        normalRateItem.update(column);
        compoundRateItem.update(column);
        annualizedRateItem.update(column);

        // Computed once and shared by both SLB items, which are editable only for an unlocked
        // one-sided book entry.
        final boolean canEditRow = canEditRow(event);
        slbFeeItem.update(column, canEditRow);
        slbRebateItem.update(column, canEditRow);

        orderItem.update(column, tableView);
        altOrderItem.update(column, tableView);

        tradeItem.update(column, tableView);
        altTradeItem.update(column, tableView);

        layoutItem.bind(tableView, column);

        // Selector state is refreshed after every item is updated and before the base class shows
        // the menu.
        getSession().getSelectors().refresh(getPopupMenu());

        super.showPopup(event);
    }

    /**
     * Returns true only for an event from a JtsTableHeader whose table is a OneSideBookTable with
     * an entry holder and an entry that is not locked; a missing link at any step, or any other
     * source, gives false.
     */
    private boolean canEditRow(final MouseEvent mouseEvent) {
        if (mouseEvent.getSource() == null)
            return false;

        if (mouseEvent.getSource() instanceof JtsTableHeader) {
            JtsTableHeader header = (JtsTableHeader) mouseEvent.getSource();

            if (header.getTable() == null)
                return false;

            if (header.getTable() instanceof OneSideBookTable) {
                OneSideBookTable booktable = (OneSideBookTable) header.getTable();

                if (booktable.ecHolder() == null ||
                        booktable.ecHolder().getEntry() == null)
                    return false;

                return !booktable.ecHolder().getEntry().isLocked();
            }
        }

        return false;
    }

    /**
     * @param e
     * @return null, if no column was the source of the popup request.
     */
    protected Column eventColumn(MouseEvent e) {
        return (Column) tableView.columnForEvent(e);
    }


    @Override
    public void unregister() {
        // DataTable calls this when it replaces its popup and when it is destroyed.
        selector.dispose();
        super.unregister();
    }

    /* Fields */
    private final TableModel2 tableView;
    //Delete Column menu item
    private final DeleteColumnMenuItem deleteColumnItem = new DeleteColumnMenuItem(this);
    private final ResizeColumnsItem rowActionItem = new ResizeColumnsItem();
    private final ConfigureColumnMenuItem layoutItem = new ConfigureColumnMenuItem(LayoutScope2.TICKER);
    private final ColumnMenuItem2 columnItem = new ColumnMenuItem2();
    private final SortMenuItem sortItem = new SortMenuItem();
    //Rate columns
    private final DisplayTypeItem normalRateItem;
    private final DisplayTypeItem compoundRateItem;
    private final DisplayTypeItem annualizedRateItem;

    //SLB fee/rebate rate columns
    private final SlbRateItem slbFeeItem;
    private final SlbRateItem slbRebateItem;

    /**
     * Primary and alternate holders for the order-lifecycle series; the boolean is true only for
     * the alternate one, and both share the same tags and column class.
     */
    private final SeriesHolder orderItem = new SeriesHolder(false, TagConstants.LIFECYCLE_PRIMARY, TagConstants.LIFECYCLE_SECONDARY, ColumnLifecycleFull.class);
    private final SeriesHolder altOrderItem = new SeriesHolder(true, TagConstants.LIFECYCLE_PRIMARY, TagConstants.LIFECYCLE_SECONDARY, ColumnLifecycleFull.class);
    /**
     * The same pairing for the volatility series, bound to VolatilityColumn.
     */
    private final SeriesHolder tradeItem = new SeriesHolder(false, TagConstants.VOLATILITY_PRIMARY, TagConstants.VOLATILITY_SECONDARY, VolatilityColumn.class);
    private final SeriesHolder altTradeItem = new SeriesHolder(true, TagConstants.VOLATILITY_PRIMARY, TagConstants.VOLATILITY_SECONDARY, VolatilityColumn.class);

    private final CompositeTask selector = new CompositeTask();

    /** The delete item's text for a column header: "Delete <name> Column". */
    static String toLabel(String columnName) {
        return deleteLabel(columnName);
    }

    /**
     * Gives package code the table this popup was built for.
     */
    static TableModel2 tableOf(ColumnConfigPopup popup) {
        return popup.tableView;
    }
}
