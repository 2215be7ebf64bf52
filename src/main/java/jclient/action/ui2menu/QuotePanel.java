package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import jclient.ClientMenuOwner;
import jclient.page.PageTag;

import trader.common.tag.DescriptionTag;

/**
 * The connect item's page: the tag's command, carried out by the window the menu belongs to
 * rather than by the application's main window.
 */
public class QuotePanel extends PageTag {
    private final ClientMenuOwner owner;

    public QuotePanel(DescriptionTag tag, ClientMenuOwner owner) {
        super(tag.getKey());
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        open(e, owner);
    }
}
