package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.RowContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;
import trader.tab.ClickTraderWindow;

/**
 * The ClearRowAction hotkey: clears the values of the selected row of the shown page, as the Edit
 * menu's Clear item does.
 */
public class ClearRowAction extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(ClearRowAction.class, TagConstants.CLEAR);

    public ClearRowAction()
    {
        super(TagConstants.CLEAR);
    }

    @Override
    public void execute(AppContext app, Component source)
    {
        ClickTraderWindow window = app.getTraderWindow();
        RowContext row = window == null ? null : window.getSelectedRow();
        if (row != null) {
            row.clearValues();
            window.getActivePage().getTable().repaint();
        }
    }
}
