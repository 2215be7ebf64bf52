/*
 * Hotkey that clears alerts through the actions its base class locates from the invoking
 * component; the id, taken from the CLEAR_ALERTS tag key, also looks up the display name.
 */
package trader.alert.action;

import java.awt.Component;

import ji18n.Language;

import jxmlable.DontObfuscate;

import trader.common.tag.TagConstants;

public class ClearAlertsHotkey extends AlertHotkey implements DontObfuscate {
    private static final long serialVersionUID = 1L;

    public static final String CLEAR_ID = TagConstants.CLEAR_ALERTS.getKey();

    public ClearAlertsHotkey() {
        super(CLEAR_ID);
    }

    @Override
    public String getDisplayName() {
        return Language.get(CLEAR_ID);
    }

    @Override
    public void perform(AccessTag tag, Component invoker) {
        tag.clearAlerts(invoker);
    }
}
