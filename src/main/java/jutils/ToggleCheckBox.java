/*
 * Check box that registers itself as its own action listener and swaps its label between text and
 * alternateText on every action.
 */
package jutils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

public class ToggleCheckBox extends JCheckBox implements ActionListener  {
    
    private String text;
    private String alternateText;
    
    public ToggleCheckBox(String text, String alternateText, boolean isSelected) {
        super(text, isSelected);
        this.text = text;
        this.alternateText = alternateText;
        addActionListener(this);
    }
    
    public void actionPerformed(ActionEvent e) {
        // Any label other than alternateText, including one set from outside, switches to
        // alternateText.
        if (this.getText().equals(alternateText)) {
            this.setText(text);
            return;
        }
        this.setText(alternateText);
    }
}
