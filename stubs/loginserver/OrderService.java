// Part of the stand-in for the broker's servers (see LoginServer): stands in for its order server.
// It works the client's orders (35=U 320=ORDn: 11 id, 1 account, 6008 contract, 54 side, 38 quantity,
// 40 type 1 market / 2 limit / 3 stop / 4 stop limit, 44 limit, 99 stop price; 59 is not read) against
// the market's prices and answers with execution reports (35=8): 39=0 acknowledged, then 39=2 filled
// once the order is marketable against the contract's quote (a buy takes the ask, a sell the bid; a
// combination's from its legs by ratio and side): a market order at once, a limit buy while the ask is
// at or below its limit, a limit sell while the bid is at or above it, a stop (or stop limit) once the
// last price reaches its stop. The same 11 under a new ORDn modifies a
// working order (39=5); 320=CXLn with 41 cancels it (39=4). An order or cancel the server cannot take
// is rejected (39=8 with the reason in 58). Each fill trades on the market (Market.trade), which moves
// the contract's prices, and the working orders are matched again after every trade. The working
// orders of a session that ends stay at work for its user; at the user's next logon each is reported
// again (39=0, with what it has filled), so the client restores it.
package loginserver;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

class OrderService implements FixService, Market.Listener {
  private static final char SOH = LoginServer.SOH;

  /** One order of a session, as the client last sent it. */
  private static class WorkOrder {
    LoginServer.ClientSession session;
    String id;
    long orderId;
    String account;
    Market.Contract contract;
    char side;
    double quantity;
    char type;
    double limit;
    double stop;
    double filled;
    double avgPrice;
    /** A stop whose stop price the market has reached: it works as a market (or limit) order. */
    boolean triggered;
    /** 0 working, 2 filled, 4 cancelled, 8 rejected. */
    char status = '0';
  }

  private final Market market;
  private final ContractService contracts;
  /** The orders of each session by their id (11), working and done. */
  private final Map<LoginServer.ClientSession, Map<String, WorkOrder>> orders = new LinkedHashMap<LoginServer.ClientSession, Map<String, WorkOrder>>();
  private long nextOrderId = 1;
  private long nextExecId = 1;
  private boolean matching;
  private boolean matchAgain;

  OrderService(Market market, ContractService contracts) {
    this.market = market;
    this.contracts = contracts;
    market.addListener(this);
  }

  public boolean onMessage(LoginServer.ClientSession session, FixMessage msg) throws IOException {
    String request = msg.get("320");
    if (!"U".equals(msg.get("35")) || request == null) {
      return false;
    }
    if (request.startsWith("ORD") && msg.get("11") != null) {
      session.logLine("Order " + msg);
      onOrder(session, msg);
      return true;
    }
    if (request.startsWith("CXL") && msg.get("41") != null) {
      session.logLine("Cancel " + msg);
      onCancel(session, msg.get("41"));
      return true;
    }
    return false;
  }

  public synchronized void onClose(LoginServer.ClientSession session) {
    Map<String, WorkOrder> own = orders.remove(session);
    for (WorkOrder o : own == null ? new ArrayList<WorkOrder>() : own.values()) {
      if (o.status == '0') {
        Map<String, WorkOrder> kept = parked.get(session.getUser());
        if (kept == null) {
          kept = new LinkedHashMap<String, WorkOrder>();
          parked.put(session.getUser(), kept);
        }
        kept.put(o.id, o);
      }
    }
  }

  /** The user's working orders of earlier sessions, by user: they keep working, and come back at the next logon. */
  private final Map<String, Map<String, WorkOrder>> parked = new LinkedHashMap<String, Map<String, WorkOrder>>();

  /** A session logged on: its user's working orders are its own again, each reported to it as it stands. */
  synchronized void onLogon(LoginServer.ClientSession session) throws IOException {
    Map<String, WorkOrder> kept = parked.remove(session.getUser());
    if (kept == null) {
      return;
    }
    Map<String, WorkOrder> own = new LinkedHashMap<String, WorkOrder>();
    orders.put(session, own);
    for (WorkOrder o : kept.values()) {
      if (o.status == '0') {
        o.session = session;
        own.put(o.id, o);
        session.logLine("Order " + o.id + " of an earlier session is working");
        report(o, '0', 0, 0, null);
      }
    }
  }

