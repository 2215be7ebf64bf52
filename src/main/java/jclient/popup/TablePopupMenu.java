/*
 * Builds the right-click popup for a table. The constructor creates and adds the menu items once,
 * in display order, and registers the tooltip-bearing display-type items with the session's
 * selectors. Before each showing, prepareMenu gets the clicked ticker and order columns through
 * overridable hooks, which return null here, and picks a primary column. It then passes the table
 * and those columns to each item so the item can hide, enable or check itself. release frees the
 * composite selector task before the base class's own release.
 */
package jclient.popup;

import feature.configure.panels.custom.driver_panels.ColorOptionsPanel;
import feature.configure.panels.generic.ConfigMenuItem;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import jalrotor.BaseValueColumn;

import jclient.CustomTable;
import jclient.AppContext;

import jcolumn.Column;
import jcolumn.ColumnGroup;
import jcolumn.OrdersColumn;
import jcolumn.SharedOrderColumn;
import jcolumn.graphic.RangeColumn;
import jcolumn.sort.Sortable;
import jcolumn.VolatilityColumn;

import pelbetec.selection.Context;

import belvalio.DisplayType;

import jtable.basic.TableTooltips;
import jtable.layout.LayoutScope2;

import jutils.ActionCheckBoxMenuItem;

import scanner.ScannerTable;

import trader.action.MenuAction;
import trader.common.page.CompressiblePage;
import trader.common.tag.TagConstants;
import trader.common.tag.TagMenuItem;

public abstract class TablePopupMenu extends BaseTablePopup {

    /**
     * Bound to the ticker scope; prepareMenu rebinds it to the clicked ticker column on every
     * showing.
     */
    private final ColumnMenuItem tickerColumnItem;
    private final ConfigureColumnMenuItem tickerColumnHelper;
    private final HelpMenuItem tickerHelpItem = new HelpMenuItem();
    /**
     * Order-scope counterpart of tickerColumnItem, rebound to the clicked order column on every
     * showing.
     */
    private final ColumnMenuItem orderColumnItem;
    private final ConfigureColumnMenuItem orderColumnHelper;
    private final SortMenuItem sortMenuItem = new SortMenuItem();
    private final ToggleTotalRowMenuItem totalRowItem = new ToggleTotalRowMenuItem();
    private final ToggleViewItem viewEntry = new ToggleViewItem();
    private final trader.common.data.table.TableModel2 table;
    private final ResizeColumnsItem resizeColumnsItem = new ResizeColumnsItem();
    private final HelpMenuItem orderHelpItem = new HelpMenuItem();
    private final ColumnMenuItem2 tickerSortColumnItem = new ColumnMenuItem2();
    private final ColumnMenuItem2 orderSortColumnItem = new ColumnMenuItem2();
    private final JMenuItem enableTooltipsItem = new TagMenuItem(
            "Enable_tooltips");
    private final JMenuItem disableTooltipsItem = new TagMenuItem(
            "Disable_tooltips");
    private final JMenuItem enableSortingItem = new TagMenuItem(
            "Enable_column_click_sorting");
    private final JMenuItem disableSortingItem = new TagMenuItem(
            "Disable_column_click_sorting");
    /**
     * Optional header item; when it is null, addHeaderItems adds nothing.
     */
    private final JMenuItem extraItem;
    private final PortfolioItem portfolioItem = new PortfolioItem();
    private final RoundValuesMenuItem roundValuesItem = new RoundValuesMenuItem();
    private final SortItem sortItem = new SortItem();
    private final FilterItem filterItem = new FilterItem();
    private final AccountItem accountItem = new AccountItem();
    private final feature.selector.CompositeTask compositeTask = new feature.selector.CompositeTask();

    //base
    private final MenuAction showInBaseAction = new ShowInBaseAction(this, TagConstants.SHOW_IN_BASE);
    /**
     * Its check state mirrors the account-wide show-in-base setting, and changeShowInBase writes
     * that state back.
     */
    private final JCheckBoxMenuItem showInBaseItem = new ActionCheckBoxMenuItem(showInBaseAction);

