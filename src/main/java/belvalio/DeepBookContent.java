package belvalio;

import jfix.ConidExchangePair;

/**
 * The saved content of a deep book window: for an undocked copy, its contract and, for a combo,
 * the key of the combo's definition.
 */
public class DeepBookContent extends AbstractContent {
    private ConidExchangePair m_contract;
    private ComboDataKey m_comboKey;

    public void set(ConidExchangePair contract) {
        m_contract = contract;
    }

    public void set(ComboDataKey comboKey) {
        m_comboKey = comboKey;
    }

    /** Forgets the saved contract and combo key, and the saved configurations. */
    public void clear() {
        super.clear();
        m_contract = null;
        m_comboKey = null;
    }

    public boolean isEmpty() {
        return super.isEmpty() && m_contract == null && m_comboKey == null;
    }
}
