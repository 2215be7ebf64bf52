// Part of the stand-in for the broker's servers (see LoginServer): the account feed. It answers the
// client's account request and its summary subscription (35=U 6040=55; 6036=1 subscribes, 6036=0
// ends it) for the account of the login's user (accounts.txt), with the values Accounts computes:
// first all of them (to each new subscription), then, after each trade or price move, those that changed. One value a message:
//   35=U 6040=55 6160=account [6008=conid] 6374=name 58=value 15=currency
// The account's values (NetLiquidation, TotalCashValue, GrossPositionValue) come in its currency;
// the currency values (CashBalance, TotalCashBalance, StockMarketValue, OptionMarketValue,
// NetLiquidationByCurrency, UnrealizedPnL, RealizedPnL, ExchangeRate) in its currency and again as
// BASE; a position's values (Description, the contract's name; Position, AverageCost, MarketPrice,
// MarketValue, UnrealizedPnL, RealizedPnL) carry its contract (6008) and the contract's currency.
package loginserver;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

class AccountService implements FixService, Accounts.Listener {
  static final char SOH = LoginServer.SOH;

  private final Market market;
  private final Accounts accounts;
  /** The subscribed sessions, each with the values last sent to it ("conid/name/currency" to text). */
  private final Map<LoginServer.ClientSession, Map<String, String>> subscribed = new LinkedHashMap<LoginServer.ClientSession, Map<String, String>>();

  AccountService(Market market, Accounts accounts) {
    this.market = market;
    this.accounts = accounts;
    accounts.addListener(this);
  }

  public boolean onMessage(LoginServer.ClientSession session, FixMessage msg) throws IOException {
    if (!"U".equals(msg.get("35")) || !"55".equals(msg.get("6040"))) {
      return false;
    }
    Market.Account account = market.account(session.getUser());
    if (account == null) {
      session.logLine("Account request from " + session.getUser() + ", who has no account in accounts.txt: " + msg);
      return true;
    }
    if ("1".equals(msg.get("6036"))) {
      session.logLine("Account subscription for " + account.id + " (tags " + msg.get("6374") + "): " + msg);
      synchronized (this) {
        // a new subscription is answered with all the values, whatever an earlier one was sent
        subscribed.put(session, new HashMap<String, String>());
        send(session, subscribed.get(session));
      }
    } else {
      session.logLine("Account subscription of " + account.id + " ended: " + msg);
      synchronized (this) {
        subscribed.remove(session);
      }
    }
    return true;
  }

  public synchronized void onClose(LoginServer.ClientSession session) {
    subscribed.remove(session);
  }

  /** A trade or a price move: each subscribed session gets the values that changed. */
  public synchronized void onChanged() {
    for (Map.Entry<LoginServer.ClientSession, Map<String, String>> e : subscribed.entrySet()) {
      try {
        send(e.getKey(), e.getValue());
      } catch (IOException ex) {
        e.getKey().logLine("Account values not sent: " + ex);
      }
    }
  }

  /** Sends the values of the session's account that differ from those it was sent last. */
  private void send(LoginServer.ClientSession session, Map<String, String> sent) throws IOException {
    Market.Account account = market.account(session.getUser());
    Accounts.Ledger ledger = accounts.ledger(account.id);
    Map<String, Double> v = accounts.values(ledger);
    String ccy = account.currency;
    send(session, sent, account.id, 0, "NetLiquidation", v.get("NetLiquidation"), ccy);
    send(session, sent, account.id, 0, "TotalCashValue", v.get("CashBalance"), ccy);
    send(session, sent, account.id, 0, "GrossPositionValue", v.get("GrossPositionValue"), ccy);
    for (String c : new String[] { ccy, "BASE" }) {
      send(session, sent, account.id, 0, "CashBalance", v.get("CashBalance"), c);
      send(session, sent, account.id, 0, "TotalCashBalance", v.get("CashBalance"), c);
      send(session, sent, account.id, 0, "StockMarketValue", v.get("StockMarketValue"), c);
      send(session, sent, account.id, 0, "OptionMarketValue", v.get("OptionMarketValue"), c);
      send(session, sent, account.id, 0, "NetLiquidationByCurrency", v.get("NetLiquidation"), c);
      send(session, sent, account.id, 0, "UnrealizedPnL", v.get("UnrealizedPnL"), c);
      send(session, sent, account.id, 0, "RealizedPnL", v.get("RealizedPnL"), c);
    }
    send(session, sent, account.id, 0, "ExchangeRate", 1.0, ccy);
    for (Accounts.Position p : accounts.positions(ledger)) {
      int conid = p.contract.conid;
      String pc = p.contract.currency;
      send(session, sent, account.id, conid, "Description", p.contract.name, pc);
      send(session, sent, account.id, conid, "Position", p.quantity, pc);
      send(session, sent, account.id, conid, "AverageCost", p.averageCost, pc);
      send(session, sent, account.id, conid, "MarketPrice", accounts.price(p), pc);
      send(session, sent, account.id, conid, "MarketValue", accounts.marketValue(p), pc);
      send(session, sent, account.id, conid, "UnrealizedPnL", accounts.unrealizedPnl(p), pc);
      send(session, sent, account.id, conid, "RealizedPnL", p.realizedPnl, pc);
    }
  }

  private void send(LoginServer.ClientSession session, Map<String, String> sent, String account, int conid, String name, double value,
      String currency) throws IOException {
    send(session, sent, account, conid, name, BigDecimal.valueOf(value).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString(), currency);
  }

  private void send(LoginServer.ClientSession session, Map<String, String> sent, String account, int conid, String name, String text,
      String currency) throws IOException {
    String key = conid + "/" + name + "/" + currency;
    if (text.equals(sent.get(key))) {
      return;
    }
    sent.put(key, text);
    String fields = "35=U" + SOH + "6040=55" + SOH + "6160=" + account + SOH + (conid != 0 ? "6008=" + conid + SOH : "") + "6374=" + name + SOH
        + "58=" + text + SOH + "15=" + currency + SOH;
    session.logLine("Account value: " + fields.replace(SOH, '|'));
    session.sendFix(fields);
  }
}
