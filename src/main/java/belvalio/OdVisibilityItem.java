package belvalio;

/**
 * Visibility of one field of an order default in the preset editor. A field whose value was
 * changed from the default is shown even when it is not visible by default.
 */
public class OdVisibilityItem {

    private boolean m_visible;
    private boolean m_modified;

    public OdVisibilityItem() {
        this(true);
    }

    public OdVisibilityItem(boolean visible) {
        m_visible = visible;
    }

    public boolean isVisible() {
        return m_visible || m_modified;
    }

    public void setVisible(boolean visible) {
        m_visible = visible;
    }

    public void markModified() {
        m_modified = true;
    }

    /** Same as markModified, as the attached order editor calls it. */
    public void markChanged() {
        markModified();
    }

    OdVisibilityItem copy() {
        OdVisibilityItem item = new OdVisibilityItem(m_visible);
        item.m_modified = m_modified;
        return item;
    }
}
