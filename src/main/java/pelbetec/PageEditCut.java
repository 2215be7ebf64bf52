package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The PageEditCut hotkey: cuts the selected rows of the page.
 */
public class PageEditCut extends HotkeyAction
{
    public static final ActionDescriptor ACTION = new ActionDescriptor(PageEditCut.class, TagConstants.CUT);

    public PageEditCut()
    {
        super(TagConstants.CUT);
    }

    @Override
    public void execute(AppContext app, Component source)
    {
        // the selected tickers go to the clipboard, then the shown page drops the selected rows
        new PageEditCopy().execute(app, source);
        AppContext.getMainWindow().onDeleteRows();
    }
}
