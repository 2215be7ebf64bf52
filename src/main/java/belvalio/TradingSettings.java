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

    private boolean m_priceSnapEnabled;

    /** Whether a chart's order prices snap to the price points of the plot. */
    public boolean isPriceSnapEnabled() {
        return m_priceSnapEnabled;
    }
}
