package jutils;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

/**
 * Helpers of the jutils classes: logging, number and text checks, HTML text on components.
 */
public class Util {
    public static void write(String line) {
        StringUtils.log(line);
    }

    public static void logError(Throwable t) {
        StringUtils.logException(t);
    }

    public static void logException(Throwable t) {
        StringUtils.logException(t);
    }

    public static boolean isBlank(String s) {
        return StringUtils.isBlank(s);
    }

    public static boolean isNonFinite(double d) {
        return Double.isNaN(d) || Double.isInfinite(d);
    }

    /**
     * Shows the HTML text on a label, editor pane or text component (over any other component, a
     * window or panel, as a message); with autoResize the component takes the size the text needs.
     */
    public static void setHtmlText(Component c, String html, boolean autoResize) {
        String text = html == null ? "" : html.startsWith("<html>") ? html : "<html>" + html + "</html>";
        if (c instanceof JLabel) {
            ((JLabel) c).setText(text);
        } else if (c instanceof JEditorPane) {
            ((JEditorPane) c).setContentType("text/html");
            ((JEditorPane) c).setText(text);
        } else if (c instanceof JTextComponent) {
            ((JTextComponent) c).setText(html);
        } else if (c != null) {
            // a window or panel holds no text: the text is a message to the user over it
            StringUtils.showMessage(c, text);
            return;
        }
        if (autoResize && c instanceof JComponent) {
            JComponent jc = (JComponent) c;
            jc.setPreferredSize(null);
            Dimension size = jc.getPreferredSize();
            jc.setSize(size);
            jc.revalidate();
        }
    }
}
