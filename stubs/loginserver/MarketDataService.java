// Part of the stand-in for the broker's servers (see LoginServer): the market data service. A
// workstation's market-data connection comes to the login port with a FIX logon naming its
// service (57); it is challenged for the user's password, then its requests (35=V, 262 the id)
// are served from the market (prices.txt, moved by the session's trades): quotes as ticks of the
// local tags the request names, a book of a few levels around the bid and ask (35=W), and a print
// of each trade. Binary frames are a kind byte (1 authentication, 2 market data) and the length.
package loginserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class MarketDataService implements FixService, Market.Listener {
  /** Levels of each side of a book. */
  static final int BOOK_LEVELS = 5;
  private static final char SOH = LoginServer.SOH;
  private final LoginServer server;
  private final Market market;
  private final SecureRandom random = new SecureRandom();
  private final Map<LoginServer.ClientSession, Feed> feeds = new ConcurrentHashMap<LoginServer.ClientSession, Feed>();
  /** The size of each contract's last trade, by conid. */
  private final Map<Integer, Long> lastSizes = new ConcurrentHashMap<Integer, Long>();

  /** One market-data connection: its user, its challenge and its live requests by id. */
  static class Feed {
    String user;
    byte[] nonce;
    boolean authenticated;
    int nextServerTag = 1;
    final Map<String, Subscription> requests = new LinkedHashMap<String, Subscription>();
  }

  /** A live request: its contract, its server tag and local tags, what it was last sent. */
  static class Subscription {
    int conid;
    String exchange;
    boolean book;
    int serverTag;
    final Map<String, Integer> tags = new LinkedHashMap<String, Integer>();
    final Map<String, Double> sent = new LinkedHashMap<String, Double>();
  }

  MarketDataService(LoginServer server, Market market) {
    this.server = server;
    this.market = market;
    market.addListener(this);
  }

  public boolean onMessage(LoginServer.ClientSession session, FixMessage msg) throws IOException {
    String type = msg.get("35");
    if ("A".equals(type) && msg.get("57") != null) {
      Feed feed = new Feed();
      feed.user = msg.get("50");
      feed.nonce = new byte[16];
      random.nextBytes(feed.nonce);
      feeds.put(session, feed);
      session.logLine("Market data logon of " + feed.user + " to " + msg.get("57") + ": challenge sent");
      ByteArrayOutputStream challenge = new ByteArrayOutputStream();
      new DataOutputStream(challenge).writeInt(1691);
      challenge.write(feed.nonce);
      challenge.write(new byte[] {1, 2, 3, 4, 5});
      sendFrame(session, 1, challenge.toByteArray());
      return true;
    }
    Feed feed = feeds.get(session);
    if (feed == null) {
      return false;
    }
    if ("y".equals(type)) {
      String body = msg.body();
      byte[] answer = Base64.getDecoder().decode(body.substring(body.lastIndexOf(SOH) + 1));
      byte[] digest = new byte[16];
      System.arraycopy(answer, 4, digest, 0, 16);
      try {
        BigInteger expected = server.expectedAnswer(feed.user, feed.nonce);
        feed.authenticated = expected != null && expected.equals(new BigInteger(1, digest));
      } catch (Exception e) {
        throw new IOException(e);
      }
      session.logLine("Market data challenge answer from " + feed.user + ": " + (feed.authenticated ? "correct" : "wrong"));
      if (feed.authenticated) {
        session.sendFix("35=A" + SOH + "98=0" + SOH);
      } else {
        session.sendFix("35=5" + SOH + "58=Invalid user name or password" + SOH);
      }
      return true;
    }
    if (!"V".equals(type)) {
      return false;
    }
    String id = msg.get("262");
    if (!feed.authenticated) {
      session.sendFix("35=3" + SOH + "45=" + id + SOH + "58=Not logged on" + SOH);
      return true;
    }
    if ("2".equals(msg.get("263"))) {
      Subscription gone;
      synchronized (feed) {
        gone = feed.requests.remove(id);
      }
      session.logLine("Market data cancel " + id + (gone != null ? " of " + gone.conid : " (not live)"));
      return true;
    }
    Subscription sub = new Subscription();
    sub.conid = Integer.parseInt(msg.get("48"));
    sub.exchange = msg.get("207");
    sub.book = "0".equals(msg.get("264"));
    List<String> tags = msg.getAll("278");
    List<String> fields = msg.getAll("269");
    for (int i = 0; i < tags.size() && i < fields.size(); i++) {
      sub.tags.put(fields.get(i), Integer.valueOf(tags.get(i)));
    }
    Market.Quote quote = market.quote(sub.conid);
    if (quote == null) {
      session.logLine("Market data request " + id + " for " + sub.conid + ": no prices");
      session.sendFix("35=3" + SOH + "45=" + id + SOH + "58=No market data for " + sub.conid + SOH);
      return true;
    }
    synchronized (feed) {
      sub.serverTag = feed.nextServerTag++;
      feed.requests.put(id, sub);
    }
    session.logLine("Market data request " + id + " for " + sub.conid + (sub.book ? ": book" : ": quote " + sub.tags.keySet()));
    send(session, sub, quote, true);
    return true;
  }

  public void onClose(LoginServer.ClientSession session) {
    feeds.remove(session);
  }

  /** Whether the session is a service connection that has answered its challenge. */
  boolean isAuthenticated(LoginServer.ClientSession session) {
    Feed feed = feeds.get(session);
    return feed != null && feed.authenticated;
  }

  /** A trade moves the quotes and books of its contract, and each connection that follows it gets its print. */
  public void onTrade(String account, Market.Contract contract, double quantity, double price) {
    if (contract == null) {
      return;
    }
    lastSizes.put(contract.conid, (long) Math.abs(quantity));
    Market.Quote quote = market.quote(contract.conid);
    for (Map.Entry<LoginServer.ClientSession, Feed> e : feeds.entrySet()) {
      LoginServer.ClientSession session = e.getKey();
      Subscription[] subs;
      synchronized (e.getValue()) {
        subs = e.getValue().requests.values().toArray(new Subscription[0]);
      }
      boolean followed = false;
      try {
        for (Subscription sub : subs) {
          if (sub.conid == contract.conid) {
            send(session, sub, quote, false);
            followed |= !sub.book;
          }
        }
        if (followed) {
          String print = contract.conid + "," + price + "," + (long) Math.abs(quantity);
          session.logLine("Market data print " + print);
          byte[] text = print.getBytes("UTF-8");
          ByteArrayOutputStream payload = new ByteArrayOutputStream();
          DataOutputStream out = new DataOutputStream(payload);
          out.writeByte('L');
          out.writeInt(text.length);
          out.write(text);
          sendFrame(session, 2, payload.toByteArray());
        }
      } catch (IOException ex) {
        session.logLine("Market data not sent: " + ex);
      }
    }
  }

  /** The quote's fields that changed since the last sending (all of them the first time), or the book. */
  private void send(LoginServer.ClientSession session, Subscription sub, Market.Quote quote, boolean first) throws IOException {
    if (sub.book) {
      sendBook(session, sub, quote, first);
      return;
    }
    Map<String, Double> values = new LinkedHashMap<String, Double>();
    values.put("BID", quote.bid);
    values.put("ASK", quote.ask);
    values.put("LAST", quote.last);
    values.put("BID_SIZE", (double) size(0));
    values.put("ASK_SIZE", (double) size(0));
    if (lastSizes.containsKey(sub.conid)) {
      values.put("LAST_SIZE", (double) lastSizes.get(sub.conid));
    }
    values.put("VOLUME", (double) quote.volume);
    values.put("HIGH", quote.high);
    values.put("LOW", quote.low);
    values.put("CLOSE", quote.close);
    ByteArrayOutputStream ticks = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(ticks);
    int count = 0;
    StringBuilder log = new StringBuilder();
    synchronized (sub) {
      for (Map.Entry<String, Integer> tag : sub.tags.entrySet()) {
        Double value = values.get(tag.getKey());
        if (value != null) {
          value = Math.round(value * 1e8) / 1e8;
        }
        if (value == null || (!first && value.equals(sub.sent.get(tag.getKey())))) {
          continue;
        }
        sub.sent.put(tag.getKey(), value);
        out.writeInt(tag.getValue());
        out.writeDouble(value);
        count++;
        log.append(' ').append(tag.getKey()).append('=').append(value);
      }
    }
    if (count == 0) {
      return;
    }
    ByteArrayOutputStream payload = new ByteArrayOutputStream();
    DataOutputStream head = new DataOutputStream(payload);
    head.writeByte('T');
    head.writeInt(sub.serverTag);
    head.writeInt(count);
    ticks.writeTo(payload);
    session.logLine("Market data quote of " + sub.conid + ":" + log);
    sendFrame(session, 2, payload.toByteArray());
  }

  /** The book: levels a spread apart below the bid and above the ask, inserted the first time, then updated. */
  private void sendBook(LoginServer.ClientSession session, Subscription sub, Market.Quote quote, boolean first) throws IOException {
    double step = Math.max(quote.ask - quote.bid, 0.0001);
    StringBuilder sb = new StringBuilder();
    sb.append("35=W").append(SOH).append("48=").append(sub.conid).append(SOH);
    if (sub.exchange != null) {
      sb.append("207=").append(sub.exchange).append(SOH);
    }
    sb.append("268=").append(2 * BOOK_LEVELS).append(SOH);
    for (int side = 0; side < 2; side++) {
      for (int level = 0; level < BOOK_LEVELS; level++) {
        double price = side == 0 ? quote.bid - level * step : quote.ask + level * step;
        sb.append("279=").append(first ? 0 : 1).append(SOH).append("269=").append(side).append(SOH)
            .append("1023=").append(level).append(SOH).append("270=").append(Math.round(price * 10000) / 10000.0).append(SOH)
            .append("271=").append(size(level)).append(SOH);
      }
    }
    session.logLine("Market data book of " + sub.conid + ": " + BOOK_LEVELS + " levels from bid " + Math.round(quote.bid * 1e8) / 1e8
        + ", ask " + Math.round(quote.ask * 1e8) / 1e8);
    session.sendFix(sb.toString());
  }

  /** The size shown at a level of the book (and at the top of the quote): a hundred more each level down. */
  private static int size(int level) {
    return 100 * (level + 1);
  }

  private void sendFrame(LoginServer.ClientSession session, int kind, byte[] payload) throws IOException {
    ByteArrayOutputStream frame = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(frame);
    out.writeByte(kind);
    out.writeInt(payload.length);
    out.write(payload);
    session.sendBytes(frame.toByteArray());
  }
}
