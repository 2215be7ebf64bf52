// Part of the stand-in for the broker's servers (see LoginServer): stands in for its contract
// definition server. It answers the client's definition requests (35=U) from the market's
// contracts.txt with one security definition (35=d) per contract found, naming the request (320):
// - by symbol (320=SecDef..., 55, 167, 200, 202, 201, 207, 15): every contract that matches;
// - by contract id (320=...ReqByConid, 146 pairs of 6008/207): each known id, at the pair's exchange
//   where its exchange list holds it, else at its own (ANYEXCH, none, or one it does not trade on);
// - a combination (167=BAG, 555 legs of 602 conid, 623 ratio, 624 side): the combo's definition,
//   with a contract id the server gives each set of legs for its run.
// A lookup that finds nothing (a combination of unknown legs too) is answered with 323=6 (no match),
// naming the request and the contract id asked for.
package loginserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ContractService implements FixService {
  private static final char SOH = LoginServer.SOH;

  /** One leg of a combination: contract, ratio and side (+1 bought, -1 sold with the combo). */
  static class Leg {
    Market.Contract contract;
    int ratio;
    int sign;
  }

  private final Market market;
  /** The combinations defined in this run: their ids by legs key, their legs by id. */
  private final Map<String, Integer> comboIds = new LinkedHashMap<String, Integer>();
  private final Map<Integer, List<Leg>> comboLegs = new LinkedHashMap<Integer, List<Leg>>();
  private final Map<Integer, Market.Contract> comboContracts = new LinkedHashMap<Integer, Market.Contract>();
  private int nextComboId = 900001;

  ContractService(Market market) {
    this.market = market;
  }

  public boolean onMessage(LoginServer.ClientSession session, FixMessage msg) throws IOException {
    String id = msg.get("320");
    if (!"U".equals(msg.get("35")) || id == null || id.startsWith("ORD") || id.startsWith("CXL")) {
      return false;
    }
    if ("BAG".equals(msg.get("167")) && msg.get("555") != null) {
      session.logLine("Combo definition request " + msg);
      Market.Contract combo = defineCombo(msg);
      if (combo == null) {
        session.logLine("  no such legs");
        sendNone(session, id, null);
      } else {
        send(session, id, combo);
      }
      return true;
    }
    if (id.contains("ReqByConid") && msg.get("146") != null) {
      session.logLine("Contract details request " + msg);
      List<String[]> fields = msg.fields();
      for (int i = 0; i < fields.size(); i++) {
        if (!"6008".equals(fields.get(i)[0])) {
          continue;
        }
        String conid = fields.get(i)[1];
        // the pair's exchange (207 after its id), where the contract trades there; else its own
        String at = i + 1 < fields.size() && "207".equals(fields.get(i + 1)[0]) ? fields.get(i + 1)[1] : null;
        Market.Contract c = contract(Integer.parseInt(conid));
        if (c == null) {
          session.logLine("  no contract " + conid);
          sendNone(session, id, conid);
        } else {
          send(session, id, c, at != null && ("," + c.exchanges + ",").contains("," + at + ",") ? at : c.exchange);
        }
      }
      return true;
    }
    if (id.startsWith("SecDef") && msg.get("55") != null) {
      session.logLine("Definition request " + msg);
      List<Market.Contract> found = find(msg);
      if (found.isEmpty()) {
        session.logLine("  no contract matches");
        sendNone(session, id, null);
      }
      for (Market.Contract c : found) {
        send(session, id, c);
      }
      return true;
    }
    return false;
  }

  public void onClose(LoginServer.ClientSession session) {
  }

  /** The contract of the id: the market's, or a combination defined in this run; null for none. */
  synchronized Market.Contract contract(int conid) {
    Market.Contract c = market.contract(conid);
    return c != null ? c : comboContracts.get(conid);
  }

  /** The legs of a combination defined in this run; null for any other id. */
  synchronized List<Leg> legs(int conid) {
    return comboLegs.get(conid);
  }

  /** The contracts a definition request asks for: its symbol, and its type, expiry, strike, right, exchange and currency where it names them. */
  private List<Market.Contract> find(FixMessage msg) {
    String expiry = msg.get("200");
    String strike = msg.get("202");
    String right = "1".equals(msg.get("201")) ? "C" : "0".equals(msg.get("201")) ? "P" : null;
    String exchange = msg.get("207");
    String currency = msg.get("15");
    List<Market.Contract> found = new ArrayList<Market.Contract>();
    for (Market.Contract c : market.find(msg.get("55"), msg.get("167"))) {
      if ((expiry == null || c.expiry.startsWith(expiry))
          && (strike == null || Double.parseDouble(strike) == c.strike)
          && (right == null || right.equals(c.right))
          && (exchange == null || exchange.equalsIgnoreCase(c.exchange))
          && (currency == null || currency.equalsIgnoreCase(c.currency))) {
        found.add(c);
      }
    }
    return found;
  }

  /** The combination of the request's legs, defined on first request; null when a leg's contract is unknown. */
  private synchronized Market.Contract defineCombo(FixMessage msg) {
    List<String> conids = msg.getAll("602");
    List<String> ratios = msg.getAll("623");
    List<String> sides = msg.getAll("624");
    List<Leg> legs = new ArrayList<Leg>();
    StringBuilder key = new StringBuilder();
    for (int i = 0; i < conids.size(); i++) {
      Leg leg = new Leg();
      leg.contract = market.contract(Integer.parseInt(conids.get(i)));
      if (leg.contract == null) {
        return null;
      }
      leg.ratio = i < ratios.size() ? Integer.parseInt(ratios.get(i)) : 1;
      leg.sign = i < sides.size() && "2".equals(sides.get(i)) ? -1 : 1;
      legs.add(leg);
      key.append(leg.contract.conid).append('/').append(leg.sign * leg.ratio).append(',');
    }
    if (legs.isEmpty()) {
      return null;
    }
    Integer conid = comboIds.get(key.toString());
    if (conid == null) {
      conid = nextComboId++;
      Market.Contract first = legs.get(0).contract;
      Market.Contract combo = new Market.Contract();
      combo.conid = conid;
      combo.symbol = first.symbol;
      combo.secType = "BAG";
      combo.exchange = msg.get("207") != null ? msg.get("207") : "SMART";
      combo.currency = first.currency;
      combo.expiry = "";
      combo.right = "";
      combo.multiplier = 1;
      combo.name = first.symbol + " combo " + key.substring(0, key.length() - 1);
      comboIds.put(key.toString(), conid);
      comboLegs.put(conid, legs);
      comboContracts.put(conid, combo);
    }
    return comboContracts.get(conid);
  }

  /**
   * The definition (35=d) of the contract, in the tags the client's SecDef.fromFix reads, naming the request: with the
   * multiplier of a derivative (231), the underlying's conid (309), the local symbol (6035), the primary exchange (6004) and the exchange list (6005) where it has them.
   */
  private void send(LoginServer.ClientSession session, String requestId, Market.Contract c) throws IOException {
    send(session, requestId, c, c.exchange);
  }

  /** The definition of the contract at the exchange (one of its list). */
  private void send(LoginServer.ClientSession session, String requestId, Market.Contract c, String exchange) throws IOException {
    StringBuilder sb = new StringBuilder("35=d" + SOH + "320=" + requestId + SOH + "6008=" + c.conid + SOH + "55=" + c.symbol + SOH
        + "167=" + c.secType + SOH + "207=" + exchange + SOH + "15=" + c.currency + SOH + "969=" + c.minTick + SOH);
    if (c.expiry.length() > 0) {
      sb.append("200=").append(c.expiry).append(SOH).append("231=").append(c.multiplier).append(SOH);
    }
    if (c.right.length() > 0) {
      sb.append("202=").append(c.strike).append(SOH).append("201=").append("C".equals(c.right) ? 1 : 0).append(SOH);
    }
    if (c.underlying != 0) {
      sb.append("309=").append(c.underlying).append(SOH);
    }
    for (String[] field : new String[][] {{"6035", c.localSymbol}, {"6004", c.primaryExchange}, {"6005", c.exchanges}}) {
      if (field[1] != null && field[1].length() > 0) {
        sb.append(field[0]).append('=').append(field[1]).append(SOH);
      }
    }
    session.logLine("  definition " + c.conid + " " + c.symbol + " " + c.secType + (c.expiry.length() > 0 ? " " + c.expiry : "")
        + (c.right.length() > 0 ? " " + c.strike + " " + c.right : "") + " @" + exchange);
    session.sendFix(sb.toString());
  }

  /** The answer that nothing matches the request (323=6), with the contract id it asked for (null: none). */
  private void sendNone(LoginServer.ClientSession session, String requestId, String conid) throws IOException {
    session.sendFix("35=d" + SOH + "320=" + requestId + SOH + "323=6" + SOH + (conid != null ? "6008=" + conid + SOH : ""));
  }
}
