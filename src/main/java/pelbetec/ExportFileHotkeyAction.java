package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.tag.TagConstants;

/**
 * The hotkey of the export menu item: exports the window's page to a file through the window's export tool.
 */
public class ExportFileHotkeyAction extends HotkeyAction
{
    public ExportFileHotkeyAction()
    {
        super(TagConstants.EXPORT_FILE);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
