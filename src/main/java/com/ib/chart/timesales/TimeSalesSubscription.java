package com.ib.chart.timesales;

import javax.swing.SwingUtilities;

import belvalio.chart.TwsGraphSettings;

import jccp.MarketDataType;

import jclient.AppContext;
import jclient.Contract2;
import jclient.MarketData;
import jclient.Trade;
import jclient.TradeListener;

/**
 * The realtime stream of a time and sales panel: the panel's contract's market data, subscribed on
 * the session's market-data route, whose trade prints from the start time on become rows of the
 * panel's table.
 */
public abstract class TimeSalesSubscription implements TradeListener {
  private final Contract2 contract;
  private final TimeSalesTableModel tableModel;
  private TickDispatcher dispatcher;
  private long startTime;
  private boolean subscribed;
  private int sequence;

  protected TimeSalesSubscription(TimeSalesTableModel tableModel, Contract2 contract) {
    this.contract = contract;
    this.tableModel = tableModel;
  }

  /** Starts (or moves) the stream of the graph's contract to the given start time. */
  public synchronized void subscribe(TwsGraphSettings graphSettings, long startTime) {
    this.startTime = startTime;
    // a live stream has no end: each print is before it, and its row shows its time
    dispatcher = new TickDispatcher(tableModel, Long.MAX_VALUE);
    if (subscribed)
      return;
    subscribed = true;
    contract.getMarketData().addListener(this);
    AppContext app = AppContext.getInstance();
    app.subscribe(contract.getRecordKey(MarketDataType.TOP), app.getSubscriber());
  }

  /** Stops the stream; the panel drops it afterwards. */
  public synchronized void unsubscribe() {
    if (!subscribed)
      return;
    subscribed = false;
    contract.getMarketData().removeListener(this);
    AppContext app = AppContext.getInstance();
    app.unsubscribe(contract.getRecordKey(MarketDataType.TOP), app.getSubscriber());
  }

  /** Forgets what was streamed so far; the panel subscribes again after a reset. */
  public void reset() {
    unsubscribe();
  }

  /** A print of the contract from the start time on is a row of the table. */
  public synchronized void onTrade(Trade trade) {
    if (trade.getTime() < startTime)
      return;
    MarketData md = contract.getMarketData();
    double mid = md.hasBid() && md.hasAsk() ? (md.getBidPrice() + md.getAskPrice()) / 2 : Double.MAX_VALUE;
    final TimeSalesRecord record = new TimeSalesRecord(trade.getTime(), trade.getPrice(), trade.getSize(), ++sequence, mid,
        (long) md.getVolume(), contract.getExchange(), true);
    final TickDispatcher to = dispatcher;
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        to.onFill(record);
      }
    });
  }
}
