/*
 * Hotkey that deactivates the alert through the actions its base class locates from the invoking
 * component; its id also serves as the translation key for its display name.
 */
package trader.alert.action;

import java.awt.Component;

import ji18n.Language;

import jxmlable.DontObfuscate;

public class DeactivateAlertHotkey extends AlertHotkey implements DontObfuscate {
    private static final long serialVersionUID = 1L;
    
    public static final String DEACTIVATE_ID = "Deactivate_Alert";
    
    public DeactivateAlertHotkey() {
        super(DEACTIVATE_ID);
    }

    @Override
    public String getDisplayName() {
        return Language.get(DEACTIVATE_ID);
    }

    @Override
    public void perform(AccessTag tag, Component invoker) {
        tag.deactivate(invoker);
    }
}
