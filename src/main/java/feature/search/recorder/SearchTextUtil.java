package feature.search.recorder;

import java.awt.Component;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

public class SearchTextUtil {

    /**
     * The component itself or its nearest enclosing component of the given type; a popup menu
     * is left through the component that opened it. Null when there is none.
     */
    public static Component findComponent(Class type, Component component) {
        Component c = component;
        while (c != null) {
            if (type.isInstance(c)) {
                return c;
            }
            if (c instanceof JPopupMenu) {
                c = ((JPopupMenu) c).getInvoker();
            }
            else {
                c = c.getParent();
            }
        }
        return null;
    }

    /**
     * The window the component is shown in, or null.
     */
    public static Window getWindow(Component component) {
        if (component instanceof Window) {
            return (Window) component;
        }
        return SwingUtilities.getWindowAncestor(component);
    }

    /**
     * The label as a search row shows it: without HTML markup, without a trailing colon, trimmed.
     * Null gives an empty label.
     */
    public static String cleanLabel(String label) {
        if (label == null) {
            return "";
        }
        String text = label.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
        while (text.endsWith(":")) {
            text = text.substring(0, text.length() - 1).trim();
        }
        return text;
    }

    /**
     * The text a component shows: a button's or a label's text, a text field's content, else its
     * tooltip; the text is cleaned as a label is.
     */
    public static String getComponentText(JComponent comp) {
        String text = null;
        if (comp instanceof AbstractButton) {
            text = ((AbstractButton) comp).getText();
        }
        else if (comp instanceof JLabel) {
            text = ((JLabel) comp).getText();
        }
        else if (comp instanceof JTextComponent) {
            text = ((JTextComponent) comp).getText();
        }
        if (text == null || text.trim().length() == 0) {
            text = comp.getToolTipText();
        }
        return cleanLabel(text);
    }

    /**
     * The title of the tab that the component is the page of; empty when its parent is no tabbed
     * pane or holds it on no tab.
     */
    public static String getTabTitle(Component comp) {
        if (!(comp.getParent() instanceof JTabbedPane)) {
            return "";
        }
        JTabbedPane tabs = (JTabbedPane) comp.getParent();
        int index = tabs.indexOfComponent(comp);
        return index < 0 ? "" : cleanLabel(tabs.getTitleAt(index));
    }
}
