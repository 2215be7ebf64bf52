/*
 * Popup menu for a table's columns with three entries: hide the clicked column, toggle the
 * account-wide show-in-base setting, and open the configuration dialog. beforeShow records the
 * column under the mouse and adjusts the items. The listeners and ShowInBaseAction then read that
 * column and the stored context through the static accessors.
 */
package jalrotor;

import feature.configure.ConfigurationManager;
import feature.configure.panels.custom.monitored_panels.MonitoredColumn;

import jalrotor.portfolio.AverageCostColumn;
import jalrotor.portfolio.MarketPriceColumn;

import java.awt.event.MouseEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

import jclient.AppContext;
import jclient.popup.BaseTablePopup;

import jtable.basic.IColumn;
import jtable.basic.RowContext;
import jtable.row.JtsTableLayout;

import jutils.ActionCheckBoxMenuItem;

import trader.action.JtsAction;
import trader.common.tag.TagConstants;
import trader.common.tag.TagMenuItem;

public final class ColumnPopupMenu extends BaseTablePopup
{
private final JtsAction showInBaseAction;
private final JMenuItem hideColumnItem;
private final JCheckBoxMenuItem showInBaseItem;
private final TagMenuItem configureAction;
/**
 * Set on each beforeShow and read later by the item listeners. It is null when no column is under
 * the mouse.
 */
private IColumn selectedColumn;
private final RowContext table;
private final ConfigurationManager configPanel;
private final String tableName;
private final JtsTableLayout layout;

public ColumnPopupMenu(RowContext context, JtsTableLayout tableLayout, ConfigurationManager manager, String name)
{
    showInBaseAction = new ShowInBaseAction(this, TagConstants.SHOW_IN_BASE);
    hideColumnItem = new JMenuItem();
    showInBaseItem = new ActionCheckBoxMenuItem(showInBaseAction);
    configureAction = new TagMenuItem("Configure", true);
    table = context;
    layout = tableLayout;
    configPanel = manager;
    tableName = name;
    // Item order is hide, show-in-base, a separator, then configure.
    addItem(hideColumnItem);
    addItem(showInBaseItem);
    addSeparator();
    addItem(configureAction);
    configureAction.addActionListener(new ConfigureColumnListener(this));
    hideColumnItem.addActionListener(new RemoveColumnListener(this));
}

@Override
protected void beforeShow(MouseEvent e)
{
    selectedColumn = table.getColumnAt(e);
    // Only base-currency columns other than market price and average cost get the toggle, so an
    // AverageCostColumn hides it even though it passes the BaseCurrencyColumn test.
    if (selectedColumn instanceof BaseCurrencyColumn && !(selectedColumn instanceof MarketPriceColumn) && !(selectedColumn instanceof AverageCostColumn))
    {
        showInBaseItem.setVisible(true);
        showInBaseItem.setEnabled(((BaseCurrencyColumn)selectedColumn).supportsBase());
        // The item is checked only when the column supports base and the setting is on, so a
        // disabled item never shows as checked.
        showInBaseItem.setSelected(showInBaseItem.isEnabled() && AppContext.getInstance().getSettings().getAccountSettings().isShowInBase());
    } else
    {
        showInBaseItem.setVisible(false);
    }
    // With no column, the hide item keeps the text and enabled state from its previous showing.
    if (selectedColumn != null)
    {
        // Monitored columns use their display name; other columns use their header text.
        String columnName = selectedColumn instanceof MonitoredColumn ? ((MonitoredColumn)selectedColumn).getDisplayName() : selectedColumn.getHeaderText();
        hideColumnItem.setText(formatHideText(columnName));
        // Required columns cannot be hidden.
        hideColumnItem.setEnabled(!selectedColumn.isRequired());
    }
    super.beforeShow(e);
}

private void onChangeShowInBase()
{
    // Copies the checkbox state into the account settings, then notifies settings listeners of the
    // change.
    AppContext.getInstance().getSettings().getAccountSettings().setShowInBase(showInBaseItem.isSelected());
    AppContext.getInstance().getSettings().getSettingsNotifier().fireSettingsChanged();
}

/**
 * Lets ShowInBaseAction reach the private handler.
 */
static void toggleShowInBase(ColumnPopupMenu popup)
{
    popup.onChangeShowInBase();
}

static String getTableName(ColumnPopupMenu popup)
{
    return popup.tableName;
}

static ConfigurationManager getConfigPanel(ColumnPopupMenu popup)
{
    return popup.configPanel;
}

static RowContext getTable(ColumnPopupMenu popup)
{
    return popup.table;
}

static IColumn getSelectedColumn(ColumnPopupMenu popup)
{
    return popup.selectedColumn;
}

static JtsTableLayout getLayout(ColumnPopupMenu popup)
{
    return popup.layout;
}

/**
 * Text of the hide item: the hide label followed by the column's name.
 */
private static String formatHideText(String columnName)
{
    // For a column named Price this gives the hide label, a space and Price.
    return TagConstants.HIDE.getText() + " " + columnName;
}
}
