/*
 * Market value column for the exchange rate, keyed Exchange_Rate with its tooltip key.
 */
package jalrotor.marketvalue;

class MExchangeRate extends MarketValueColumn {

  MExchangeRate() {
    super("Exchange_Rate", "M_Exchange_Rate_Tip", 10, 11, 4);
  }

}
