package belvalio;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The saved choices of how the scanner rows show a size: a label per row key, the row keys whose
 * size is hidden, the size value text, whether a size flag is set and whether the size threshold
 * is enabled.
 */
public class SizeSettings {
    private HashMap m_labels = new HashMap();
    private HashSet m_hidden = new HashSet();
    private String m_sizeValue = "";
    private boolean m_sizeFlag;
    private boolean m_thresholdEnabled;

    /** The size label given to the row key; null when none was given. */
    public String getLabel(String key) {
        return (String) m_labels.get(key);
    }

    /** Whether the size of the row key is shown: unless it was hidden. */
    public boolean isVisible(String key) {
        return !m_hidden.contains(key);
    }

    public String getSizeValue() {
        return m_sizeValue;
    }

    public boolean hasSizeFlag() {
        return m_sizeFlag;
    }

    public boolean isThresholdEnabled() {
        return m_thresholdEnabled;
    }
}
