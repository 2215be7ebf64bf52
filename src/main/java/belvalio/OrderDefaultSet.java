package belvalio;

/**
 * The named order defaults of the settings, as a tree of links that keys are resolved in.
 */
public class OrderDefaultSet {

    private final OrderDefaultLink m_rootLink;

    /** @param root the stored root node, as Settings.getNamedOrderDefaultRoot() */
    public OrderDefaultSet(OrderDefaultNode root) {
        m_rootLink = new OrderDefaultLink(root);
    }

    public OrderDefaultLink getRootLink() {
        return m_rootLink;
    }
}
