package jhelp;

import java.awt.event.ActionEvent;

import ji18n.Language;

import trader.action.AppAction;
import trader.common.IconRegistry;

/** The help actions of panels and toolbars: each opens its help topic in the help window. */
public class HelpActions {
    public static AppAction create(final String topic) {
        AppAction action = new AppAction(Language.get("Help"), IconRegistry.HELP.getIcon()) {
            public void actionPerformed(ActionEvent e) {
                HelpManager.getInstance().showHelp(topic);
            }
        };
        action.putValue(AppAction.SHORT_DESCRIPTION, Language.get("Help"));
        return action;
    }

    public static AppAction createHelpAction(String topic) {
        return create(topic);
    }
}
