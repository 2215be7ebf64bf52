package jclient;

import javax.swing.JLabel;

/**
 * A label showing a contract's display text (TextUpdater sets it); it keeps the text it last showed
 * and tells its property listeners of each change under "EC".
 */
public class ContractLabel extends JLabel {
    private Contract2 contract;
    private String storedText;

    static Contract2 contractOf(ContractLabel label) {
        return label.contract;
    }

    static void storeText(ContractLabel label, String text) {
        label.storedText = text;
    }

    static void notifyChange(ContractLabel label, String property, Object oldValue, Object newValue) {
        label.firePropertyChange(property, oldValue, newValue);
    }
}
