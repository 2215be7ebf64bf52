/*
 * Hotkey that deletes the alert through the actions its base class locates from the invoking
 * component; its id also serves as the translation key for its display name.
 */
package trader.alert.action;

import java.awt.Component;

import ji18n.Language;

import jxmlable.DontObfuscate;

public class DeleteAlertHotkey extends AlertHotkey implements DontObfuscate {
    private static final long serialVersionUID = 1L;
    
    public static final String DELETE_ID = "Delete_Alert";
    
    public DeleteAlertHotkey() {
        super(DELETE_ID);
    }

    @Override
    public String getDisplayName() {
        return Language.get(DELETE_ID);
    }

    @Override
    public void perform(AccessTag tag, Component invoker) {
        tag.delete(invoker);
    }
}
