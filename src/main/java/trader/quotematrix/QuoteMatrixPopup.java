/*
 * A ticker popup for the quote matrix table. It uses a header sort menu as its base item and adds
 * a windows-plugin item after the inherited header items. Both items are created lazily once and
 * reused. Before each showing, the sort menu is applied to the column under the mouse.
 */
package trader.quotematrix;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

import jclient.popup.TickerPopupMenu;

import jcolumn.Column;

import feature.configure.plugins.custom.panel.WindowsPlugin;

import trader.action.TableActions;
import trader.common.data.table.TableModel2;
import trader.common.tag.TagConstants;

class QuoteMatrixPopup
extends TickerPopupMenu
{
	private SortMenu headerItem;
	private JMenuItem pluginItem;

	QuoteMatrixPopup(QuoteMatrixTable table, TableActions helper)
	{
		super(table, helper);
	}

	public QuoteMatrixTable getMatrixTable()
	{
		return (QuoteMatrixTable) super.getTable();
	}

	@Override
	protected void addBaseItems()
	{
		addItem(getHeaderItem());
	}

	@Override
	protected void addHeaderItems()
	{
		super.addHeaderItems();
		addItem(getPluginItem());
	}

	private SortMenu getHeaderItem()
	{
		if (headerItem == null)
		{
			headerItem = new SortMenu(false);
		}
		return headerItem;
	}

	private JMenuItem getPluginItem()
	{
		if (pluginItem == null)
		{
			// The table's page must be a QuoteMatrixPage; its tab drives the plugin action.
			pluginItem = WindowsPlugin.createWindowAction(
					((QuoteMatrixPage)getMatrixTable().page()).getTab()).createMenuItem(TagConstants.WINDOWS_PLUGIN);
		}
		return pluginItem;
	}

	@Override
	protected void prepareMenu(MouseEvent e)
	{
		super.prepareMenu(e);
		// The ticker and order column lookups are combined by pickColumn into the column the sort
		// menu targets.
		Column column = pickColumn(getTickerColumn(e), getOrderColumn(e));
		getHeaderItem().applySort(getMatrixTable(), column);
	}

	protected Column resolveColumn(Point point)
	{
		// This builds a synthetic event with id 500 (MouseEvent.MOUSE_CLICKED), the current time,
		// no modifiers and one click, so the same column lookups can run on a bare point.
		MouseEvent e = new MouseEvent(getMatrixTable(), 500, System.currentTimeMillis(), 0, point.x, point.y, 1, false);
		return pickColumn(getTickerColumn(e), getOrderColumn(e));
	}

	@Override
	public TableModel2 getTable()
	{
		// getMatrixTable calls super.getTable(), so this override does not recurse.
		return getMatrixTable();
	}
}
