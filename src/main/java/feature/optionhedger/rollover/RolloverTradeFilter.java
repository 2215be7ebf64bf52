/*
 * Filters trades for the rollover tab by asking the tab whether it contains the trade's
 * instrument.
 */
package feature.optionhedger.rollover;

import app.portfolio.Trade;

import jalrotor.TradeFilter;

import jclient.Instrument;

/*
 * Decides if trade to a given option is shown.
 */
class RolloverTradeFilter extends TradeFilter {
  final RolloverOptionsTab module;

  RolloverTradeFilter(RolloverOptionsTab module) {
    this.module = module;
  }

  @Override
  public boolean accept(Trade trade) {
    boolean b = false;
    Instrument instrument = trade.getInstrument();
    // A trade without an instrument is rejected instead of being passed to containsContract.
    if (instrument != null) {
      b = module.containsContract(instrument);
    }
    return b;
  }
}