    private final ColumnModeItem primaryOrdersItem;
    private final ColumnModeItem secondaryOrdersItem;
    private final ColumnModeItem primaryVolatilityItem;
    private final ColumnModeItem secondaryVolatilityItem;
    private final ResetColumnMenuItem resetColumnItem = new ResetColumnMenuItem();
    private final ResetScannerLayoutItem scannerItem = new ResetScannerLayoutItem();
    /**
     * timeStampItem and volumeItem follow the order column and their "2" twins the ticker column,
     * which is the reverse of the display-type items below.
     */
    private final TimeStampTooltipItem timeStampItem = new TimeStampTooltipItem();
    private final TimeStampTooltipItem timeStampItem2 = new TimeStampTooltipItem();
    private final VolumeTooltipItem volumeItem = new VolumeTooltipItem();
    private final VolumeTooltipItem volumeItem2 = new VolumeTooltipItem();
    private final OrderStatusTooltipMenuItem tooltipToggle = new OrderStatusTooltipMenuItem();
    /**
     * priceItem, compoundItem and annualizedItem follow the ticker column, and each "2" twin
     * follows the order column; all six supply the tooltip keys registered at the end of the
     * constructor.
     */
    private final DisplayTypeItem priceItem;
    private final DisplayTypeItem priceItem2;
    private final DisplayTypeItem compoundItem;
    private final DisplayTypeItem compoundItem2;
    private final DisplayTypeItem annualizedItem;
    private final DisplayTypeItem annualizedItem2;
    private final SlbRateItem slbFeeItem;
    private final SlbRateItem slbRebateItem;
    private final ConfigMenuItem configItem;
    /**
     * tooltipSeparator shows only when a ticker or order column was clicked; tooltipSeparator2
     * shows only when at least one of the four time-stamp or volume items is visible.
     */
    private final Component tooltipSeparator;
    private final Component tooltipSeparator2;
    /**
     * Built once from RangeColumn.DEFAULT_RANGES; each entry is added to the menu and updated
     * against the ticker column on every prepareMenu.
     */
    private Position[] positions;

    /**
     * Hook for subclasses; the null default gives every ticker-dependent item no column.
     */
    protected Column getTickerColumn(MouseEvent popupEvent) {
        return null;
    }

    protected Column getOrderColumn(MouseEvent popupEvent) {
        return null;
    }

    public trader.common.data.table.TableModel2 getTable() {
        return table;
    }

