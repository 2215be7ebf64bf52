package trader.configuration.data;

import java.awt.BorderLayout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import trader.action.ActionException;

import chart.settings.ChartWindowConfig;
import lannovio.BookConfig;

/**
 * A configuration page's panel: the subclasses add their fields to the content panel.
 */
public class ConfigPanel extends JPanel {
    private final JPanel contentPanel = new JPanel();

    private ConfigPanel() {
        super(new BorderLayout());
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        add(contentPanel, BorderLayout.CENTER);
    }

    public ConfigPanel(BookConfig bookConfig) {
        this();
    }
    public ConfigPanel(ChartWindowConfig config, boolean arg1) {
        this();
    }

    public void load(ConfigData data) {
    }

    public void save(ConfigData data) throws ActionException {
    }

    public JPanel getContentPanel() {
        return contentPanel;
    }

    public JPanel getPanel() {
        return contentPanel;
    }
}
