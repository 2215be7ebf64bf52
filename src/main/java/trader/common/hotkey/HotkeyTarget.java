package trader.common.hotkey;

import jclient.Contract2;
import jclient.Instrument2;
import jclient.Order;

import pelbetec.selection.Selection;

/**
 * The tool a hotkey action works on: orders and contracts are applied to it, and selection
 * actions hand it the selected rows.
 */
public interface HotkeyTarget {
    void applyOrder(Order order);

    void applyContract(Contract2 contract, boolean transmit);

    void applyContract(Instrument2 instrument, boolean transmit);

    void checkMargin(Order order);

    void confirmOrder(Order order);

    void onAddFundamentals();

    void applyChartTrader(Selection[] selections);

    void applyDmmGuideline(Selection[] selections);

    void applyEditModel(Selection[] selections);

    void applyGreekPortfolio(Selection[] selections);

    void applyIntegratedTicket(Selection[] selections);
}
