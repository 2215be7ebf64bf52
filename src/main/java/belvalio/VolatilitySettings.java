package belvalio;

import jfix.RefPriceType;
import jfix.TwsEnum;
import jfix.VolType;

/**
 * How volatility is shown and computed: the volatility type (annual or daily), the reference
 * price, and the option pricing choices of the settings pages. The two types are saved by their
 * values, so a loaded file gives back the program's own constants.
 */
public class VolatilitySettings {
    /** The preference name a change of the volatility type is told under. */
    public static final String VOLATILITY_UNITS = "Volatility Units";

    private int m_volType = VolType.DEFAULT.getValue();
    private int m_refPriceType = RefPriceType.MIDPOINT.getValue();
    private boolean m_enabled = true;
    private boolean m_showOptionPricesVolatility;
    private boolean m_priceIndexOptionsUsingFutures;
    private boolean m_continuousUpdate;
    private transient Preferences m_preferences;

    public VolType getVolType() {
        return (VolType) TwsEnum.findByValue(VolType.VALUES, VolType.DEFAULT, m_volType);
    }

    public void setVolType(VolType volType) {
        VolType old = getVolType();
        m_volType = volType.getValue();
        if (m_preferences != null) {
            m_preferences.firePropertyChange(VOLATILITY_UNITS, old, volType);
        }
    }

    /** The preferences whose listeners hear of a change of the volatility units. */
    void setPreferences(Preferences preferences) {
        m_preferences = preferences;
    }

    public RefPriceType getRefPriceType() {
        for (int i = 0; i < RefPriceType.VALUES.length; i++) {
            if (RefPriceType.VALUES[i].getValue() == m_refPriceType) {
                return RefPriceType.VALUES[i];
            }
        }
        return RefPriceType.MIDPOINT;
    }

    public void setRefPriceType(RefPriceType refPriceType) {
        m_refPriceType = refPriceType.getValue();
    }

    /** Whether the user may choose the volatility type. */
    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }

    public boolean isShowOptionPricesVolatility() {
        return m_showOptionPricesVolatility;
    }

    public void setShowOptionPricesVolatility(boolean show) {
        m_showOptionPricesVolatility = show;
    }

    public boolean isPriceIndexOptionsUsingFutures() {
        return m_priceIndexOptionsUsingFutures;
    }

    public void setPriceIndexOptionsUsingFutures(boolean usingFutures) {
        m_priceIndexOptionsUsingFutures = usingFutures;
    }

    public boolean isContinuousUpdate() {
        return m_continuousUpdate;
    }

    public void setContinuousUpdate(boolean continuousUpdate) {
        m_continuousUpdate = continuousUpdate;
    }
}
