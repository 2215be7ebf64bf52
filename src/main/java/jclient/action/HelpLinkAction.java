package jclient.action;

import java.awt.event.ActionEvent;

import jutils.KeyValue;

import obtator.trader.common.BrowserLauncher;

import trader.action.SimpleAction;

/**
 * A help menu link item: opens the line's link (the "http://" key the line parser routes here) in
 * the browser.
 */
public class HelpLinkAction extends SimpleAction {
    private final HelpMenuBuilder builder;
    private final KeyValue link;

    public HelpLinkAction(HelpMenuBuilder builder, String label, KeyValue link) {
        super(label);
        this.builder = builder;
        this.link = link;
    }

    @Override
    public void perform(ActionEvent e) {
        BrowserLauncher.openUrl(link.getKey());
    }
}
