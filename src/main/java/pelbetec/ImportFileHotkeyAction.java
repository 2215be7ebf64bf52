package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.tag.TagConstants;

/**
 * The hotkey of the import menu item: imports a file into the window's page through the window's import tool.
 */
public class ImportFileHotkeyAction extends HotkeyAction
{
    public ImportFileHotkeyAction()
    {
        super(TagConstants.IMPORT_FILE);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
