package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import javax.swing.JLabel;

import jccp.MarketDataType;
import jcolumn.AskPriceColumn;
import jcolumn.Layout;
import jutils.Colors;

import org.junit.jupiter.api.Test;

/** The ask cell's colours follow the feed: gold until real-time data came, the primary colours when an update moved the ask. */
class AskCellColorsTest {

    private static JLabel paint(Contract2 contract, Layout layout) {
        JLabel cell = new JLabel();
        cell.setForeground(Color.BLACK);
        cell.setBackground(Color.GRAY);
        AskPriceColumn.applyAskColors(cell, contract, layout, TopView.REGULAR);
        return cell;
    }

    @Test
    void theAskCellShowsWhetherTheFeedIsLiveAndWhetherTheAskMoved() {
        Layout layout = new Layout("quotes");
        layout.setStateColors(0, Color.WHITE, Color.BLUE);
        Contract2 contract = new Contract2();
        MarketData md = contract.getMarketData();
        md.setAskPrice(10.5);

        // no real-time data yet (nothing or only delayed data came): gold text, the rest kept
        assertEquals(Colors.GOLD, paint(contract, layout).getForeground());
        Contract2 delayed = new Contract2();
        delayed.getMarketData().setAskPrice(10.5);
        delayed.getMarketData().setSubscribedByType(true, MarketDataType.DELAYED_TOP);
        assertEquals(Colors.GOLD, paint(delayed, layout).getForeground());
        assertEquals(Color.GRAY, paint(delayed, layout).getBackground());

        // real-time data came and the update moved the ask: the primary colours
        md.setSubscribedByType(true, MarketDataType.TOP);
        md.setAskPrice(10.6);
        JLabel moved = paint(contract, layout);
        assertEquals(Color.WHITE, moved.getForeground());
        assertEquals(Color.BLUE, moved.getBackground());

        // the feed sends the same ask again (and moves the bid): no ask move, the cell keeps its colours
        md.setAskPrice(10.6);
        md.setBidPrice(10.4);
        JLabel kept = paint(contract, layout);
        assertEquals(Color.BLACK, kept.getForeground());
        assertEquals(Color.GRAY, kept.getBackground());
    }
}
