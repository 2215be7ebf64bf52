/*
 * Action that asks the session's basket manager for a new basket in the default basket mode and
 * opens it in the given trading tab using the APPEND index strategy.
 */
package veldaren;

import java.awt.event.ActionEvent;

import jbasket.BasketEntry;
import jbasket.BasketSettings;
import trader.action.SimpleAction;
import trader.common.tag.DescriptionTag;
import trader.tab.TabIndexStrategy;
import trader.tab.TradingTab;

class BasketAction extends SimpleAction {
    final TradingTab tab;

    BasketAction(DescriptionTag tag, TradingTab tab) {
        super(tag);
        this.tab = tab;
    }


    @Override
    public void perform(ActionEvent e) {
        BasketEntry instrument = getSession().getBasketManager().createBasket(
                null, 0L,
                BasketSettings.defaultMode());
        tab.open(instrument, TabIndexStrategy.APPEND);
    }
}
