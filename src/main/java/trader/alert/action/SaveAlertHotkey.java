/*
 * Hotkey that archives the alert through the actions located by its base class; the one id serves
 * as hotkey id, online help key and translation key for the display name.
 */
package trader.alert.action;

import java.awt.Component;

import ji18n.Language;

import jxmlable.DontObfuscate;

public class SaveAlertHotkey extends AlertHotkey implements DontObfuscate {
    private static final long serialVersionUID = 1L;

    public static final String ARCHIVE_ID = "Archive_Alert";

    @Override
    public String onlineHelpKey() {
        return ARCHIVE_ID;
    }

    public SaveAlertHotkey() {
        super(ARCHIVE_ID);
    }

    @Override
    public String getDisplayName() {
        return Language.get(ARCHIVE_ID);
    }

    @Override
    public void perform(AccessTag tag, Component invoker) {
        tag.archive(invoker);
    }
}
