package jclient.page;

import java.awt.event.ActionEvent;

import jclient.ClientMenuOwner;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;

/**
 * The action of a menu item that opens a page tag on a window that hosts pages (the main window).
 */
public class PageRequest extends SimpleAction {
    private final PageTag page;
    private final ClientMenuOwner host;

    public PageRequest(DescriptionTag key, boolean ellipsis, PageTag page, ClientMenuOwner host) {
        super(key, ellipsis);
        this.page = page;
        this.host = host;
    }

    /** The action titled with the key (with a following ellipsis or not) that opens the page on the host. */
    public static PageRequest create(DescriptionTag key, boolean ellipsis, PageTag page, ClientMenuOwner host) {
        return new PageRequest(key, ellipsis, page, host);
    }

    public void perform(ActionEvent e) {
        page.open(e, host);
    }
}
