package pelbetec;

import jutils.StringUtils;

import pelbetec.selection.Selection;

import trader.common.hotkey.HotkeyTarget;
import trader.common.tag.DescriptionTag;

/**
 * Hands the selection of a tool action to the window's hotkey target when that window offers
 * tools; other windows do not have the tool, which is logged.
 */
class ToolSelectionHandler implements JtsThemes
{
    private final DescriptionTag tool;

    ToolSelectionHandler(DescriptionTag tool)
    {
        this.tool = tool;
    }

    public void applyToSelection(HotkeyTarget target, Selection[] selections)
        throws InsufficientDataException
    {
        if (target instanceof ToolHost)
        {
            ((ToolHost) target).openTool(tool, selections);
        }
        else
        {
            StringUtils.logWarning("the window offers no " + tool.getKey());
        }
    }
}
