/*
 * Action tagged TRIGGER with the trigger icon; performing it activates the given HelpLink,
 * whatever the event. Through SimpleAction it may first be routed through hotkey mode.
 */
package trader.action;

import java.awt.event.ActionEvent;

import trader.common.HelpLink;
import trader.common.IconRegistry;
import trader.common.tag.TagConstants;

public class TriggerAction extends SimpleAction {
    private final HelpLink callback;

    public TriggerAction(HelpLink callback) {
        super(TagConstants.TRIGGER, IconRegistry.TRIGGER);
        this.callback = callback;
    }

    @Override
    public void perform(ActionEvent evt) {
        callback.activate();
    }
}
