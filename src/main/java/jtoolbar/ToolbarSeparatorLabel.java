/*
 * Label drawn as " | " that keeps the toolbar item it stands for, so that item can be found from
 * the label.
 */
package jtoolbar;

import javax.swing.JLabel;

@SuppressWarnings("serial")
public class ToolbarSeparatorLabel extends JLabel {

    private final ToolbarItem item;

    public ToolbarItem getItem() {
        return item;
    }

    public ToolbarSeparatorLabel(ToolbarItem item) {
        super(" | ");
        this.item = item;
    }

}
