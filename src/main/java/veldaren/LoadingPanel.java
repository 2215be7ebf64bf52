package veldaren;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/** Shown while content loads: the given text in the middle. */
public class LoadingPanel extends JPanel {
    public LoadingPanel(String text) {
        super(new BorderLayout());
        add(new JLabel(text, SwingConstants.CENTER), BorderLayout.CENTER);
    }
}
