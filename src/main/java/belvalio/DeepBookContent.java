package belvalio;

import jfix.ConidExchangePair;

/**
 * The saved content of a deep book window: for an undocked copy, its contract and, for a combo,
 * the key of the combo's definition.
 */
public class DeepBookContent extends AbstractContent {
    private ComboDataKey m_comboKey;
    private boolean m_groupSettings;

    /** The contract is kept as the content's pair, which a restored window reads (getPair). */
    public void set(ConidExchangePair contract) {
        setPair(contract);
    }

    public void set(ComboDataKey comboKey) {
        m_comboKey = comboKey;
    }

    /** The window group's setting: whether its contract toolbar takes input. */
    public void set(boolean groupSettings) {
        m_groupSettings = groupSettings;
    }

    /** Forgets the saved contract and combo key, and the saved configurations. */
    public void clear() {
        super.clear();
        setPair(null);
        m_comboKey = null;
        m_groupSettings = false;
    }

    public boolean isEmpty() {
        return super.isEmpty() && getPair() == null && m_comboKey == null;
    }
}
