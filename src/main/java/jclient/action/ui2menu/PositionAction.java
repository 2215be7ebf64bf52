package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import jclient.ClientMenuOwner;

import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;
import trader.tab.TabIndexStrategy;

/**
 * Shows the positions as tickers: the window's last tab takes a ticker row for each position of the
 * default account (as the portfolio's Ticker all does).
 */
public class PositionAction extends SimpleAction {
    private final ClientMenuOwner owner;


    public PositionAction(DescriptionTag tag, ClientMenuOwner owner) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void perform(ActionEvent event) {
        jclient.AppContext.getInstance().getTabs().showTickers(true, TabIndexStrategy.LAST);
    }
}
