package feature.blotter;

import javax.swing.JMenuItem;

/**
 * Creates the popup items that open a layout's column settings.
 */
public class MenuItemFactory {
    /**
     * An item showing the label and named after the layout it configures.
     */
    public static JMenuItem create(String label, String name) {
        JMenuItem item = new JMenuItem(label);
        item.setName(name);
        return item;
    }
}
