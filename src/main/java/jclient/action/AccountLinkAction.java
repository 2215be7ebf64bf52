package jclient.action;

import java.awt.event.ActionEvent;

import feature.ssoserver.SsoAction;

import trader.action.SimpleAction;

/**
 * A help menu item for an "acctmgmt://" line: opens that page of the account management site,
 * named by the key that follows the prefix.
 */
public class AccountLinkAction extends SimpleAction {
    private final HelpMenuBuilder builder;
    private final String page;

    public AccountLinkAction(HelpMenuBuilder builder, String label, String page) {
        super(label);
        this.builder = builder;
        this.page = page;
    }

    @Override
    public void perform(ActionEvent e) {
        SsoAction.viewPage(page);
    }
}
