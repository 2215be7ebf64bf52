// Part of the stand-in for the broker's servers (see LoginServer): the accounts of accounts.txt and
// their arithmetic. Each account starts with the cash of its line; each trade the market hears in it
// moves its cash by the trade's amount and its position in the contract (quantity, average cost,
// realized P&L); market value and unrealized P&L are taken at the market's last prices. Every amount
// is in the account's currency (the contracts file's prices are all in it).
package loginserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Accounts implements Market.Listener {
  /** An account's holding in one contract. */
  public static class Position {
    public final Market.Contract contract;
    public final int multiplier;
    /** Positive long, negative short. */
    public double quantity;
    /** The average price paid (or received, when short) for the quantity held, per unit. */
    public double averageCost;
    public double realizedPnl;

    Position(Market.Contract contract, int multiplier) {
      this.contract = contract;
      this.multiplier = multiplier;
    }
  }

  /** One account of accounts.txt with its cash and positions. */
  public static class Ledger {
    public final Market.Account account;
    public double cash;
    public double realizedPnl;
    public final Map<Integer, Position> positions = new LinkedHashMap<Integer, Position>();

    Ledger(Market.Account account) {
      this.account = account;
      this.cash = account.cash;
    }
  }

  /** Hears that the accounts' values may have changed (a trade, or a price move). */
  public interface Listener {
    void onChanged();
  }

  private final Market market;
  private final Map<String, Ledger> ledgers = new LinkedHashMap<String, Ledger>();
  private final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

  public Accounts(Market market) {
    this.market = market;
    for (Market.Account a : market.accounts()) {
      ledgers.put(a.id, new Ledger(a));
    }
    market.addListener(this);
  }

  public void addListener(Listener listener) {
    listeners.add(listener);
  }

  /** The ledger of the account id, or null. */
  public synchronized Ledger ledger(String account) {
    return ledgers.get(account);
  }

  /**
   * A trade of the account: its cash pays (or takes) quantity x price x multiplier; a trade on the
   * side of the position (or from flat) adds to it at the average cost, one against it closes that
   * much at a realized P&L of (price - average cost) per unit held, and what goes past flat opens the
   * other side at the price. Any trade moves the prices, so listeners hear of it either way.
   */
  public void onTrade(String account, Market.Contract contract, double quantity, double price) {
    synchronized (this) {
      Ledger ledger = account == null ? null : ledgers.get(account);
      if (ledger != null && contract != null) {
        int multiplier = Math.max(1, contract.multiplier);
        Position p = ledger.positions.get(contract.conid);
        if (p == null) {
          p = new Position(contract, multiplier);
          ledger.positions.put(contract.conid, p);
        }
        ledger.cash -= quantity * price * multiplier;
        if (p.quantity == 0 || Math.signum(p.quantity) == Math.signum(quantity)) {
          p.averageCost = (Math.abs(p.quantity) * p.averageCost + Math.abs(quantity) * price) / (Math.abs(p.quantity) + Math.abs(quantity));
          p.quantity += quantity;
        } else {
          double closed = Math.signum(p.quantity) * Math.min(Math.abs(quantity), Math.abs(p.quantity));
          double pnl = closed * (price - p.averageCost) * multiplier;
          p.realizedPnl += pnl;
          ledger.realizedPnl += pnl;
          boolean reversed = Math.abs(quantity) > Math.abs(p.quantity);
          p.quantity += quantity;
          if (reversed) {
            p.averageCost = price;
          } else if (p.quantity == 0) {
            p.averageCost = 0;
          }
        }
      }
    }
    for (Listener l : listeners) {
      l.onChanged();
    }
  }

  /** The price a position is valued at: the market's last price, else its average cost. */
  public double price(Position p) {
    Market.Quote q = market.quote(p.contract.conid);
    return q != null ? q.last : p.averageCost;
  }

  public double marketValue(Position p) {
    return p.quantity * price(p) * p.multiplier;
  }

  public double unrealizedPnl(Position p) {
    return p.quantity * (price(p) - p.averageCost) * p.multiplier;
  }

  /** The account's values by name, each the sum over its positions where it is one: cash, market values, P&L, net liquidation. */
  public synchronized Map<String, Double> values(Ledger ledger) {
    double stocks = 0, options = 0, others = 0, unrealized = 0;
    for (Position p : ledger.positions.values()) {
      double value = marketValue(p);
      if ("STK".equals(p.contract.secType)) {
        stocks += value;
      } else if ("OPT".equals(p.contract.secType)) {
        options += value;
      } else {
        others += value;
      }
      unrealized += unrealizedPnl(p);
    }
    Map<String, Double> v = new LinkedHashMap<String, Double>();
    v.put("CashBalance", ledger.cash);
    v.put("StockMarketValue", stocks);
    v.put("OptionMarketValue", options);
    v.put("GrossPositionValue", stocks + options + others);
    v.put("UnrealizedPnL", unrealized);
    v.put("RealizedPnL", ledger.realizedPnl);
    v.put("NetLiquidation", ledger.cash + stocks + options + others);
    return v;
  }

  /** A copy of the account's positions, in the order they were opened. */
  public synchronized List<Position> positions(Ledger ledger) {
    return new ArrayList<Position>(ledger.positions.values());
  }

  /** A delivery changes the account as a trade at its price does. */
  public void onDelivery(String account, Market.Contract contract, double quantity, double price) {
    onTrade(account, contract, quantity, price);
  }
}
