package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The InsertBlankRowAction hotkey: inserts a blank row above the selected row.
 */
public class InsertBlankRowAction extends HotkeyAction
{
    private static final Tag TAG = new Tag("Insert_Blank_Row");
    public static final ActionDescriptor ACTION = new ActionDescriptor(InsertBlankRowAction.class, TAG);

    public InsertBlankRowAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source)
    {
        // the shown page inserts a blank row above the selected one
        AppContext.getMainWindow().onInsertRow();
    }
}
