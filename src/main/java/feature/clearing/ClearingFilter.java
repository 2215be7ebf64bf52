package feature.clearing;

import javax.swing.JComboBox;

/**
 * Narrows the clearing choices an order's account cell offers.
 */
public interface ClearingFilter {
    void apply(JComboBox combo);
}
