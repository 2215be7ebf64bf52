package jclient.action;

import java.awt.event.ActionEvent;

import jclient.AppContext;

import jutils.StringUtils;

import obtator.trader.common.BrowserLauncher;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

/**
 * The Help menu's report item: opens the branding's report address in the browser (the menu
 * offers it only when the address is set).
 */
public class ReportAction extends SimpleAction {
    public ReportAction(HelpMenu menu, DescriptionTag tag) {
        super(tag);
    }

    @Override
    public void perform(ActionEvent e) {
        String url = AppContext.getInstance().getBranding().getReportUrl();
        if (StringUtils.isNotEmpty(url)) {
            BrowserLauncher.openUrl(url);
        }
    }
}
