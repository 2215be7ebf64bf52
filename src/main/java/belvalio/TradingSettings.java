package belvalio;

/**
 * The trading tools' settings; the option tools keep theirs in the option settings.
 */
public class TradingSettings {
    private OptionSettings m_optionSettings;

    public OptionSettings getOptionSettings() {
        if (m_optionSettings == null) {
            m_optionSettings = new OptionSettings();
        }
        return m_optionSettings;
    }
}
