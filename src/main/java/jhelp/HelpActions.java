/*
 * Builds help actions and toolbar buttons that open HelpManager's window on a given topic. create
 * wraps the topic in an AppAction carrying the localized "Help" label and the help icon, and
 * createHelpAction is a plain alias for it. forTopic returns a TopicHelp that keeps the topic and,
 * on createButton, wraps a TraderAction doing the same in a toolbar LogicChangeListener.
 */
package jhelp;

import java.awt.event.ActionEvent;

import ji18n.Language;

import jtoolbar.LogicChangeListener;

import trader.action.AppAction;
import trader.action.TraderAction;
import trader.common.IconRegistry;

/** The help actions of panels and toolbars: each opens its help topic in the help window. */
public class HelpActions {
    public static AppAction create(final String topic) {
        AppAction action = new AppAction(Language.get("Help"), IconRegistry.HELP.getIcon()) {
            public void actionPerformed(ActionEvent e) {
                HelpManager.getInstance().showHelp(topic);
            }
        };
        // The tooltip repeats the label, so a button that hides its action text, as HelpButtons
        // does, still shows a hint.
        action.putValue(AppAction.SHORT_DESCRIPTION, Language.get("Help"));
        return action;
    }

    public static AppAction createHelpAction(String topic) {
        return create(topic);
    }

    public static TopicHelp forTopic(String topic) {
        return new TopicHelp(topic);
    }

    /** The help of one topic, handed out as a toolbar button. */
    public static class TopicHelp {
        private final String topic;

        TopicHelp(String topic) {
            this.topic = topic;
        }

        public LogicChangeListener createButton() {
            TraderAction action = new TraderAction(Language.get("Help")) {
                public void perform(ActionEvent e) {
                    HelpManager.getInstance().showHelp(topic);
                }
            };
            return new LogicChangeListener(action, IconRegistry.HELP, Language.get("Help"));
        }
    }
}
