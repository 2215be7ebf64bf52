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
    private TraderConfig config;

    private ConfigPanel() {
        super(new BorderLayout());
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        add(contentPanel, BorderLayout.CENTER);
    }

    public ConfigPanel(BookConfig bookConfig) {
        this();
        this.config = bookConfig;
    }
    public ConfigPanel(ChartWindowConfig config, boolean arg1) {
        this();
    }

    public void load(ConfigData data) {
    }

    /** The subclasses have written their values: the config's observers (an open window) hear of the change. */
    public void save(ConfigData data) throws ActionException {
        if (config != null)
            config.getChangeNotifier().notifyChanged();
    }

    public JPanel getContentPanel() {
        return contentPanel;
    }

    public JPanel getPanel() {
        return contentPanel;
    }
}
