// Part of the stand-in for the broker's servers (see LoginServer): the historical data service. The
// workstation's historical data connection logs on as its market-data connection does
// (MarketDataService); its queries come as 35=W with their XML in 213 (one <Query> each: id,
// conId, type (what to show), timeFrame (bar size in seconds, 0 for the trades), duration (seconds)
// and endTime (yyyyMMdd HH:mm:ss GMT)). Each is answered (35=W, 212/213) with one result set of the
// bars of bars.txt beside the users file, moved by whole weekdays so that their last day is the newest
// weekday whose session (the last day's first minute bar) has begun by now, times of day kept, none later
// than now (the system property loginserver.now,
// yyyyMMdd-HH:mm:ss GMT, sets another now): daily and one-minute bars, aggregated to the bar size,
// over the duration that ends at the end time or at the last bar before it, with the Open and Close
// of each trading day they cover (a daily bar, or a day's first to last minute). BID and ASK bars are
// the trade bars half the market's spread (prices.txt) lower or higher. A query of the trades
// (ResultSetTick, series Last) gets the prints of its range, at their times: each minute's open,
// high, low and close, and the trades of this run (the market's fills); one of BID_ASK two tick
// result sets, Bid and Ask, the closes half the spread lower and higher. A contract without bars
// gets an empty result set. 35=Z cancels. A bar query marked keepUpToDate (a real-time chart's) first
// gets its ticker id (<ResultSetTickerId>: id, tickerId), then its bars; from then on each trade of
// its contract comes at once on its connection as the 5-second bar that holds it (a binary frame of
// kind 2: the ticker id and the bar's start in seconds, 4 bytes each, the length 40 in a byte, then
// open, high, low and close as doubles and the volume as a long), until 35=Z cancels its query or
// ticker id.
package loginserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class HistoricalDataService implements FixService, Market.Listener {
  private static final char SOH = LoginServer.SOH;
  private static final long MINUTE = 60000L;
  private static final long DAY = 86400000L;
  private static final Pattern QUERY = Pattern.compile("<(Cancel)?Query\\b.*?</(Cancel)?Query>", Pattern.DOTALL);
  private static final Pattern FIELD = Pattern.compile("name=\"(\\w+)\"[^>]*>([^<]*)<");
  /** The server's services: its market data service knows which connections have logged on. */
  private final List<FixService> services;
  private final Market market;
  /** Each contract's daily and one-minute bars, in time order. */
  private final Map<Integer, List<Bar>> daily = new HashMap<Integer, List<Bar>>();
  private final Map<Integer, List<Bar>> minutes = new HashMap<Integer, List<Bar>>();
  /** Each contract's trades of this run, as bars of no length: time, price and size. */
  private final Map<Integer, List<Bar>> prints = new HashMap<Integer, List<Bar>>();
  /** The real-time queries kept up to date: their session, conid, query id and ticker id. */
  private final List<Object[]> live = new ArrayList<Object[]>();
  private int lastTickerId;
  /** The start of the last bar of bars.txt. */
  private long lastDay = Long.MIN_VALUE;
  /** The start of the first minute bar of the last bar's day (its session's open), else of the last bar. */
  private long lastOpen;

  /** A bar from start to end (ms). */
  static class Bar {
    long start;
    long end;
    double open;
    double high;
    double low;
    double close;
    long volume;

    Bar(long start, long end, double open, double high, double low, double close, long volume) {
      this.start = start;
      this.end = end;
      this.open = open;
      this.high = high;
      this.low = low;
      this.close = close;
      this.volume = volume;
    }
  }

  HistoricalDataService(List<FixService> services, Market market, File dir) throws IOException {
    this.services = services;
    this.market = market;
    market.addListener(this);
    File file = new File(dir, "bars.txt");
    if (!file.exists()) {
      return;
    }
    BufferedReader in = new BufferedReader(new FileReader(file));
    try {
      for (String line = in.readLine(); line != null; line = in.readLine()) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) {
          continue;
        }
        String[] f = line.split(",");
        boolean day = "D".equals(f[1]);
        long start = parse(day ? f[2] + "-00:00:00" : f[2] + ":00");
        Map<Integer, List<Bar>> to = day ? daily : minutes;
        Integer conid = Integer.valueOf(f[0]);
        if (!to.containsKey(conid)) {
          to.put(conid, new ArrayList<Bar>());
        }
        to.get(conid).add(new Bar(start, start + (day ? DAY : MINUTE), Double.parseDouble(f[3]), Double.parseDouble(f[4]),
            Double.parseDouble(f[5]), Double.parseDouble(f[6]), Long.parseLong(f[7])));
      }
    } finally {
      in.close();
    }
    for (Map<Integer, List<Bar>> series : java.util.Arrays.asList(daily, minutes)) {
      for (List<Bar> bars : series.values()) {
        lastDay = Math.max(lastDay, bars.get(bars.size() - 1).start);
      }
    }
    lastOpen = lastDay;
    for (List<Bar> bars : minutes.values()) {
      for (Bar bar : bars) {
        if (bar.start - bar.start % DAY == lastDay - lastDay % DAY) {
          lastOpen = Math.min(lastOpen, bar.start);
        }
      }
    }
  }

  /** The weekdays since 1970 to the day of the time (GMT), a Saturday or Sunday counting as its Friday. */
  static int weekday(long time) {
    long days = Math.floorDiv(time, DAY) + 3;
    return (int) (Math.floorDiv(days, 7) * 5 + Math.min(Math.floorMod(days, 7), 4));
  }

  /** The time moved by the weekdays, its time of day kept. */
  static long moved(long time, int weekdays) {
    int day = weekday(time) + weekdays;
    return (Math.floorDiv(day, 5) * 7 + Math.floorMod(day, 5) - 3) * DAY + Math.floorMod(time, DAY);
  }

  /**
   * The bars of the series moved by whole weekdays so that the last day of bars.txt is the newest weekday
   * whose session has begun by now (before its open, the weekday before), times of day kept, none later
   * than now, in their order.
   */
  private List<Bar> upToNow(List<Bar> bars) {
    long now = now();
    int shift = weekday(now - Math.floorMod(lastOpen, DAY)) - weekday(lastDay);
    List<Bar> result = new ArrayList<Bar>();
    for (int i = 0; bars != null && i < bars.size(); i++) {
      Bar bar = bars.get(i);
      long start = moved(bar.start, shift);
      if (start <= now) {
        result.add(new Bar(start, start + bar.end - bar.start, bar.open, bar.high, bar.low, bar.close, bar.volume));
      }
    }
    return result;
  }

  /** Now, or the time (yyyyMMdd-HH:mm:ss GMT) that the system property loginserver.now names. */
  static long now() {
    try {
      return System.getProperty("loginserver.now") == null ? System.currentTimeMillis() : parse(System.getProperty("loginserver.now"));
    } catch (IOException e) {
      return System.currentTimeMillis();
    }
  }

  public boolean onMessage(LoginServer.ClientSession session, FixMessage msg) throws IOException {
    String type = msg.get("35");
    if (!("W".equals(type) || "Z".equals(type)) || msg.get("213") == null ) {
      return false;
    }
    if (!isAuthenticated(session)) {
      session.sendFix("35=3" + SOH + "58=Not logged on" + SOH);
      return true;
    }
    Matcher queries = QUERY.matcher(msg.get("213"));
    while (queries.find()) {
      Map<String, String> query = new LinkedHashMap<String, String>();
      Matcher field = FIELD.matcher(queries.group());
      while (field.find()) {
        query.put(field.group(1), field.group(2));
      }
      if ("Z".equals(type)) {
        session.logLine("History cancel of " + query.get("id"));
        synchronized (this) {
          live.removeIf(q -> q[0] == session && (q[2].equals(query.get("id")) || q[3].toString().equals(query.get("id"))));
        }
      } else {
        answer(session, query);
      }
    }
    return true;
  }

  public synchronized void onClose(LoginServer.ClientSession session) {
    live.removeIf(q -> q[0] == session);
  }

  /** A trade of this run is a print of its contract at its time. */
  public synchronized void onTrade(String account, Market.Contract contract, double quantity, double price) {
    if (contract == null) {
      return;
    }
    if (!prints.containsKey(contract.conid)) {
      prints.put(contract.conid, new ArrayList<Bar>());
    }
    long now = System.currentTimeMillis();
    prints.get(contract.conid).add(new Bar(now, now, price, price, price, price, (long) Math.abs(quantity)));
    for (Object[] q : live) {
      if (contract.conid == (Integer) q[1]) {
        try {
          java.io.ByteArrayOutputStream frame = new java.io.ByteArrayOutputStream();
          java.io.DataOutputStream out = new java.io.DataOutputStream(frame);
          out.writeByte(2);
          out.writeInt(4 + 4 + 1 + 40);
          out.writeInt((Integer) q[3]);
          out.writeInt((int) (now / 5000L * 5));
          out.writeByte(40);
          for (int i = 0; i < 4; i++) {
            out.writeDouble(price);
          }
          out.writeLong((long) Math.abs(quantity));
          ((LoginServer.ClientSession) q[0]).sendBytes(frame.toByteArray());
          ((LoginServer.ClientSession) q[0]).logLine("5-second bar of " + q[2] + " (ticker " + q[3] + "): " + price);
        } catch (IOException e) {
          ((LoginServer.ClientSession) q[0]).logLine("5-second bar not sent: " + e);
        }
      }
    }
  }

  private boolean isAuthenticated(LoginServer.ClientSession session) {
    for (FixService service : services) {
      if (service instanceof MarketDataService && ((MarketDataService) service).isAuthenticated(session)) {
        return true;
      }
    }
    return false;
  }

  /** The query's bars (or trades) as result sets under its id. */
  private void answer(LoginServer.ClientSession session, Map<String, String> query) throws IOException {
    String id = query.get("id");
    int conid = Integer.parseInt(query.get("conId"));
    String what = query.containsKey("type") ? query.get("type") : "TRADES";
    long barSize = Long.parseLong(query.get("timeFrame")) * 1000L;
    long duration = Long.parseLong(query.get("duration")) * 1000L;
    long end;
    try {
      // the end names its second, which the range holds
      end = parse(query.get("endTime")) + 999;
    } catch (IOException e) {
      end = now();
    }
    boolean trades = barSize == 0;
    List<Bar> dayBars = upToNow(daily.get(conid));
    List<Bar> minuteBars = upToNow(minutes.get(conid));
    List<Bar> source = barSize >= DAY ? dayBars : barSize >= MINUTE ? minuteBars : null;
    // the trades of the minutes from the asked end less the duration to the asked end (a tick at the end is the next range's)
    List<Bar> bars = trades ? within(minuteBars, end - 999 - duration, end - 999) : source == null ? new ArrayList<Bar>() : window(source, end, duration);
    if (!trades) {
      bars = aggregate(bars, barSize);
      if ("true".equals(query.get("keepUpToDate"))) {
        int tickerId;
        synchronized (this) {
          tickerId = ++lastTickerId;
          live.add(new Object[] {session, conid, id, tickerId});
        }
        String xml = "<ResultSetTickerId><id>" + id + "</id><tickerId>" + tickerId + "</tickerId></ResultSetTickerId>";
        session.logLine("History query " + id + " kept up to date under ticker id " + tickerId);
        session.sendFix("35=W" + SOH + "212=" + xml.length() + SOH + "213=" + xml + SOH);
      }
    }
    Market.Quote quote = market.quote(conid);
    double half = quote == null ? 0 : (quote.ask - quote.bid) / 2;
    if (trades) {
      if ("BID_ASK".equals(what)) {
        send(session, id, ticks(bars, "Bid", -half, end), false, query, bars.size() + " bids and asks");
        send(session, id, ticks(bars, "Ask", half, end), true, query, "");
      } else {
        List<Bar> printed;
        synchronized (this) {
          printed = within(prints.get(conid), end - 999 - duration, end);
        }
        send(session, id, ticks(bars, "Last", 0, end).replace("</events>", ticks(printed, "Print", 0, end) + "</events>"), true, query,
            4 * bars.size() + printed.size() + " trades");
      }
      return;
    }
    double shift = "BID".equals(what) ? -half : "ASK".equals(what) ? half : 0;
    boolean volume = "TRADES".equals(what) || "VOLUME".equals(what);
    StringBuilder events = new StringBuilder();
    List<Bar> days = barSize >= DAY ? within(dayBars, first(bars), last(bars)) : sessions(source, first(bars), last(bars));
    int day = 0;
    for (Bar bar : bars) {
      // the trading sessions begun by the bar's start open before it; those ended by then close
      for (; day < days.size() && days.get(day).start <= bar.start; day++) {
        events.append("<Open><time>").append(format(days.get(day).start)).append("</time></Open>");
        events.append("<Close><time>").append(format(days.get(day).end)).append("</time></Close>");
      }
      events.append("<Bar><time>").append(format(bar.start)).append("</time><endTime>").append(format(bar.end))
          .append("</endTime><open>").append(price(bar.open + shift)).append("</open><high>").append(price(bar.high + shift))
          .append("</high><low>").append(price(bar.low + shift)).append("</low><close>").append(price(bar.close + shift))
          .append("</close><volume>").append(volume ? bar.volume : 0).append("</volume></Bar>");
    }
    for (; day < days.size(); day++) {
      events.append("<Open><time>").append(format(days.get(day).start)).append("</time></Open>");
      events.append("<Close><time>").append(format(days.get(day).end)).append("</time></Close>");
    }
    send(session, id, "<ResultSet><id>" + id + "</id><eoq>true</eoq><timeZone>GMT</timeZone><data>" + what + "</data><events>"
        + events + "</events></ResultSet>", true, query, bars.size() + " bars");
  }

  private static long first(List<Bar> bars) {
    return bars.isEmpty() ? 0 : bars.get(0).start;
  }

  private static long last(List<Bar> bars) {
    return bars.isEmpty() ? 0 : bars.get(bars.size() - 1).end;
  }

  /** The trading sessions of minute bars from start to end: each day's first minute to its last. */
  static List<Bar> sessions(List<Bar> minutes, long start, long end) {
    List<Bar> days = new ArrayList<Bar>();
    for (Bar bar : within(minutes, start, end)) {
      Bar day = days.isEmpty() ? null : days.get(days.size() - 1);
      if (day == null || bar.start - bar.start % DAY != day.start - day.start % DAY) {
        days.add(new Bar(bar.start, bar.end, 0, 0, 0, 0, 0));
      } else {
        day.end = bar.end;
      }
    }
    return days;
  }

  /** The bars (or prints) that start from start to before end, in their order. */
  static List<Bar> within(List<Bar> source, long start, long end) {
    List<Bar> result = new ArrayList<Bar>();
    for (int i = 0; source != null && i < source.size(); i++) {
      if (source.get(i).start >= start && source.get(i).start < end) {
        result.add(source.get(i));
      }
    }
    return result;
  }

  /**
   * The prints of the minute bars of a series: for Last the open, the high and the low (in the
   * order the bar went) and the close of each minute, a quarter of its volume each; for Bid or Ask
   * the close moved by the shift, 100 at each minute, none from the end on or later than now. Print gives the
   * events of trades themselves.
   */
  private static String ticks(List<Bar> bars, String series, double shift, long end) {
    StringBuilder xml = new StringBuilder();
    for (Bar bar : bars) {
      if ("Print".equals(series)) {
        xml.append("<Tick><time>").append(format(bar.start)).append("</time><price>").append(price(bar.close))
            .append("</price><size>").append(bar.volume).append("</size></Tick>");
        continue;
      }
      boolean last = "Last".equals(series);
      double[] prices = !last ? new double[] {bar.close + shift}
          : bar.close >= bar.open ? new double[] {bar.open, bar.low, bar.high, bar.close} : new double[] {bar.open, bar.high, bar.low, bar.close};
      for (int i = 0; i < prices.length && bar.start + (last ? 15000L * i : 45000L) < Math.min(end, now() + 1); i++) {
        long size = !last ? 100 : i < 3 ? bar.volume / 4 : bar.volume - 3 * (bar.volume / 4);
        xml.append("<Tick><time>").append(format(bar.start + (last ? 15000L * i : 45000L))).append("</time><price>")
            .append(price(prices[i])).append("</price><size>").append(size).append("</size></Tick>");
      }
    }
    if ("Print".equals(series)) {
      return xml.toString();
    }
    return "<ResultSetTick><id>%s</id><eoq>%s</eoq><timeZone>GMT</timeZone><data>" + series + "</data><events>" + xml + "</events></ResultSetTick>";
  }

  /** One result set of the query (the last when eoq), its id and end marker filled in where it has %s. */
  private void send(LoginServer.ClientSession session, String id, String xml, boolean eoq, Map<String, String> query, String what)
      throws IOException {
    xml = xml.replaceFirst("%s", Matcher.quoteReplacement(id)).replaceFirst("%s", String.valueOf(eoq));
    if (!what.isEmpty()) {
      session.logLine("History query " + id + " of " + query.get("conId") + ": " + query.get("type") + ", bars of "
          + query.get("timeFrame") + " s over " + query.get("duration") + " s to " + query.get("endTime") + ": " + what);
    }
    session.sendFix("35=W" + SOH + "212=" + xml.length() + SOH + "213=" + xml + SOH);
  }

  /** The bars of the duration that ends at the end, or at the end of the last bar before it. */
  static List<Bar> window(List<Bar> source, long end, long duration) {
    long last = Long.MIN_VALUE;
    for (Bar bar : source) {
      if (bar.start < end) {
        last = Math.max(last, bar.end);
      }
    }
    long to = Math.min(end, last);
    List<Bar> result = new ArrayList<Bar>();
    for (Bar bar : source) {
      if (bar.start < to && bar.start >= to - duration) {
        result.add(bar);
      }
    }
    return result;
  }

  /**
   * The bars grouped into bars of the size (ms): a week from its Monday, a month (30 days) from its
   * first day, other sizes from the multiples of the size since 1970 (GMT). Each takes its group's
   * first open, last close, highest high, lowest low and total volume.
   */
  static List<Bar> aggregate(List<Bar> bars, long size) {
    List<Bar> result = new ArrayList<Bar>();
    Bar group = null;
    for (Bar bar : bars) {
      long start = groupStart(bar.start, size);
      if (group == null || group.start != start) {
        long end = size == 30 * DAY ? groupEnd(start) : start + size;
        group = new Bar(start, end, bar.open, bar.high, bar.low, bar.close, 0);
        result.add(group);
      }
      group.high = Math.max(group.high, bar.high);
      group.low = Math.min(group.low, bar.low);
      group.close = bar.close;
      group.volume += bar.volume;
    }
    return result;
  }

  private static long groupStart(long time, long size) {
    Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    c.setTimeInMillis(time - time % DAY);
    if (size == 7 * DAY) {
      c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
      return c.getTimeInMillis();
    }
    if (size == 30 * DAY) {
      c.set(Calendar.DAY_OF_MONTH, 1);
      return c.getTimeInMillis();
    }
    return time - time % size;
  }

  private static long groupEnd(long monthStart) {
    Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    c.setTimeInMillis(monthStart);
    c.add(Calendar.MONTH, 1);
    return c.getTimeInMillis();
  }

  private static String price(double value) {
    return String.valueOf(Math.round(value * 10000) / 10000.0);
  }

  private static String format(long time) {
    SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd-HH:mm:ss");
    f.setTimeZone(TimeZone.getTimeZone("GMT"));
    return f.format(time);
  }

  private static long parse(String text) throws IOException {
    SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd-HH:mm:ss");
    f.setTimeZone(TimeZone.getTimeZone("GMT"));
    try {
      return f.parse(text.replace(' ', '-')).getTime();
    } catch (ParseException | NullPointerException e) {
      throw new IOException("Not a time: " + text);
    }
  }
}
