package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * The <code>ActionListener</code> that enables the button of a
 * <code>TipProvider</code> while its toggle is not selected.
 */
class ButtonEnableListener implements ActionListener {
    /** The parent instance. */
    final TipProvider provider;
    
    /**
     * The constructor that takes as its only argument a reference to
     * the instance to bind this listener to.
     */
    ButtonEnableListener(final TipProvider provider) {
        this.provider = provider;
    }
    
    /**
     * Enables the button while the toggle is not selected.
     */
    public void actionPerformed(final ActionEvent actionEvent) {
        JButton button = TipProvider.getButton(provider);
        
        boolean selected = TipProvider.getToggle(provider).isSelected();
        // The selection is inverted only while MenuController.flag is clear; otherwise the button
        // follows the toggle directly.
        if (!MenuController.flag) {
            selected = !selected;
        }
        button.setEnabled(selected);
    }
    
}
