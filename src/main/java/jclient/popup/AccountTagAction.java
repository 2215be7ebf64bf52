package jclient.popup;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import trader.common.tag.DescriptionTag;

/**
 * The account item of a table popup (the order popup's primary account item), named by its tag.
 * No part of this program does its work yet, so it stays disabled: its menu item shows and does
 * not run.
 */
public class AccountTagAction extends AbstractAction {
    public AccountTagAction(BaseTablePopup popup, DescriptionTag tag) {
        super(tag.getText());
        setEnabled(false);
    }

    public void actionPerformed(ActionEvent e) {
        // disabled, never run
    }
}
