/*
 * Builds an OrderPanel from the default FX content and reads its cells' faces. The first cell
 * shows "EUR.USD". A cash contract put into cell 7 leaves both price parts blank until its market
 * data notifies observers. The face then shows the bid and ask formatted by MarketRule.DEFAULT.
 */
package feature.fx.cell;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import belvalio.FxContent;

import feature.fx.OrderPanel;

import jclient.Contract2;
import jclient.MarketData;
import jclient.RecObservable;

import jfix.OrderType;

import jmarketrules.MarketRule;

class CellPanelTest {

    @Test
    void fxPageCellsShowTheirPairAndTheQuoteOfThePairTheyHold() {
        OrderPanel panel = new OrderPanel(FxContent.createDefault().getArCellLoader());
        CellPanel first = (CellPanel) ((FxCell) panel.getComponent(0)).getComponent(0);
        assertEquals("EUR.USD", ((JLabel) first.getComponent(0)).getText());

        // a pair put into a free cell (as a drop does) shows its bid and ask as the feed sends them
        Contract2 pair = new Contract2();
        pair.setSecType(OrderType.CASH);
        FxCell free = (FxCell) panel.getComponent(7);
        free.setEntry(MenuEntry.forContract(pair, false), true);
        CellPanel face = (CellPanel) free.getComponent(0);
        // Before any quote arrives, the first price part is empty.
        assertEquals("", CellPanel.getFirstPart(face).getText());
        MarketData md = pair.getMarketData();
        md.setBidPrice(1.25);
        md.setAskPrice(1.5);
        md.notifyObservers(RecObservable.Scope.ALL, RecObservable.ObserverType.ALL);
        assertEquals(MarketRule.DEFAULT.format(1.25), CellPanel.getFirstPart(face).getText());
        assertEquals(MarketRule.DEFAULT.format(1.5), CellPanel.getSecondPart(face).getText());
    }
}
