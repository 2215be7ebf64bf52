package belvalio;

import java.awt.Component;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTree;

import feature.configure.plugins.generic.GenericConfigNode;

import jutils.StringUtils;

/**
 * A node of the live order default tree: the order default of a stored node and the links of its
 * children. The root holds the security type nodes ("parents"), and each of those holds the
 * named defaults of its type.
 */
public class OrderDefaultLink {

    private final OrderDefault m_orderDefault;
    private final Vector m_children = new Vector();
    private GenericConfigNode m_ownerNode;

    public OrderDefaultLink(OrderDefaultNode node) {
        m_orderDefault = node.getOrderDefault();
        for (Iterator iter = node.getChildren().iterator(); iter.hasNext(); ) {
            m_children.add(new OrderDefaultLink((OrderDefaultNode) iter.next()));
        }
    }

    public OrderDefault getOrderDefault() {
        return m_orderDefault;
    }

    public Vector getChildren() {
        return m_children;
    }

    public boolean hasChildLinks() {
        return !m_children.isEmpty();
    }

    public String getLabel() {
        return m_orderDefault == null ? null : m_orderDefault.getName();
    }

    /**
     * The link of the default named dfltName under the parent node parentName; with an empty
     * parent name, the child of this link named dfltName. Null when there is none.
     */
    public OrderDefaultLink find(String parentName, String dfltName) {
        OrderDefaultLink parent = this;
        if (StringUtils.isNotEmpty(parentName)) {
            parent = findChild(parentName);
            if (parent == null) {
                return null;
            }
        }
        return parent.findChild(dfltName);
    }

    private OrderDefaultLink findChild(String name) {
        for (Iterator iter = m_children.iterator(); iter.hasNext(); ) {
            OrderDefaultLink child = (OrderDefaultLink) iter.next();
            if (StringUtils.isEqual(child.getLabel(), name)) {
                return child;
            }
        }
        return null;
    }

    /** The name a default is shown under: its name, after its parent's name when it has one. */
    public static String getDisplayName(OrderDefault dflt) {
        String name = StringUtils.notNull(dflt.getName());
        return StringUtils.isEmpty(dflt.getParentName()) ? name : dflt.getParentName() + " " + name;
    }

    /** The configuration node that holds this link (the order presets node that attached it). */
    public GenericConfigNode getOwnerNode() {
        return m_ownerNode;
    }

    public void setOwnerNode(GenericConfigNode ownerNode) {
        m_ownerNode = ownerNode;
    }

    /** Shows the link in the configuration tree under its default's display name. */
    public Component decorate(JTree tree, Component component) {
        if (component instanceof JLabel && m_orderDefault != null) {
            ((JLabel) component).setText(getDisplayName(m_orderDefault));
        }
        return component;
    }
}
