package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import trader.action.TradeAction;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/**
 * The edit model hotkey: hands the selected rows to the window's hotkey handler, which opens the
 * option model editor for them.
 */
public class EditModelAction extends HotkeyAction {

    public static final DescriptionTag TAG = TagConstants.EDIT_MODEL;

    public EditModelAction() {
        super(TAG);
    }

    @Override
    public void execute(AppContext app, Component source) throws InsufficientDataException {
        dispatchSelection(source, new EditModelSelectionHandler(this));
    }

    /**
     * Wraps a new instance in a TradeAction keyed by the EDIT_MODEL tag.
     */
    public static TradeAction create(HotkeyMgr mgr) {
        return new TradeAction(mgr, new EditModelAction(), TAG);
    }
}
