/*
 * Hotkey action for TagConstants.LOAN_SHARES_TITLE that hands the source component's selection,
 * via the inherited dispatchSelection, to a ToolSelectionHandler built from its tag.
 */
package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.common.action.ActionDescriptor;
import trader.common.tag.TagConstants;

/**
 * The LoanSharesAction hotkey: opens the loan request for the selected shares.
 */
public class LoanSharesAction extends HotkeyAction
{
    /**
     * The descriptor uses the title tag, the same one the constructor passes to super.
     */
    public static final ActionDescriptor ACTION = new ActionDescriptor(LoanSharesAction.class, TagConstants.LOAN_SHARES_TITLE);

    public LoanSharesAction()
    {
        super(TagConstants.LOAN_SHARES_TITLE);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException
    {
        dispatchSelection(source, new ToolSelectionHandler(getTag()));
    }
}
