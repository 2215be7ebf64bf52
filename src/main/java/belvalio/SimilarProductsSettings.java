package belvalio;

/**
 * The saved choices of the similar products scanner: whether a scan without paid data asks for
 * all delayed products.
 */
public class SimilarProductsSettings {
    private boolean m_includeAllDelayed;

    public boolean isIncludeAllDelayed() {
        return m_includeAllDelayed;
    }
}
