/*
 * Bridges a hyperlink in the column dialog to a Swing action: the link carries an href, and a
 * click runs the wrapped action with a null event.
 */
package jtable.layout;

import javax.swing.Action;

import obtator.jutils.HyperlinkAction;

class ActionLink extends HyperlinkAction {
    final Action action;
    final ColumnSelectionDialog dialog;

    ActionLink(ColumnSelectionDialog dialog, String href, Action action) {
        super(href);
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onLinkClicked() {
        this.action.actionPerformed(null);
    }
}
