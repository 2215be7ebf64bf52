/*
 * Hotkey that shows the alert through the actions its base class locates from the invoking
 * component; the id, taken from the SHOW_ALERT tag key, also looks up the display name.
 */
package trader.alert.action;

import java.awt.Component;

import ji18n.Language;

import jxmlable.DontObfuscate;

import trader.common.tag.TagConstants;

public class ShowAlertHotkey extends AlertHotkey implements DontObfuscate {
    private static final long serialVersionUID = 1L;
    
    public static final String SHOW_ID = TagConstants.SHOW_ALERT.getKey();
    
    public ShowAlertHotkey() {
        super(SHOW_ID);
    }

    @Override
    public String getDisplayName() {
        return Language.get(SHOW_ID);
    }

    @Override
    public void perform(AccessTag tag, Component invoker) {
        tag.show(invoker);
    }
}