    /**
     * The item order here is the on-screen order. getSession() is called before this class adds
     * anything, so it must already work at this point in BaseTablePopup's construction.
     */
    public TablePopupMenu(trader.common.data.table.TableModel2 table, JMenuItem extraItem, Context context) {
        this.table = table;
        // The column and configure-column items come in pairs split by layout scope, TICKER and
        // ORDER.
        tickerColumnItem = new ColumnMenuItem(LayoutScope2.TICKER);
        tickerColumnHelper = new ConfigureColumnMenuItem(LayoutScope2.TICKER);
        orderColumnItem = new ColumnMenuItem(LayoutScope2.ORDER);
        orderColumnHelper = new ConfigureColumnMenuItem(LayoutScope2.ORDER);

        // Each pair shares both tags and the column class and differs only in the leading boolean;
        // a ButtonGroup below makes the two exclusive.
        primaryOrdersItem = new ColumnModeItem(
                false, TagConstants.ORDERS_PRIMARY, TagConstants.ORDERS_SECONDARY,
                OrdersColumn.class);
        secondaryOrdersItem = new ColumnModeItem(
                true, TagConstants.ORDERS_PRIMARY, TagConstants.ORDERS_SECONDARY,
                OrdersColumn.class);

        primaryVolatilityItem = new ColumnModeItem(
                false, TagConstants.VOLATILITY_PRIMARY, TagConstants.VOLATILITY_SECONDARY,
                VolatilityColumn.class);
        secondaryVolatilityItem = new ColumnModeItem(
                true, TagConstants.VOLATILITY_PRIMARY, TagConstants.VOLATILITY_SECONDARY,
                VolatilityColumn.class);

        priceItem = new DisplayTypeItem(
                TagConstants.PRICE,
                getSession(), DisplayType.NORMAL, context);
        priceItem2 = new DisplayTypeItem(
                TagConstants.PRICE,
                getSession(), DisplayType.NORMAL, context);
        compoundItem = new DisplayTypeItem(
                TagConstants.COMPOUND_RATE,
                getSession(), DisplayType.COMPOUND_RATE, context);
        compoundItem2 = new DisplayTypeItem(
                TagConstants.COMPOUND_RATE,
                getSession(), DisplayType.COMPOUND_RATE, context);
        annualizedItem = new DisplayTypeItem(
                TagConstants.ANNUALIZED_RATE,
                getSession(), DisplayType.ANNUALIZED_RATE, context);
        annualizedItem2 = new DisplayTypeItem(
                TagConstants.ANNUALIZED_RATE,
                getSession(), DisplayType.ANNUALIZED_RATE, context);
        // The SLB items take no session or context, unlike the display-type items above.
        slbFeeItem = new SlbRateItem(TagConstants.SLB_FEE_RATE, DisplayType.SLB_FEE_RATE);
        slbRebateItem = new SlbRateItem(
                TagConstants.SLB_REBATE_RATE,
                DisplayType.SLB_REBATE_RATE);
        configItem = new ConfigMenuItem(ColorOptionsPanel.createOptionsItem(getSession()), ColumnGroup.DEFAULT);

        // Each listener keeps this popup so it can reach the session's table settings when
        // clicked.
        enableTooltipsItem.addActionListener(new ShowTooltipsListener(this)); 
        disableTooltipsItem.addActionListener(new HideTooltipsListener(this)); 
        enableSortingItem.addActionListener(new EnableSortingListener(this)); 
        disableSortingItem.addActionListener(new DisableSortingListener(this)); 

        // Copied through a list into a fixed array, which prepareMenu walks by index.
        List<Position> positionList = new LinkedList<>();
        positionList.addAll(Position.createAll(RangeColumn.DEFAULT_RANGES));
        positions = new Position[positionList.size()];
        positionList.toArray(positions);

        // Called from the constructor, so an override runs before the subclass's own field
        // initializers have run.
        addBaseItems();

        addItem(resizeColumnsItem);
        addItem(viewEntry);
        addItem(tickerHelpItem);
        addItem(orderHelpItem);
        addItem(tickerColumnItem);
        addItem(orderColumnItem);
        addItem(tickerColumnHelper);
        addItem(orderColumnHelper);
        addItem(resetColumnItem);
        // i is used only by the position loop further down.
        int i = 0;
        boolean check = table instanceof ScannerTable;
        // The scanner layout reset item is created for every table but added only for a
        // ScannerTable; a null table is not one, so it is skipped.
        if (check) {                
            addItem(scannerItem);
        }
        addItem(portfolioItem);
        addItem(tickerSortColumnItem);
        addItem(orderSortColumnItem);
        addItem(roundValuesItem);
        addItem(sortItem);
        addItem(filterItem);
        addItem(accountItem);

        //base
        addItem(showInBaseItem);
        while (i < positions.length) {
            addItem(positions[i]);
            i++;
        }
        // Grouping makes the two check states exclusive but does not add the items to the menu, so
        // both the group and the addItem calls are needed.
        ButtonGroup group = new ButtonGroup();
        group.add(primaryOrdersItem);
        group.add(secondaryOrdersItem);
        addSeparator();
        addItem(primaryOrdersItem);
        addItem(secondaryOrdersItem);

        ButtonGroup group2 = new ButtonGroup();
        group2.add(primaryVolatilityItem);
        group2.add(secondaryVolatilityItem);
        addSeparator();
        addItem(primaryVolatilityItem);
        addItem(secondaryVolatilityItem);

        addSeparator();
        addItem(priceItem);
        addItem(priceItem2);
        addItem(annualizedItem);
        addItem(annualizedItem2);
        addItem(compoundItem);
        addItem(compoundItem2);
        addItem(configItem);

        addSeparator();
        addItem(slbFeeItem);
        addItem(slbRebateItem);
        // addSeparator returns the separator, which is kept so prepareMenu can show or hide it.
        tooltipSeparator2 = addSeparator();
        addItem(timeStampItem);
        addItem(timeStampItem2);
        addItem(volumeItem);
        addItem(volumeItem2);
        addItem(tooltipToggle);
        tooltipSeparator = addSeparator();

        // Assigned before addHeaderItems, which reads it; assigning it afterwards would leave the
        // header item out.
        this.extraItem = extraItem;
        addHeaderItems();
        addItem(enableTooltipsItem);
        addItem(disableTooltipsItem);
        addItem(enableSortingItem);
        addItem(disableSortingItem);

        // Only the six display-type items' keys are registered; the time-stamp and volume items'
        // keys are not passed.
        List<String> tooltipKeys = Arrays.asList(
                priceItem.getTooltipKey(),
                priceItem2.getTooltipKey(),
                annualizedItem.getTooltipKey(),
                annualizedItem2.getTooltipKey(),
                compoundItem.getTooltipKey(),
                compoundItem2.getTooltipKey());
        // Ties the popup's menu to the composite task; prepareMenu refreshes it and release frees
        // the task.
        getSession().getSelectors().register(getPopupMenu(), compositeTask, tooltipKeys);
    }