  private synchronized void onOrder(LoginServer.ClientSession session, FixMessage msg) throws IOException {
    Map<String, WorkOrder> own = orders.get(session);
    if (own == null) {
      own = new LinkedHashMap<String, WorkOrder>();
      orders.put(session, own);
    }
    WorkOrder o = own.get(msg.get("11"));
    boolean modify = o != null;
    if (o == null) {
      o = new WorkOrder();
      o.session = session;
      o.id = msg.get("11");
      o.orderId = nextOrderId++;
      Market.Account account = market.account(session.getUser());
      o.account = msg.get("1") != null ? msg.get("1") : account != null ? account.id : null;
      o.contract = msg.get("6008") == null ? null : contracts.contract(Integer.parseInt(msg.get("6008")));
    }
    String refusal = modify && o.status != '0' ? "Order " + o.id + " is " + statusName(o)
        : o.contract == null ? "Unknown contract " + msg.get("6008")
        : o.account == null || !o.account.equals(accountOf(session)) ? "Unknown account " + o.account
        : number(msg.get("38")) <= 0 ? "Quantity must be positive"
        : msg.get("54") == null ? "No side"
        : msg.get("40") == null || "1234".indexOf(msg.get("40")) < 0 || msg.get("40").length() != 1 ? "Order type " + msg.get("40") + " is not served (1 market, 2 limit, 3 stop, 4 stop limit)"
        : "24".contains(msg.get("40")) && number(msg.get("44")) == 0 ? "Limit price required"
        : "34".contains(msg.get("40")) && number(msg.get("99")) == 0 ? "Stop price required"
        : null;
    if (refusal != null) {
      if (!modify) {
        own.put(o.id, o);
        o.status = '8';
      }
      report(o, '8', 0, 0, refusal);
      return;
    }
    o.side = msg.get("54").charAt(0);
    o.quantity = number(msg.get("38"));
    o.type = msg.get("40").charAt(0);
    o.limit = number(msg.get("44"));
    o.stop = number(msg.get("99"));
    own.put(o.id, o);
    report(o, modify ? '5' : '0', 0, 0, null);
    match();
  }

  private synchronized void onCancel(LoginServer.ClientSession session, String id) throws IOException {
    Map<String, WorkOrder> own = orders.get(session);
    WorkOrder o = own == null ? null : own.get(id);
    if (o == null || o.status != '0') {
      WorkOrder unknown = new WorkOrder();
      unknown.id = id;
      unknown.session = session;
      report(o != null ? o : unknown, '8', 0, 0,
          o == null ? "Unknown order " + id : "Order " + id + " is " + statusName(o));
      return;
    }
    o.status = '4';
    report(o, '4', 0, 0, null);
  }

  /** A trade on the market (this service's or another's) may make working orders marketable. */
  public void onTrade(String account, Market.Contract contract, double quantity, double price) {
    match();
  }

  /** Fills every working order that is marketable, again after each fill's trade, until none is. */
  private synchronized void match() {
    if (matching) {
      matchAgain = true;
      return;
    }
    matching = true;
    try {
      do {
        matchAgain = false;
        List<Map<String, WorkOrder>> all = new ArrayList<Map<String, WorkOrder>>(orders.values());
        all.addAll(parked.values());
        for (Map<String, WorkOrder> own : all) {
          for (WorkOrder o : new ArrayList<WorkOrder>(own.values())) {
            int side = o.side == '1' ? 1 : -1;
            double price = price(o.contract, side);
            if (o.status == '0' && !Double.isNaN(price) && marketable(o, price, price(o.contract, 0))) {
              fill(o, price);
            }
          }
        }
      } while (matchAgain);
    } finally {
      matching = false;
    }
  }

  /** Whether the order takes the price: a stop that the last price has reached becomes its market or limit order. */
  private static boolean marketable(WorkOrder o, double price, double last) {
    boolean buy = o.side == '1';
    if ((o.type == '3' || o.type == '4') && !o.triggered) {
      if (Double.isNaN(last) || (buy ? last < o.stop : last > o.stop)) {
        return false;
      }
      o.triggered = true;
    }
    return o.type == '1' || o.type == '3' || (buy ? o.limit >= price : o.limit <= price);
  }

