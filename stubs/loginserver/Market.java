// Part of the stand-in for the broker's servers (see LoginServer): the market it serves, read from
// the plain text files beside it (contracts.txt, prices.txt, accounts.txt). Fills made in the
// session move a contract's prices and volume; listeners hear of each trade.
package loginserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Market {
  /** One line of contracts.txt. */
  public static class Contract {
    public int conid;
    public String symbol;
    public String secType;
    public String exchange;
    public String currency;
    /** yyyyMMdd for futures and options, else "". */
    public String expiry;
    public double strike;
    /** "C" or "P" for options, else "". */
    public String right;
    public int multiplier;
    /** The underlying's conid for futures and options, else 0. */
    public int underlying;
    public String name;
    /** The smallest price step, 0.01 when the line names none. */
    public double minTick;
    /** The symbol on its exchange, its primary exchange ("" for none) and the exchanges it trades on, separated by commas. */
    public String localSymbol;
    public String primaryExchange;
    public String exchanges;
  }

  /** One line of prices.txt, moved by the session's trades. */
  public static class Quote {
    public double last;
    public double bid;
    public double ask;
    public double close;
    public double high;
    public double low;
    public long volume;
  }

  /** One line of accounts.txt: the account a user trades in. */
  public static class Account {
    public String user;
    public String id;
    public String currency;
    public double cash;
  }

  /** Hears each trade the session makes. */
  public interface Listener {
    /** quantity: positive bought, negative sold, by the account (null for none of the users'). */
    void onTrade(String account, Contract contract, double quantity, double price);

    /** A delivery (an option's exercise) off the market: positions change, prices do not. */
    default void onDelivery(String account, Contract contract, double quantity, double price) {
    }
  }

  private final Map<Integer, Contract> contracts = new LinkedHashMap<Integer, Contract>();
  private final Map<Integer, Quote> quotes = new LinkedHashMap<Integer, Quote>();
  private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
  private final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

  public Market(File dir) throws IOException {
    for (String[] f : read(new File(dir, "contracts.txt"))) {
      Contract c = new Contract();
      c.conid = Integer.parseInt(f[0]);
      c.symbol = f[1];
      c.secType = f[2];
      c.exchange = f[3];
      c.currency = f[4];
      c.expiry = f[5];
      c.strike = f[6].length() == 0 ? 0 : Double.parseDouble(f[6]);
      c.right = f[7];
      c.multiplier = f[8].length() == 0 ? 1 : Integer.parseInt(f[8]);
      c.underlying = f[9].length() == 0 ? 0 : Integer.parseInt(f[9]);
      c.name = f[10];
      c.minTick = f.length > 11 && f[11].length() > 0 ? Double.parseDouble(f[11]) : 0.01;
      c.localSymbol = f.length > 12 ? f[12] : "";
      c.primaryExchange = f.length > 13 ? f[13] : "";
      c.exchanges = f.length > 14 ? f[14].replace(';', ',') : "";
      contracts.put(c.conid, c);
    }
    for (String[] f : read(new File(dir, "prices.txt"))) {
      Quote q = new Quote();
      q.last = Double.parseDouble(f[1]);
      q.bid = Double.parseDouble(f[2]);
      q.ask = Double.parseDouble(f[3]);
      q.close = Double.parseDouble(f[4]);
      q.high = q.last;
      q.low = q.last;
      quotes.put(Integer.valueOf(f[0]), q);
    }
    for (String[] f : read(new File(dir, "accounts.txt"))) {
      Account a = new Account();
      a.user = f[0];
      a.id = f[1];
      a.currency = f[2];
      a.cash = Double.parseDouble(f[3]);
      accounts.put(a.user, a);
    }
  }

  /** Lines that are not blank or comments, split at commas (empty fields kept). */
  private static List<String[]> read(File file) throws IOException {
    List<String[]> rows = new ArrayList<String[]>();
    try (BufferedReader in = new BufferedReader(new FileReader(file))) {
      String line;
      while ((line = in.readLine()) != null) {
        line = line.trim();
        if (line.length() > 0 && !line.startsWith("#")) {
          String[] f = line.split(",", -1);
          for (int i = 0; i < f.length; i++) {
            f[i] = f[i].trim();
          }
          rows.add(f);
        }
      }
    }
    return rows;
  }

  public List<Contract> contracts() {
    return new ArrayList<Contract>(contracts.values());
  }

  public Contract contract(int conid) {
    return contracts.get(conid);
  }

  /** The contracts of the symbol, of the security type when one is given. */
  public List<Contract> find(String symbol, String secType) {
    List<Contract> found = new ArrayList<Contract>();
    for (Contract c : contracts.values()) {
      if (c.symbol.equalsIgnoreCase(symbol) && (secType == null || c.secType.equals(secType))) {
        found.add(c);
      }
    }
    return found;
  }

  /** A copy of the contract's quote, or null when prices.txt has none. */
  public synchronized Quote quote(int conid) {
    Quote q = quotes.get(conid);
    if (q == null) {
      return null;
    }
    Quote copy = new Quote();
    copy.last = q.last;
    copy.bid = q.bid;
    copy.ask = q.ask;
    copy.close = q.close;
    copy.high = q.high;
    copy.low = q.low;
    copy.volume = q.volume;
    return copy;
  }

  /** The account the user trades in, or null. */
  public Account account(String user) {
    return accounts.get(user);
  }

  public void addListener(Listener listener) {
    listeners.add(listener);
  }

  public void removeListener(Listener listener) {
    listeners.remove(listener);
  }

  /**
   * A trade of the quantity (positive bought, negative sold) by the account at the price: it
   * becomes the last price, adds to the volume and the day's range, and the bid and ask move with
   * it, keeping their spread around it.
   */
  public void trade(String account, int conid, double quantity, double price) {
    Contract c = contracts.get(conid);
    price = onTick(price, c);
    synchronized (this) {
      Quote q = quotes.get(conid);
      if (q == null) {
        q = new Quote();
        q.bid = price;
        q.ask = price;
        q.close = price;
        q.high = price;
        q.low = price;
        quotes.put(conid, q);
      }
      double half = (q.ask - q.bid) / 2;
      q.last = price;
      q.bid = onTick(price - half, c);
      q.ask = onTick(price + half, c);
      q.volume += (long) Math.abs(quantity);
      q.high = Math.max(q.high, price);
      q.low = Math.min(q.low, price);
    }
    for (Listener l : listeners) {
      l.onTrade(account, c, quantity, price);
    }
  }

  /** The accounts of accounts.txt, in the file's order. */
  public List<Account> accounts() {
    return new ArrayList<Account>(accounts.values());
  }

  /**
   * A delivery of the quantity (positive received, negative given) into the account at the price, made off the
   * market (an option's exercise): the listeners hear it; the quotes stay as they are.
   */
  public void deliver(String account, int conid, double quantity, double price) {
    Contract c = contracts.get(conid);
    for (Listener l : listeners) {
      l.onDelivery(account, c, quantity, price);
    }
  }

  /** The price rounded to the contract's min tick (to the nearest double of the decimal, so it prints as the tick does). */
  static double onTick(double price, Contract c) {
    if (c == null || c.minTick <= 0) {
      return price;
    }
    return java.math.BigDecimal.valueOf(Math.round(price / c.minTick)).multiply(java.math.BigDecimal.valueOf(c.minTick)).doubleValue();
  }
}