    /**
     * Adds the sort and total-row items ahead of all others; subclasses can override this to
     * change them.
     */
    protected void addBaseItems() {
        addItem(sortMenuItem);
        addItem(totalRowItem);
    }

    /**
     * Adds extraItem right after the tooltip separator when one was supplied; TickerPopupMenu
     * supplies the account selector's item.
     */
    protected void addHeaderItems() {
        if (extraItem == null) {
            return;
        }
        addItem(extraItem);
    }

    @Override
    protected void prepareMenu(MouseEvent popupEvent) {
        // With the default hooks both columns are null, so pickColumn also returns null and every
        // column-based item below receives null.
        Column tickerColumn = getTickerColumn(popupEvent);
        Column orderColumn = getOrderColumn(popupEvent);
        // column prefers the ticker column and falls back to the order column only as pickColumn
        // allows.
        Column column = pickColumn(tickerColumn, orderColumn);
        TableColumn clickedColumn = null;
        Component component;
        // A null event, or one from the table body rather than its header, leaves clickedColumn
        // null.
        if (popupEvent != null) {
            component = popupEvent.getComponent();
            if (component instanceof JTableHeader) {
                component = popupEvent.getComponent();
                JTableHeader tableHeader = (JTableHeader) component; 
                // getColumnIndexAtX returns -1 when the x position is outside every column, which
                // the check below skips.
                int clickedColumnIndex = tableHeader.getColumnModel()
                        .getColumnIndexAtX(popupEvent.getPoint().x);
                if (clickedColumnIndex >= 0) {
                    clickedColumn = tableHeader.getColumnModel()
                            .getColumn(clickedColumnIndex);
                }
            }
        }
        // Items that need the picked column receive column, and most of the others receive
        // tickerColumn or orderColumn directly.
        sortMenuItem.setFromDataTable(table, column);
        totalRowItem.updateVisibility(table, column);
        resetColumnItem.setTarget(table, column, clickedColumn);
        scannerItem.update(table);
        resizeColumnsItem.updateVisibility(table);
        viewEntry.update(table);
        tickerHelpItem.setColumn(tickerColumn);
        orderHelpItem.setColumn(orderColumn);
        tickerSortColumnItem.setColumn(tickerColumn);
        orderSortColumnItem.setColumn(orderColumn);
        portfolioItem.update(table, tickerColumn);
        // Integer.MAX_VALUE is what bindColumn receives for tables that are not a CustomTable.
        int columnIndex = Integer.MAX_VALUE;
        if (table instanceof CustomTable) {
            columnIndex
                    = ((CustomTable) table).getClickedColumnIndex(popupEvent);
        }
        // Both column items receive the same clicked index, each with its own scope's column.
        tickerColumnItem.bindColumn(table, tickerColumn, columnIndex);
        orderColumnItem.bindColumn(table, orderColumn, columnIndex);
        tickerColumnHelper.bind(table, tickerColumn);
        orderColumnHelper.bind(table, orderColumn);
        roundValuesItem.updateVisibility(tickerColumn);
        sortItem.update(tickerColumn, table);
        filterItem.update(tickerColumn);
        accountItem.update(tickerColumn);
        // The orders-mode items follow the ticker column, but the volatility items follow the
        // picked column, so an order column can drive them through pickColumn's fallback.
        primaryOrdersItem.update(tickerColumn, table);
        secondaryOrdersItem.update(tickerColumn, table);
        primaryVolatilityItem.update(column, table);
        secondaryVolatilityItem.update(column, table);
        priceItem.update(tickerColumn);
        priceItem2.update(orderColumn);
        compoundItem.update(tickerColumn);
        compoundItem2.update(orderColumn);
        annualizedItem.update(tickerColumn);
        annualizedItem2.update(orderColumn);
        configItem.update(tickerColumn, orderColumn);
        slbFeeItem.update(tickerColumn);
        slbRebateItem.update(tickerColumn);
        // Exactly one item of each enable/disable pair is visible: tooltips follow the static
        // TableTooltips flag, and sorting follows the session's sorting setting.
        enableTooltipsItem.setVisible(!TableTooltips.enabled);
        disableTooltipsItem.setVisible(TableTooltips.enabled);
        enableSortingItem.setVisible(!getSession().getSettings().tableSettings().isColumnClickSorting());
        disableSortingItem.setVisible(
                getSession().getSettings().tableSettings().isColumnClickSorting());
        tooltipSeparator.setVisible(tickerColumn != null || orderColumn != null);
        timeStampItem.updateForColumn(orderColumn);
        timeStampItem2.updateForColumn(tickerColumn);
        volumeItem.updateForColumn(orderColumn);
        volumeItem2.updateForColumn(tickerColumn);
        tooltipToggle.updateVisibility(orderColumn);
        // Evaluated after the four updateForColumn calls above because it reads their visibility;
        // placed earlier, it would use the state from the previous showing.
        tooltipSeparator2.setVisible(timeStampItem.isVisible() || timeStampItem2.isVisible() 
                                || volumeItem.isVisible() || volumeItem2.isVisible());
        // Positions are updated against the ticker column only.
        for (int i = 0; i < positions.length; i++) {
            positions[i].update(tickerColumn, table);
        }
        // For a BaseValueColumn the item is visible and enabled only if the column can show in
        // base, and checked only when enabled and the account setting is on, so a disabled item is
        // always unchecked.
        if (tickerColumn instanceof BaseValueColumn) {
            showInBaseItem.setVisible(true);
            showInBaseItem.setEnabled(((BaseValueColumn) tickerColumn).canShowInBase());
            showInBaseItem.setSelected(
                    (showInBaseItem.isEnabled()
                    ? AppContext.getInstance().getSettings().getAccountSettings().isShowInBase()
                    : false));
        } else {
            showInBaseItem.setVisible(false);
        }

        // Selectors are refreshed after every item is updated, and then the base class finishes
        // preparing.
        getSession().getSelectors().refresh(getPopupMenu());
        super.prepareMenu(popupEvent);
    }


