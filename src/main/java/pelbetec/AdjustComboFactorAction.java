/*
 * Makes a hotkey action for adjusting a combo's leg ratio factor. When it runs, it passes the
 * selection under the source component to a tool selection handler keyed by the action's tag.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.Tag;

/**
 * The AdjustComboFactorAction hotkey: adjusts the leg ratio factor of the selected combo.
 */
public class AdjustComboFactorAction extends HotkeyAction
{
    /**
     * One tag, built from a literal name, is used by both the descriptor and the constructor, so
     * the two always refer to the same tag.
     */
    private static final Tag TAG = new Tag("Adjust_Combo_Factor");
    public static final ActionDescriptor ACTION = new ActionDescriptor(AdjustComboFactorAction.class, TAG);

    public AdjustComboFactorAction()
    {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
