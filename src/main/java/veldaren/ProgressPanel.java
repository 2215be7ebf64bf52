/*
 * A panel with a label centered above a progress bar, separated by a spacer. The one-argument
 * constructor makes the bar indeterminate.
 */
package veldaren;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class ProgressPanel extends JPanel {

    /**
     * Exposed so callers can switch modes or set values while the panel is shown.
     */
    private final JProgressBar progressBar = new JProgressBar();

    public JProgressBar getProgressBar() {
        return progressBar;
    }

    public ProgressPanel(String labelText) {
        this(labelText, true);
    }

    public ProgressPanel(String labelText, boolean indeterminate) {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        JLabel messageLabel = new JLabel(labelText);
        JPanel messagePanel = new JPanel();
        messagePanel.setLayout(new BoxLayout(messagePanel, BoxLayout.X_AXIS));
        // Glue on both sides keeps the label centered across the full width.
        messagePanel.add(Box.createHorizontalGlue());
        messagePanel.add(messageLabel);
        messagePanel.add(Box.createHorizontalGlue());
        add(messagePanel);
        progressBar.setIndeterminate(indeterminate);
        add(trader.common.SwingUtils.createSpacer());
        add(progressBar);
        // Runs after all children are added, so the whole tree, including the bar, is made
        // non-opaque.
        trader.common.SwingUtils.setOpaqueTree(this, false);
    }
}
