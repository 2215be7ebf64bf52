package veldaren.html;

import java.awt.Font;
import java.awt.event.MouseListener;

import javax.swing.JEditorPane;
import javax.swing.JTextPane;
import javax.swing.text.html.HTMLEditorKit;

/** Makes the read-only html text panes that show formatted text in panels. */
public class HtmlBuilder {
    private static final HtmlBuilder INSTANCE = new HtmlBuilder();

    public static HtmlBuilder getInstance() {
        return INSTANCE;
    }

    /**
     * A read-only, transparent html pane showing the text in the font (the font applies to the
     * html body), with the mouse listener installed.
     */
    public JTextPane createTextPane(String text, Font font, MouseListener listener) {
        JTextPane pane = new JTextPane();
        pane.setEditorKit(new HTMLEditorKit());
        pane.setEditable(false);
        pane.setOpaque(false);
        pane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
        if (font != null) {
            pane.setFont(font);
        }
        if (listener != null) {
            pane.addMouseListener(listener);
        }
        pane.setText(text);
        return pane;
    }
}
