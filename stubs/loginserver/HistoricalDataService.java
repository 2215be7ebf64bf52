// Part of the stand-in for the broker's servers (see LoginServer): the historical data service. The
// workstation's historical data connection logs on as its market-data connection does
// (MarketDataService); its queries come as 35=W with their XML in 213 (one <Query> each: id,
// conId, type (what to show), timeFrame (bar size in seconds, 0 for the trades), duration (seconds)
// and endTime (yyyyMMdd HH:mm:ss GMT)). Each is answered (35=W, 212/213) with one result set of the
// bars of bars.txt beside the users file: daily and one-minute bars, aggregated to the bar size,
// over the duration that ends at the end time or at the last bar before it. BID and ASK bars are
// the trade bars half the market's spread (prices.txt) lower or higher; a query of the trades gets
// each minute's close as a print. A contract without bars gets an empty result set. 35=Z cancels.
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

class HistoricalDataService implements FixService {
  private static final char SOH = LoginServer.SOH;
  private static final long MINUTE = 60000L;
  private static final long DAY = 86400000L;
  private static final Pattern QUERY = Pattern.compile("<Query\\b.*?</Query>", Pattern.DOTALL);
  private static final Pattern FIELD = Pattern.compile("name=\"(\\w+)\"[^>]*>([^<]*)<");
  /** The server's services: its market data service knows which connections have logged on. */
  private final List<FixService> services;
  private final Market market;
  /** Each contract's daily and one-minute bars, in time order. */
  private final Map<Integer, List<Bar>> daily = new HashMap<Integer, List<Bar>>();
  private final Map<Integer, List<Bar>> minutes = new HashMap<Integer, List<Bar>>();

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
      } else {
        answer(session, query);
      }
    }
    return true;
  }

  public void onClose(LoginServer.ClientSession session) {
  }

  private boolean isAuthenticated(LoginServer.ClientSession session) {
    for (FixService service : services) {
      if (service instanceof MarketDataService && ((MarketDataService) service).isAuthenticated(session)) {
        return true;
      }
    }
    return false;
  }

  /** The query's bars (or trades) as one result set under its id. */
  private void answer(LoginServer.ClientSession session, Map<String, String> query) throws IOException {
    String id = query.get("id");
    int conid = Integer.parseInt(query.get("conId"));
    String what = query.containsKey("type") ? query.get("type") : "TRADES";
    long barSize = Long.parseLong(query.get("timeFrame")) * 1000L;
    long duration = Long.parseLong(query.get("duration")) * 1000L;
    long end;
    try {
      end = parse(query.get("endTime"));
    } catch (IOException e) {
      end = System.currentTimeMillis();
    }
    boolean trades = barSize == 0;
    List<Bar> source = barSize >= DAY ? daily.get(conid) : barSize >= MINUTE || trades ? minutes.get(conid) : null;
    List<Bar> bars = source == null ? new ArrayList<Bar>() : window(source, end, duration);
    if (!trades) {
      bars = aggregate(bars, barSize);
    }
    Market.Quote quote = market.quote(conid);
    double shift = quote == null ? 0 : "BID".equals(what) ? (quote.bid - quote.ask) / 2 : "ASK".equals(what) ? (quote.ask - quote.bid) / 2 : 0;
    boolean volume = "TRADES".equals(what) || "VOLUME".equals(what);
    StringBuilder xml = new StringBuilder();
    String root = trades ? "ResultSetTick" : "ResultSet";
    xml.append('<').append(root).append("><id>").append(id).append("</id><eoq>true</eoq><timeZone>GMT</timeZone><data>")
        .append(trades ? "Last" : what).append("</data><events>");
    for (Bar bar : bars) {
      if (trades) {
        xml.append("<Tick><time>").append(format(bar.end - 1000L)).append("</time><price>").append(price(bar.close))
            .append("</price><size>").append(bar.volume).append("</size></Tick>");
      } else {
        xml.append("<Bar><time>").append(format(bar.start)).append("</time><endTime>").append(format(bar.end))
            .append("</endTime><open>").append(price(bar.open + shift)).append("</open><high>").append(price(bar.high + shift))
            .append("</high><low>").append(price(bar.low + shift)).append("</low><close>").append(price(bar.close + shift))
            .append("</close><volume>").append(volume ? bar.volume : 0).append("</volume></Bar>");
      }
    }
    xml.append("</events></").append(root).append('>');
    session.logLine("History query " + id + " of " + conid + ": " + what + ", bars of " + barSize / 1000 + " s over "
        + duration / 1000 + " s to " + query.get("endTime") + ": " + bars.size() + (trades ? " trades" : " bars"));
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