  /**
   * The contract's price for a buy (side 1: the ask), a sell (-1: the bid) or the last price (0); a
   * combination's from its legs, each bought or sold as the combination's side and the leg's say. NaN while there is none.
   */
  private double price(Market.Contract c, int side) {
    List<ContractService.Leg> legs = contracts.legs(c.conid);
    if (legs == null) {
      Market.Quote q = market.quote(c.conid);
      return q == null ? Double.NaN : side > 0 ? q.ask : side < 0 ? q.bid : q.last;
    }
    double sum = 0;
    for (ContractService.Leg leg : legs) {
      double price = price(leg.contract, side * leg.sign);
      if (Double.isNaN(price)) {
        return Double.NaN;
      }
      sum += leg.sign * leg.ratio * price;
    }
    return Math.round(sum * 10000) / 10000.0;
  }

  /** Fills what is left of the order at the price; the trade goes to the market (for a combination, each leg's). */
  private void fill(WorkOrder o, double price) {
    double quantity = o.quantity - o.filled;
    o.avgPrice = (o.avgPrice * o.filled + price * quantity) / o.quantity;
    o.filled = o.quantity;
    o.status = '2';
    try {
      report(o, '2', quantity, price, null);
    } catch (IOException e) {
      o.session.logLine("Fill report not sent: " + e);
    }
    int side = o.side == '1' ? 1 : -1;
    List<ContractService.Leg> legs = contracts.legs(o.contract.conid);
    if (legs == null) {
      market.trade(o.account, o.contract.conid, side * quantity, price);
    } else {
      for (ContractService.Leg leg : legs) {
        market.trade(o.account, leg.contract.conid, side * leg.sign * leg.ratio * quantity, price(leg.contract, side * leg.sign));
      }
    }
  }

  /** An execution report (35=8) of the order in the status, with the fill's quantity and price, or the reason of a reject. */
  private void report(WorkOrder o, char status, double lastQty, double lastPrice, String text) throws IOException {
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd-HH:mm:ss");
    format.setTimeZone(TimeZone.getTimeZone("GMT"));
    StringBuilder sb = new StringBuilder("35=8" + SOH + "11=" + o.id + SOH + "41=" + o.id + SOH + "37=" + o.orderId + SOH
        + "17=" + (nextExecId++) + SOH + "39=" + status + SOH + "60=" + format.format(new Date()) + SOH);
    if (o.account != null) {
      sb.append("1=").append(o.account).append(SOH);
    }
    Market.Contract c = o.contract;
    if (c != null) {
      sb.append("6008=").append(c.conid).append(SOH).append("55=").append(c.symbol).append(SOH).append("167=").append(c.secType).append(SOH)
          .append("207=").append(c.exchange).append(SOH).append("15=").append(c.currency).append(SOH);
      if (c.expiry.length() > 0) {
        sb.append("200=").append(c.expiry).append(SOH).append("231=").append(c.multiplier).append(SOH);
      }
      if (c.right.length() > 0) {
        sb.append("202=").append(c.strike).append(SOH).append("201=").append("C".equals(c.right) ? 1 : 0).append(SOH);
      }
    }
    if (o.side != 0) {
      sb.append("54=").append(o.side).append(SOH).append("38=").append(text(o.quantity)).append(SOH).append("40=").append(o.type).append(SOH);
    }
    if (o.limit != 0) {
      sb.append("44=").append(text(o.limit)).append(SOH);
    }
    if (o.stop != 0) {
      sb.append("99=").append(text(o.stop)).append(SOH);
    }
    if (lastQty > 0) {
      sb.append("32=").append(text(lastQty)).append(SOH).append("31=").append(text(lastPrice)).append(SOH);
    }
    sb.append("14=").append(text(o.filled)).append(SOH).append("6=").append(text(o.avgPrice)).append(SOH);
    if (text != null) {
      sb.append("58=").append(text).append(SOH);
    }
    o.session.logLine("  report " + o.id + " 39=" + status + (lastQty > 0 ? " filled " + text(lastQty) + " @ " + text(lastPrice) : "")
        + (text != null ? ": " + text : ""));
    o.session.sendFix(sb.toString());
  }

  private String accountOf(LoginServer.ClientSession session) {
    Market.Account account = market.account(session.getUser());
    return account == null ? null : account.id;
  }

  private static String statusName(WorkOrder o) {
    return o.status == '2' ? "filled" : o.status == '4' ? "cancelled" : "rejected";
  }

  /** A number as FIX writes it: whole numbers without a fraction. */
  private static String text(double value) {
    return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
  }

  private static double number(String text) {
    return text == null || text.length() == 0 ? 0 : Double.parseDouble(text);
  }
}
