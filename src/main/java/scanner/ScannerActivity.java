package scanner;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;

import jcolumn.Layout;

import jtoolbar.ToolBar;

import pelbetec.selection.SelectionSource;

import veldaren.PopupOwner;

import trader.action.ActionGroup;
import trader.action.ActionItem;
import trader.action.AppAction;
import trader.common.activity.ActivityController;
import trader.common.activity.ActivitySource;
import trader.common.activity.ActivityView;
import trader.common.tag.TagConstants;

/**
 * The activity pane of a scanner page: the first-commit ActivityController over the scanner's
 * activity source builds the view; the page's actions shown on the pane make up its action group.
 */
public class ScannerActivity implements ActionGroup
{
    private final ActivityController controller;
    private AppAction[] items = new AppAction[0];
    private ActivityView view;

    public ScannerActivity(ScannerFeature feature)
    {
        controller = new ActivityController(ActivitySource.forScanner(feature));
    }

    public ActivityController getController()
    {
        return controller;
    }

    /**
     * Builds the page's activity view with the given layout; the page's actions become the view's
     * buttons. The scanner page keeps no activity settings in a content, so the view has no
     * content provider.
     */
    public ActivityView createView(ScannerTab tab, Layout layout, ActionItem[] actions)
    {
        final List list = new ArrayList();
        for (int i = 0; i < actions.length; i++)
        {
            if (actions[i] instanceof AppAction)
            {
                list.add(actions[i]);
            }
        }
        items = (AppAction[]) list.toArray(new AppAction[list.size()]);
        view = controller.createView(null, layout, items);
        return view;
    }

    /** Drops the activity of the previous scan: orders and summary reset, the log refreshed. */
    public void clear()
    {
        if (view != null)
        {
            controller.reset();
        }
    }

    /** Before a query runs the pane shows its orders tab, where the scan's orders appear. */
    public void prepare()
    {
        if (view != null && view.getTabCount() > 0)
        {
            view.setSelectedIndex(0);
            view.refresh();
        }
    }

    /** The group of the pane's actions. */
    public ScannerActivity getActionGroup()
    {
        return this;
    }

    /**
     * The orders table of the view (its first tab) when it offers selections, so the hotkeys act
     * on the selected orders; none before the view exists.
     */
    public SelectionSource getSelectionSource()
    {
        if (view != null && view.getTabCount() > 0)
        {
            Component orders = view.getComponentAt(0);
            if (orders instanceof JScrollPane)
            {
                orders = ((JScrollPane) orders).getViewport().getView();
            }
            if (orders instanceof SelectionSource)
            {
                return (SelectionSource) orders;
            }
        }
        return SelectionSource.DEFAULT;
    }

    public AppAction[] getItems()
    {
        return items;
    }

    public boolean isSeparatorBefore(int position)
    {
        return false;
    }

    /** The bar of the group's first (primary) action. */
    public ToolBar getToolBar()
    {
        return items.length > 0 ? new ToolBar(items[0]) : null;
    }

    public PopupOwner getMenu()
    {
        final PopupOwner menu = new PopupOwner(TagConstants.ACTIVITY.text());
        for (int i = 0; i < items.length; i++)
        {
            menu.add(items[i]);
        }
        return menu;
    }
}
