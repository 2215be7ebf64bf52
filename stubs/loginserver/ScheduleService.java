// Part of the stand-in for the broker's servers (see LoginServer): the exchanges' trading schedules.
// A schedule request (35=U 6040=10040, 207 the exchange) is answered (6040=10041, 207, the XML in
// 212/213) from hours.txt beside it: the exchange's time zone, and for each of its trading days of
// the week (dated 20000102 Sunday .. 20000107 Friday, 20000101 Saturday) its trading hours
// (tradingTime) and liquid hours (session), each an openingTime and closingTime (HHmm). An exchange
// the file does not name is logged and not answered.
package loginserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

class ScheduleService implements FixService {
  static final String REQUEST = "10040";
  static final String ANSWER = "10041";

  /** The lines of hours.txt by exchange, split at their commas. */
  private final Map<String, String[]> hours = new HashMap<String, String[]>();

  ScheduleService(File dir) throws IOException {
    for (String line : Files.readAllLines(new File(dir, "hours.txt").toPath(), StandardCharsets.UTF_8)) {
      String[] f = line.trim().split(",");
      if (!line.startsWith("#") && f.length == 5) {
        hours.put(f[0], f);
      }
    }
  }

  public boolean onMessage(LoginServer.ClientSession session, FixMessage msg) throws IOException {
    if (!"U".equals(msg.get("35")) || !REQUEST.equals(msg.get("6040"))) {
      return false;
    }
    String exchange = msg.get("207");
    String[] f = hours.get(exchange);
    if (f == null) {
      session.logLine("Schedule request for " + exchange + ": no hours of that exchange");
      return true;
    }
    StringBuilder xml = new StringBuilder("<tradingHours><timeZone>" + f[1] + "</timeZone><tradingSchedule>");
    for (char day : f[2].toCharArray()) {
      xml.append("<tradingScheduleDate>").append(20000101 + (day - '0') % 7).append("</tradingScheduleDate>");
      xml.append(range("tradingTime", f[3])).append(range("session", f[4]));
    }
    xml.append("</tradingSchedule></tradingHours>");
    int length = xml.toString().getBytes(StandardCharsets.UTF_8).length;
    session.logLine("Schedule request for " + exchange + ": " + f[1] + ", days " + f[2] + ", trading " + f[3] + ", liquid " + f[4]);
    session.sendFix("35=U" + LoginServer.SOH + "6040=" + ANSWER + LoginServer.SOH + "207=" + exchange + LoginServer.SOH
        + "212=" + length + LoginServer.SOH + "213=" + xml + LoginServer.SOH);
    return true;
  }

  private static String range(String element, String hhmm) {
    String[] ends = hhmm.split("-");
    return "<" + element + "><openingTime>" + ends[0] + "</openingTime><closingTime>" + ends[1] + "</closingTime></" + element + ">";
  }

  public void onClose(LoginServer.ClientSession session) {
  }
}
