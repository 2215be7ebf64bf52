/*
 * Hotkey that duplicates the alert through the actions its base class locates from the invoking
 * component; the id, taken from the DUPLICATE_ALERT tag key, also looks up the display name.
 */
package trader.alert.action;

import java.awt.Component;

import ji18n.Language;

import jxmlable.DontObfuscate;

import trader.common.tag.TagConstants;

public class DuplicateAlertHotkey extends AlertHotkey implements DontObfuscate {
    private static final long serialVersionUID = 1L;

    public static final String DUPLICATE_ID = TagConstants.DUPLICATE_ALERT.getKey();

    public DuplicateAlertHotkey() {
        super(DUPLICATE_ID);
    }

    @Override
    public String getDisplayName() {
        return Language.get(DUPLICATE_ID);
    }

    @Override
    public void perform(AccessTag tag, Component invoker) {
        tag.duplicate(invoker);
    }
}
