// Part of the stand-in for the broker's servers (see LoginServer): the exercise of options. An exercise
// request (35=U 320=EXEn: 6008 the option, 38 the quantity, 1 the account, or 78 accounts each as 79 with
// its quantity in 80) is checked against the positions the session's trades built (an option the
// account holds long, at least that many) and delivered off the market: the option position shrinks by
// the quantity, and the underlying is received at the strike (a call) or given at the strike (a put),
// quantity x multiplier of it; the account's cash, positions and P&L follow (the option's cost is
// realized). The client reads no answer: a refused request (not an option, no underlying, an account
// that is not the user's, more than is held) is logged only, and an exercise shows in the account's
// values (AccountService).
package loginserver;

import java.util.ArrayList;
import java.util.List;

class ExerciseService implements FixService {
  private final Market market;
  /** The positions as the trades and deliveries built them (the same as AccountService's). */
  private final Accounts accounts;

  ExerciseService(Market market) {
    this.market = market;
    this.accounts = new Accounts(market);
  }

  public boolean onMessage(LoginServer.ClientSession session, FixMessage msg) {
    String request = msg.get("320");
    if (!"U".equals(msg.get("35")) || request == null || !request.startsWith("EXE")) {
      return false;
    }
    session.logLine("Exercise " + request + ": " + msg);
    Market.Contract option = msg.get("6008") == null ? null : market.contract(Integer.parseInt(msg.get("6008")));
    Market.Contract underlying = option == null ? null : market.contract(option.underlying);
    List<String> accountIds = new ArrayList<String>();
    List<Double> quantities = new ArrayList<Double>();
    if (msg.get("78") != null) {
      accountIds.addAll(msg.getAll("79"));
      for (String q : msg.getAll("80")) {
        quantities.add(Double.valueOf(q));
      }
    } else {
      accountIds.add(msg.get("1"));
      quantities.add(Double.valueOf(msg.get("38")));
    }
    String refusal = refusal(session, option, underlying, accountIds, quantities);
    if (refusal != null) {
      session.logLine("Exercise " + request + " refused: " + refusal);
      return true;
    }
    int sign = "C".equals(option.right) ? 1 : -1;
    for (int i = 0; i < accountIds.size(); i++) {
      double quantity = quantities.get(i);
      market.deliver(accountIds.get(i), option.conid, -quantity, 0);
      market.deliver(accountIds.get(i), underlying.conid, sign * quantity * Math.max(1, option.multiplier), option.strike);
      session.logLine("Exercised " + quantity + " " + option.name + " for " + accountIds.get(i) + ": "
          + (sign > 0 ? "received " : "delivered ") + quantity * Math.max(1, option.multiplier) + " " + underlying.symbol
          + " at " + option.strike);
    }
    return true;
  }

  /** Why the exercise cannot be made, or null when it can. */
  private String refusal(LoginServer.ClientSession session, Market.Contract option, Market.Contract underlying,
      List<String> accountIds, List<Double> quantities) {
    if (option == null || !"OPT".equals(option.secType)) {
      return "not an option";
    }
    if (underlying == null) {
      return "the option's underlying is not known";
    }
    if (accountIds.isEmpty() || accountIds.size() != quantities.size()) {
      return "no account";
    }
    Market.Account own = market.account(session.getUser());
    for (int i = 0; i < accountIds.size(); i++) {
      if (own == null || !own.id.equals(accountIds.get(i))) {
        return "account " + accountIds.get(i) + " is not the user's";
      }
      Accounts.Ledger ledger = accounts.ledger(own.id);
      Accounts.Position held;
      synchronized (accounts) {
        held = ledger.positions.get(option.conid);
      }
      double quantity = quantities.get(i);
      if (quantity <= 0 || held == null || held.quantity < quantity) {
        return "account " + own.id + " holds " + (held == null ? 0 : held.quantity) + ", not " + quantity;
      }
    }
    return null;
  }

  public void onClose(LoginServer.ClientSession session) {
  }
}