    /**
     * Returns tickerColumn when it is non-null. Otherwise a SharedOrderColumn on a
     * CompressiblePage that cannot switch to compressed view is looked up in the table's column
     * layout. If that gives nothing, a Sortable order column is used as is, and otherwise the
     * result is null; e.g. a null ticker column and a Sortable, non-shared order column give the
     * order column.
     */
    protected Column pickColumn(Column tickerColumn, Column orderColumn) {
        Column column = tickerColumn;
        if ((column) == null) {
            if (orderColumn instanceof SharedOrderColumn) {
                boolean tableIsCompressible 
                        = getTable() instanceof CompressiblePage;
                if (tableIsCompressible
                        && !((CompressiblePage) getTable()).canSwitchToCompressedView()) {
                    column = getTable().columnLayout()
                            .findColumn(orderColumn);
                }
            }
            if ((column) == null) {
                if (orderColumn instanceof Sortable) {
                    column = orderColumn;
                }
            }
        }
        return column;
    }

    /**
     * Stores the check box state in the account settings; changeShowInBase gives other classes in
     * the package access to this.
     */
    private void onChangeShowInBase() {
        AppContext.getInstance().getSettings()
                .getAccountSettings().setShowInBase(showInBaseItem.isSelected());
    }

    /**
     * Frees the composite task registered in the constructor before the base class releases its
     * own resources.
     */
    @Override
    public void release() {
        compositeTask.release();
        super.release();
    }

    static void changeShowInBase(TablePopupMenu menu) {
        menu.onChangeShowInBase();
    }

    /** A popup over no table and no column: its subclass fills it (initMenu, addMenuItem). */
    protected TablePopupMenu() {
        // Passes a null table, extra item and context, so the constructor skips the scanner item
        // and the header item.
        this(null, null, null);
    }

    /** Empties the popup, so that it holds only the items added after this. */
    protected void initMenu() {
        getPopupMenu().removeAll();
    }

    protected void addMenuItem(JMenuItem item) {
        // Gives subclasses that build their own menu after initMenu access to addItem.
        addItem(item);
    }

    /** The popup's menu. */
    public javax.swing.JPopupMenu getMenu() {
        return getPopupMenu();
    }

    /** Shows the popup at the point of the table. */
    public void show(CustomTable table, java.awt.Point point) {
        // The coordinates are taken relative to the table component, as JPopupMenu.show expects.
        getPopupMenu().show(table, point.x, point.y);
    }
}
