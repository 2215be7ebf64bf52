// Part of the stand-in for the broker's servers (see LoginServer): a small news feed over HTTP, for
// the workstation's web news (the feeds of Settings > Global Configuration > Information Tools >
// News_Configuration). GET /news is an RSS 2.0 feed of the items of news.txt beside the users file,
// newest first; /news?symbol=IBM lists only the items that name the symbol (a pair such as EUR.USD is
// named by its symbol, the base currency EUR, as the client asks for it). Each item links to its
// story page, /news/story?id=<n>, served here too. The file is read again at each request.
package loginserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Serves news over the JDK HttpServer, and each request rereads news.txt through read(). read()
 * numbers every line from 1, so blank, # and unparsable lines keep their numbers and story ids
 * stay fixed; it then sorts the items newest first. handle answers /news/story?id=n with an HTML
 * page, or 404 when no item has that id. Any other path under the /news context gets an RSS 2.0
 * list, filtered by names(symbol), which matches a listed symbol exactly or as the part before a
 * dot, ignoring case (IBM matches IBM.X).
 */
class NewsFeed {
  private final LoginServer server;
  private final File file;
  private final HttpServer http;

  /** One line of news.txt: date (yyyy-MM-dd HH:mm, UTC),symbols (separated by blanks),title. */
  static class Item {
    final int id;
    final Date date;
    final List<String> symbols;
    final String title;

    Item(int id, Date date, List<String> symbols, String title) {
      this.id = id;
      this.date = date;
      this.symbols = symbols;
      this.title = title;
    }

    boolean names(String symbol) {
      for (String s : symbols) {
        if (s.equalsIgnoreCase(symbol) || s.toUpperCase(Locale.ROOT).startsWith(symbol.toUpperCase(Locale.ROOT) + ".")) {
          return true;
        }
      }
      return false;
    }
  }

  NewsFeed(LoginServer server, File dir, int port) throws IOException {
    this.server = server;
    this.file = new File(dir, "news.txt");
    http = HttpServer.create(new InetSocketAddress(port), 0);
    http.createContext("/news", this::handle);
    http.start();
  }

  int getPort() {
    return http.getAddress().getPort();
  }

  void close() {
    http.stop(0);
  }

  List<Item> read() throws IOException {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    List<Item> items = new ArrayList<Item>();
    int id = 0;
    for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
      id++;
      if (line.trim().isEmpty() || line.startsWith("#")) {
        continue;
      }
      String[] f = line.split(",", 3);
      try {
        items.add(new Item(id, format.parse(f[0].trim()), Arrays.asList(f[1].trim().split("\\s+")), f[2].trim()));
      } catch (ParseException | ArrayIndexOutOfBoundsException e) {
        server.log(0, "News feed: line " + id + " of " + file + " skipped: " + line);
      }
    }
    Collections.sort(items, (a, b) -> b.date.compareTo(a.date));
    return items;
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    String symbol = parameter(exchange, "symbol");
    String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/news";
    List<Item> items = read();
    String body;
    String type;
    if (path.equals("/news/story")) {
      Item item = null;
      for (Item i : items) {
        if (String.valueOf(i.id).equals(parameter(exchange, "id"))) {
          item = i;
        }
      }
      if (item == null) {
        server.log(0, "News feed: " + exchange.getRequestURI() + " -> no such story");
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
        return;
      }
      type = "text/html; charset=UTF-8";
      body = "<html><head><title>" + escape(item.title) + "</title></head><body><h3>" + escape(item.title)
          + "</h3><p>" + rfc822(item.date) + "</p><p>" + escape(String.join(" ", item.symbols)) + "</p></body></html>";
      server.log(0, "News feed: " + exchange.getRequestURI() + " -> story " + item.id);
    } else {
      StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>"
          + "<title>Stand-in news</title><link>" + escape(base) + "</link><description>News of the stand-in market</description>\n");
      int count = 0;
      for (Item item : items) {
        if (symbol != null && !item.names(symbol)) {
          continue;
        }
        count++;
        xml.append("<item><title>").append(escape(item.title)).append("</title><link>")
            .append(escape(base + "/story?id=" + item.id)).append("</link><guid>").append(escape(base + "/story?id=" + item.id))
            .append("</guid><pubDate>").append(rfc822(item.date)).append("</pubDate><description>")
            .append(escape(String.join(" ", item.symbols))).append("</description>");
        for (String s : item.symbols) {
          xml.append("<category>").append(escape(s)).append("</category>");
        }
        xml.append("</item>\n");
      }
      xml.append("</channel></rss>\n");
      type = "application/rss+xml; charset=UTF-8";
      body = xml.toString();
      server.log(0, "News feed: " + exchange.getRequestURI() + " -> " + count + " items");
    }
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static String parameter(HttpExchange exchange, String name) {
    String query = exchange.getRequestURI().getRawQuery();
    if (query == null) {
      return null;
    }
    for (String pair : query.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0 && pair.substring(0, eq).equals(name)) {
        return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
      }
    }
    return null;
  }

  private static String rfc822(Date date) {
    SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
    format.setTimeZone(TimeZone.getTimeZone("GMT"));
    return format.format(date);
  }

  private static String escape(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
