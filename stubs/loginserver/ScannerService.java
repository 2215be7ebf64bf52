// Part of the stand-in for the broker's servers (see LoginServer): the market scanner service. It
// answers the scanner parameters request (35=U 6040=10001) with scanner.xml beside it (6040=10002),
// and each scan subscription (6040=10003) with a ScanResponse (6040=10005): the market's contracts
// of the scan's security type and locations, kept by its filter and ranked by its scan code, from
// the prices and the volume the session's fills made. A continuous scan is sent again when a trade
// changes it; a suspend (10004) stops that until a resume (10006).
package loginserver;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class ScannerService implements FixService, Market.Listener {
  static final String PARAMETERS = "10001";
  static final String PARAMETERS_ANSWER = "10002";
  static final String SUBSCRIBE = "10003";
  static final String SUSPEND = "10004";
  static final String RESULTS = "10005";
  static final String RESUME = "10006";

  /** One scan a client subscribed to. */
  private class Scan {
    LoginServer.ClientSession session;
    String id;
    String secType;
    Set<String> exchanges = new HashSet<String>();
    String scanCode;
    int maxItems;
    boolean snapshot;
    boolean suspended;
    Map<String, String> filter = new LinkedHashMap<String, String>();
    /** conid to the time it entered the scan. */
    Map<Integer, String> since = new HashMap<Integer, String>();
    String lastSent;
  }

  private final Market market;
  private final File parameters;
  private final List<Scan> scans = new ArrayList<Scan>();

  ScannerService(Market market, File dir) {
    this.market = market;
    this.parameters = new File(dir, "scanner.xml");
    market.addListener(this);
  }

  public boolean onMessage(LoginServer.ClientSession session, FixMessage msg) throws IOException {
    String type = msg.get("6040");
    if (!"U".equals(msg.get("35")) || type == null) {
      return false;
    }
    if (PARAMETERS.equals(type)) {
      String xml = new String(Files.readAllBytes(parameters.toPath()), StandardCharsets.UTF_8);
      xml = xml.replaceAll("<!--.*?-->", "").replaceAll(">\\s+<", "><").trim();
      session.logLine("Scanner parameters request: answering " + parameters.getName() + " (" + xml.length() + " characters)");
      sendXml(session, PARAMETERS_ANSWER, xml);
      return true;
    }
    if (!SUBSCRIBE.equals(type) && !SUSPEND.equals(type) && !RESUME.equals(type)) {
      return false;
    }
    Map<String, Object> request = parseRequest(msg.get("213"));
    String id = (String) request.get("id");
    session.logLine("Scanner request " + type + ": " + request);
    if (SUBSCRIBE.equals(type)) {
      subscribe(session, id, request);
      return true;
    }
    Scan scan = find(session, id);
    if (scan == null) {
      session.logLine("Scanner: no scan " + id);
      return true;
    }
    synchronized (this) {
      scan.suspended = SUSPEND.equals(type);
    }
    if (!scan.suspended) {
      send(scan, true);
    }
    return true;
  }

  public void onClose(LoginServer.ClientSession session) {
    synchronized (this) {
      for (Iterator<Scan> it = scans.iterator(); it.hasNext();) {
        if (it.next().session == session) {
          it.remove();
        }
      }
    }
  }

  /** A trade moves prices and volume: each continuous scan whose result changed is sent again. */
  public void onTrade(String account, Market.Contract contract, double quantity, double price) {
    List<Scan> live = new ArrayList<Scan>();
    synchronized (this) {
      for (Scan scan : scans) {
        if (!scan.snapshot && !scan.suspended) {
          live.add(scan);
        }
      }
    }
    for (Scan scan : live) {
      try {
        send(scan, false);
      } catch (IOException e) {
        scan.session.logLine("Scanner: resend failed: " + e);
      }
    }
  }

  private void subscribe(LoginServer.ClientSession session, String id, Map<String, Object> request) throws IOException {
    Scan scan = new Scan();
    scan.session = session;
    scan.id = id;
    scan.secType = request.get("secType") != null ? (String) request.get("secType") : (String) request.get("instrument");
    for (String key : new String[] { "locations", "delayedLocations" }) {
      String locations = (String) request.get(key);
      if (locations != null) {
        for (String code : locations.split("[,;]")) {
          if (code.trim().length() == 0) {
            continue;
          }
          // a leaf location's code ends with the exchange it scans
          scan.exchanges.add(code.substring(code.lastIndexOf('.') + 1).trim());
        }
      }
    }
    scan.scanCode = (String) request.get("scanCode");
    scan.maxItems = request.get("maxItems") != null ? Integer.parseInt((String) request.get("maxItems")) : 50;
    scan.snapshot = "1".equals(request.get("snapshot"));
    if (request.get("filter") != null) {
      scan.filter.putAll((Map<String, String>) request.get("filter"));
    }
    synchronized (this) {
      // a new scan of the same window ("SCANNER:name:n" under "SCANNER:name") replaces its last one
      String window = windowOf(id);
      for (Iterator<Scan> it = scans.iterator(); it.hasNext();) {
        Scan old = it.next();
        if (old.session == session && windowOf(old.id).equals(window)) {
          it.remove();
        }
      }
      if (!scan.snapshot) {
        scans.add(scan);
      }
    }
    send(scan, true);
  }

  private static String windowOf(String id) {
    return id == null || id.lastIndexOf(':') < 0 ? String.valueOf(id) : id.substring(0, id.lastIndexOf(':'));
  }

  private synchronized Scan find(LoginServer.ClientSession session, String id) {
    for (Scan scan : scans) {
      if (scan.session == session && scan.id != null && scan.id.equals(id)) {
        return scan;
      }
    }
    return null;
  }

  /** The scan's value of a contract's quote: what its scan code ranks by and its filters test. */
  static double measure(String name, Market.Quote q) {
    if (name.equals("price")) {
      return q.last;
    }
    if (name.equals("volume")) {
      return q.volume;
    }
    if (name.equals("changePerc")) {
      return q.close == 0 ? 0 : (q.last - q.close) / q.close * 100;
    }
    throw new IllegalArgumentException(name);
  }

  /** What the scan code ranks by, and in which direction (+1 highest first); null when unknown. */
  static Object[] ranking(String scanCode) {
    // Only four scan codes are ranked in this stub, and any other yields an error element in place
    // of results, whereas the real scanner serves many more codes, such as HOT_BY_VOLUME.
    if ("TOP_PERC_GAIN".equals(scanCode)) {
      return new Object[] { "changePerc", 1 };
    }
    if ("TOP_PERC_LOSE".equals(scanCode)) {
      return new Object[] { "changePerc", -1 };
    }
    if ("MOST_ACTIVE".equals(scanCode)) {
      return new Object[] { "volume", 1 };
    }
    if ("TOP_PRICE".equals(scanCode)) {
      return new Object[] { "price", 1 };
    }
    return null;
  }

  /**
   * The scan's result as a ScanResponse; sent when forced or when it differs from the last one sent
   * (the response time aside).
   */
  private void send(Scan scan, boolean always) throws IOException {
    final Object[] rank = ranking(scan.scanCode);
    String time = new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new Date());
    StringBuilder body = new StringBuilder();
    if (rank == null) {
      body.append("<error>Unknown scan code ").append(escape(scan.scanCode)).append("</error>");
    } else {
      final String name = (String) rank[0];
      final int direction = (Integer) rank[1];
      List<Object[]> found = new ArrayList<Object[]>();
      for (Market.Contract c : market.contracts()) {
        Market.Quote q = market.quote(c.conid);
        if (q == null || !c.secType.equals(scan.secType) || !scan.exchanges.contains(c.exchange) || !passes(scan, q, scan.session)) {
          continue;
        }
        double value = measure(name, q);
        // gainers rise, losers fall, the most active traded
        if (!name.equals("price") && value * direction <= 0) {
          continue;
        }
        found.add(new Object[] { c, value });
      }
      Collections.sort(found, new Comparator<Object[]>() {
        public int compare(Object[] a, Object[] b) {
          return direction * Double.compare((Double) b[1], (Double) a[1]);
        }
      });
      body.append("<contracts>");
      synchronized (this) {
        Map<Integer, String> since = new HashMap<Integer, String>();
        for (int i = 0; i < found.size() && i < scan.maxItems; i++) {
          Market.Contract c = (Market.Contract) found.get(i)[0];
          double value = (Double) found.get(i)[1];
          String entered = scan.since.containsKey(c.conid) ? scan.since.get(c.conid) : time;
          since.put(c.conid, entered);
          body.append("<Contract><contractID>").append(c.conid).append("</contractID><rank>").append(i)
              .append("</rank><distance>").append(name.equals("volume") ? String.valueOf((long) value) : String.format(Locale.US, "%.2f", value))
              .append("</distance><inScanTime>").append(entered).append("</inScanTime></Contract>");
        }
        scan.since = since;
      }
      body.append("</contracts>");
    }
    String result = body.toString();
    synchronized (this) {
      if (!always && result.equals(scan.lastSent)) {
        return;
      }
      scan.lastSent = result;
    }
    scan.session.logLine("Scan " + scan.id + " (" + scan.scanCode + ", " + scan.secType + " " + scan.exchanges + ", filter " + scan.filter + "): " + result);
    sendXml(scan.session, RESULTS, "<ScanResponse><windowId>" + escape(scan.id) + "</windowId><responseTime>" + time + "</responseTime>" + result + "</ScanResponse>");
  }

  /** The filter's "<measure>Above" and "<measure>Below" values bound the contract's measure. */
  private static boolean passes(Scan scan, Market.Quote q, LoginServer.ClientSession session) {
    for (Map.Entry<String, String> entry : scan.filter.entrySet()) {
      String key = entry.getKey();
      boolean above = key.endsWith("Above");
      if (!above && !key.endsWith("Below")) {
        continue;
      }
      double bound;
      double value;
      try {
        bound = Double.parseDouble(entry.getValue().trim());
        value = measure(key.substring(0, key.length() - 5), q);
      } catch (IllegalArgumentException e) {
        // Filters on anything other than price, volume or changePerc, such as marketCapAbove, are
        // skipped here with a log line and let every contract through, whereas the real scanner
        // applies them.
        session.logLine("Scanner: filter " + key + "=" + entry.getValue() + " not served, left out");
        continue;
      }
      if (above ? value <= bound : value >= bound) {
        return false;
      }
    }
    return true;
  }

  private void sendXml(LoginServer.ClientSession session, String type, String xml) throws IOException {
    int length = xml.getBytes(StandardCharsets.UTF_8).length;
    session.sendFix("35=U" + LoginServer.SOH + "6040=" + type + LoginServer.SOH + "212=" + length + LoginServer.SOH + "213=" + xml + LoginServer.SOH);
  }

  /**
   * The subscription's fields as the client writes them (an element per field, named by its name
   * attribute); its filter as key to value.
   */
  static Map<String, Object> parseRequest(String xml) throws IOException {
    Map<String, Object> fields = new LinkedHashMap<String, Object>();
    if (xml == null) {
      return fields;
    }
    Element root;
    try {
      root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    } catch (Exception e) {
      throw new IOException("Bad scanner request: " + e);
    }
    for (Element field : children(root)) {
      String name = field.hasAttribute("name") ? field.getAttribute("name") : field.getTagName();
      if (name.equals("filter")) {
        Map<String, String> filter = new LinkedHashMap<String, String>();
        for (Element entry : children(field)) {
          filter.put(entry.getTagName(), entry.getTextContent());
        }
        fields.put(name, filter);
      } else {
        fields.put(name, field.getTextContent().trim());
      }
    }
    return fields;
  }

  private static List<Element> children(Element e) {
    List<Element> list = new ArrayList<Element>();
    NodeList nodes = e.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++) {
      if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
        list.add((Element) nodes.item(i));
      }
    }
    return list;
  }

  private static String escape(String text) {
    return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
}
