package veldaren;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/** A placeholder panel that shows a description, centred, where a component would stand. */
public class DescriptionPanel extends JPanel {
    private final JLabel label = new JLabel("", SwingConstants.CENTER);

    public DescriptionPanel(String description) {
        super(new BorderLayout());
        add(label, BorderLayout.CENTER);
        setDescription(description);
    }

    public void setDescription(String description) {
        label.setText(description == null ? "" : "<html><div align=\"center\">" + description + "</div></html>");
    }
}
