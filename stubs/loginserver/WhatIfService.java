// Part of the stand-in for the broker's servers (see LoginServer): the what-if (margin check) of an
// order. An order request (35=U, as the client sends its orders) marked 6091=1 is not worked: the
// answer (35=8, 6091=1, under the order's id 11) gives what the order would do, worked out from the
// contracts, prices and accounts files: its value at its limit price (else the ask to buy, the bid
// to sell, else the last price) times the contract's multiplier, the initial and maintenance margin
// on that value at the rate of the contract's type, the account's cash as its equity with loan, and
// the commission. An unknown contract or a size of 0 is refused (39=8, the reason in 103).
package loginserver;

import java.io.IOException;
import java.util.Locale;

class WhatIfService implements FixService {
  private static final char SOH = LoginServer.SOH;

  private final Market market;

  WhatIfService(Market market) {
    this.market = market;
  }

  public boolean onMessage(LoginServer.ClientSession session, FixMessage msg) throws IOException {
    if (!"U".equals(msg.get("35")) || !"1".equals(msg.get("6091"))) {
      return false;
    }
    session.logLine("What-if order " + msg.get("11") + ": " + msg);
    String id = msg.get("11");
    Market.Contract contract = msg.get("6008") == null ? null : market.contract(parseInt(msg.get("6008")));
    int quantity = parseInt(msg.get("38"));
    if (contract == null || quantity <= 0) {
      String reason = contract == null ? "Unknown contract " + msg.get("6008") : "The order has no size";
      session.logLine("What-if refused: " + reason);
      session.sendFix("35=8" + SOH + "11=" + id + SOH + "6091=1" + SOH + "39=8" + SOH + "150=8" + SOH + "103=" + reason + SOH);
      return true;
    }
    Market.Quote quote = market.quote(contract.conid);
    boolean buy = !"2".equals(msg.get("54"));
    double price = orderPrice(msg, quote, buy);
    int multiplier = contract.multiplier > 0 ? contract.multiplier : 1;
    double value = quantity * price * multiplier;
    double[] rates = marginRates(contract.secType);
    Market.Account account = market.account(session.getUser());
    double equity = account == null ? 0 : account.cash;
    double commission = commission(contract.secType, quantity, value);
    StringBuilder answer = new StringBuilder();
    answer.append("35=8").append(SOH).append("11=").append(id).append(SOH).append("6091=1").append(SOH)
        .append("39=0").append(SOH).append("150=0").append(SOH)
        .append("6092=").append(money(value * rates[0])).append(SOH)
        .append("6093=").append(money(value * rates[1])).append(SOH)
        .append("6094=").append(money(equity)).append(SOH)
        .append("6378=").append(money(commission)).append(SOH)
        .append("6381=").append(contract.currency).append(SOH)
        .append("6289=").append(price).append(SOH);
    if (quote != null) {
      answer.append("132=").append(quote.bid).append(SOH).append("133=").append(quote.ask).append(SOH)
          .append("31=").append(quote.last).append(SOH);
    }
    session.logLine("What-if answer: value " + money(value) + ", margin " + money(value * rates[0]) + "/"
        + money(value * rates[1]) + ", commission " + money(commission));
    session.sendFix(answer.toString());
    return true;
  }

  public void onClose(LoginServer.ClientSession session) {
  }

  /** The limit price when the order has one, else the side's quote, else the last price. */
  private static double orderPrice(FixMessage msg, Market.Quote quote, boolean buy) {
    if (msg.get("44") != null) {
      return Double.parseDouble(msg.get("44"));
    }
    if (quote == null) {
      return 0;
    }
    double side = buy ? quote.ask : quote.bid;
    return side > 0 ? side : quote.last;
  }

  /** Initial and maintenance margin as parts of the value: stocks 50%/25%, futures 10%/8%, forex 3%/2.5%, options in full. */
  static double[] marginRates(String secType) {
    if ("STK".equals(secType)) {
      return new double[] { 0.5, 0.25 };
    }
    if ("FUT".equals(secType)) {
      return new double[] { 0.10, 0.08 };
    }
    if ("CASH".equals(secType)) {
      return new double[] { 0.03, 0.025 };
    }
    return new double[] { 1.0, 1.0 };
  }

  /**
   * Stocks 0.005 a share, at least 1 and at most 1% of the value; options 0.65 a contract, at
   * least 1; futures 0.85 a contract; forex 0.002% of the value, at least 2.
   */
  static double commission(String secType, int quantity, double value) {
    if ("STK".equals(secType)) {
      return Math.min(Math.max(1.0, 0.005 * quantity), Math.max(1.0, 0.01 * value));
    }
    if ("OPT".equals(secType)) {
      return Math.max(1.0, 0.65 * quantity);
    }
    if ("FUT".equals(secType)) {
      return 0.85 * quantity;
    }
    return Math.max(2.0, 0.00002 * value);
  }

  private static String money(double amount) {
    return String.format(Locale.ROOT, "%.2f", amount);
  }

  private static int parseInt(String text) {
    try {
      return text == null ? 0 : Integer.parseInt(text.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}
