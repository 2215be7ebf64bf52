package trader.configuration.data;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The page of a trading tool's configuration: a top panel with the check box that shows or hides
 * the tool's button panel, and a bottom panel for the tool's further options. Kinds of tools
 * relabel the check box and fill or empty the panels.
 */
public class ConfigurationPanel extends JPanel {
    private final TraderConfig config;
    private final JCheckBox checkBox = new JCheckBox();
    private final JPanel topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JPanel bottomPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

    /** With showOptions false the bottom panel starts hidden. */
    public ConfigurationPanel(TraderConfig config, boolean showOptions) {
        super(new BorderLayout());
        this.config = config;
        checkBox.setOpaque(false);
        checkBox.setSelected(config.isButtonsVisible());
        checkBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ConfigurationPanel.this.config.setButtonsVisible(checkBox.isSelected());
                ConfigurationPanel.this.config.getChangeNotifier().notifyChanged();
            }
        });
        topPanel.add(checkBox);
        bottomPanel.setVisible(showOptions);
        add(topPanel, BorderLayout.NORTH);
        add(bottomPanel, BorderLayout.CENTER);
    }

    public JCheckBox getCheckBox() {
        return checkBox;
    }

    public JPanel getTopPanel() {
        return topPanel;
    }

    public JPanel getBottomPanel() {
        return bottomPanel;
    }
}
