/*
 * Escapes a title's markup characters and wraps it in html tags, so a Swing component renders the
 * title as literal text with line breaks.
 */
package feature.bulletin;

/**
 * Turns a bulletin's title into the HTML that the bulletin bar shows.
 */
public class BulletinFormatter {
    public static String formatText(String title) {
        // A null title gives null, not an empty html body.
        if (title == null) return null;
        StringBuffer sb = new StringBuffer("<html>");
        for (int i = 0; i < title.length(); i++) {
            char c = title.charAt(i);
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                // Example: "a<b" followed by a newline and "c" becomes "<html>a&lt;b<br>c</html>".
                case '\n': sb.append("<br>"); break;
                default: sb.append(c);
            }
        }
        return sb.append("</html>").toString();
    }
}
