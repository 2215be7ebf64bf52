package jtable.basic;

/** Header texts as a header label shows them: a text of several lines becomes html with one line each. */
public class HeaderTextUtil {

    public static String format(String text) {
        if (text == null) {
            return "";
        }
        if (text.indexOf('\n') < 0 || text.startsWith("<html>")) {
            return text;
        }
        StringBuffer buf = new StringBuffer("<html>");
        String[] lines = text.split("\n");
        for (int i = 0; i < lines.length; i++) {
            if (i > 0) {
                buf.append("<br>");
            }
            buf.append(lines[i].trim());
        }
        return buf.append("</html>").toString();
    }
}
