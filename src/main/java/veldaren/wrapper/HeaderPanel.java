/*
 * Panel with a BorderLayout and a bold header label at the top; content goes in the center through
 * addCenter.
 */
package veldaren.wrapper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

import trader.common.tag.DescriptionTag;

/** A panel with an in-built header label */
public class HeaderPanel extends JPanel {
    
    private JLabel label = new JLabel();
    public static int counter;
    
    public String getText() { return label.getText(); }
    public void setText(String val) { label.setText(val); }
    
    public void setTagText(DescriptionTag t) { label.setText(t.getDescription()); }

    public HeaderPanel() { this(""); }
    
    public HeaderPanel(String header) {
        this.setText(header);
        // Derives a bold copy of the label's current font rather than choosing a fixed font.
        label.setFont( label.getFont().deriveFont(Font.BOLD) );
        this.setLayout( new BorderLayout() );
        this.add( label, BorderLayout.NORTH);
    }
    
    /**
     * Returns this for chaining; BorderLayout keeps one center component, so a second call
     * replaces the first in the layout.
     */
    public HeaderPanel addCenter(Component center) {
        this.add(center, BorderLayout.CENTER);
        return this;
    }
}
