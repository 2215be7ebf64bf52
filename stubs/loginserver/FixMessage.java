// Part of the stand-in for the broker's servers (see LoginServer): one FIX message as a client sent
// it, its fields in their order, so that repeating groups keep every occurrence.
package loginserver;

import java.util.ArrayList;
import java.util.List;

public class FixMessage {
  private final List<String[]> fields = new ArrayList<String[]>();
  private String body;

  /** Reads "tag=value" fields separated by SOH. */
  public static FixMessage parse(String body) {
    FixMessage msg = new FixMessage();
    msg.body = body;
    for (String field : body.split(String.valueOf(LoginServer.SOH))) {
      int eq = field.indexOf('=');
      if (eq > 0) {
        msg.fields.add(new String[] { field.substring(0, eq), field.substring(eq + 1) });
      }
    }
    return msg;
  }

  /** The first value of the tag, or null. */
  public String get(String tag) {
    for (String[] f : fields) {
      if (f[0].equals(tag)) {
        return f[1];
      }
    }
    return null;
  }

  /** Every value of the tag, in order. */
  public List<String> getAll(String tag) {
    List<String> values = new ArrayList<String>();
    for (String[] f : fields) {
      if (f[0].equals(tag)) {
        values.add(f[1]);
      }
    }
    return values;
  }

  /** The fields in order, each {tag, value}. */
  public List<String[]> fields() {
    return fields;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    for (String[] f : fields) {
      sb.append(f[0]).append('=').append(f[1]).append('|');
    }
    return sb.toString();
  }

  /** The message as it came (a field may hold what is no tag=value, such as an encoded answer). */
  public String body() {
    return body;
  }
}
