package trader.configuration.gui;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * The header line of a dialog: a text, or a warning shown in red in its place.
 */
public class TitlePanel extends JPanel {
    private final JLabel label;

    public TitlePanel(String text) {
        super(new BorderLayout());
        label = new JLabel(text);
        label.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
        add(label, BorderLayout.CENTER);
    }

    public void showText(String text) {
        label.setForeground(UIManager.getColor("Label.foreground"));
        label.setText(text);
    }

    public void showWarning(String text) {
        label.setForeground(Color.red);
        label.setText(text);
    }

    public void clearText() {
        label.setText("");
    }
}
