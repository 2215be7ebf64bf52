package belvalio;

/**
 * The saved choices of an option trader page: whether the overlay is shown over its activity view.
 */
public class OptionTraderContent extends AbstractContent {
    private boolean m_overlay;

    public boolean isOverlaySelected() {
        return m_overlay;
    }

    public void setOverlay(boolean overlay) {
        m_overlay = overlay;
    }

    /** Whether the page may open the spread trader: the session's combos and spreads feature is on. */
    public boolean isAvailable() {
        return jclient.AppContext.getInstance().getFeatureManager().isEnabled(feature.selector.FeatureCatalog.CombosSpreads);
    }

    private boolean m_allOrders;

    /** Whether the page's orders pane shows every order of its accounts on its contracts, not only those of its chains. */
    public boolean acceptsAllOrders() {
        return m_allOrders;
    }

    public void setAllOrders(boolean allOrders) {
        m_allOrders = allOrders;
    }
}
