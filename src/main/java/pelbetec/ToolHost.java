package pelbetec;

import pelbetec.selection.Selection;

import trader.common.tag.DescriptionTag;

/**
 * A hotkey target whose window offers the tools of the ticker menus (depth, charts, news, loan
 * requests and the like): the tool actions hand it the selected rows with the tool's tag, and
 * the window opens or runs that tool for them.
 */
public interface ToolHost
{
    void openTool(DescriptionTag tool, Selection[] selections) throws InsufficientDataException;
}
