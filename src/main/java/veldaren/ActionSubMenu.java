package veldaren;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * A sub menu of actions, in sections under headers.
 */
public class ActionSubMenu extends PopupOwner {
    /** Sections are set apart by a separator before each header. */
    private final boolean separated;

    public ActionSubMenu(Object label) {
        super(label);
        this.separated = false;
    }

    public ActionSubMenu(String title, boolean separated) {
        super(title, false);
        this.separated = separated;
    }

    /**
     * A header line naming the section that follows; the label is text or a tag's text.
     */
    public void addHeader(Object label) {
        if (separated && getItemCount() > 0)
            addSeparator();
        JLabel header = new JLabel(String.valueOf(label));
        header.setFont(header.getFont().deriveFont(Font.BOLD));
        header.setBorder(javax.swing.BorderFactory.createEmptyBorder(2, 6, 2, 6));
        add(header);
    }
}
