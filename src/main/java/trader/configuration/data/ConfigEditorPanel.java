package trader.configuration.data;

import java.awt.BorderLayout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import trader.action.ActionException;

import feature.company.fundamentals.types.FundamentalsConfig;

/**
 * The editor of a window's settings: its content panel stacks the general panel, the options panel and the
 * buttons panel, which a subclass fills or takes out.
 */
public class ConfigEditorPanel extends JPanel {
    private final JPanel contentPanel = new JPanel();
    private final JPanel generalPanel = new JPanel();
    private final JPanel optionsPanel = new JPanel();
    private final JPanel buttonsPanel = new JPanel();

    public ConfigEditorPanel(FundamentalsConfig config) {
        super(new BorderLayout());
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.add(generalPanel);
        contentPanel.add(optionsPanel);
        contentPanel.add(buttonsPanel);
        add(contentPanel, BorderLayout.CENTER);
    }

    public void loadFrom(ConfigData data) {
    }

    public void saveTo(ConfigData data) throws ActionException {
    }

    public JPanel getContentPanel() {
        return contentPanel;
    }

    public JPanel getGeneralPanel() {
        return generalPanel;
    }

    public JPanel getOptionsPanel() {
        return optionsPanel;
    }

    public JPanel getButtonsPanel() {
        return buttonsPanel;
    }
}
