package feature.configure.plugins.custom;

import belvalio.OrderDefault;
import belvalio.OrderDefaultLink;

import feature.configure.order.AttachedOrderPanel;
import feature.configure.order.OrderSettingsPanel;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

public class CustomConfigNode extends GenericConfigNode {
    public static boolean recoveryMode;
    public static boolean flag;

    public CustomConfigNode(GenericConfigNode parentConfigNode) {
        super(parentConfigNode);
    }

    /** The order presets node: the configuration finds it under this tag. */
    @Override
    public String tagName() {
        return ORDER_PRESETS_NODE;
    }

    /** The order preset link this node is showing; null when none. */
    private OrderDefaultLink link;

    /**
     * Takes the link as this node's own, so that saving the link saves this node.
     */
    public void attachLink(OrderDefaultLink newLink) {
        newLink.setOwnerNode(this);
        link = newLink;
    }

    /**
     * Moves from the link being left to the next one, or to none when the next node is no link.
     */
    public void switchLink(OrderDefaultLink oldLink, OrderDefaultLink newLink) {
        if (newLink != null) {
            attachLink(newLink);
        }
        else if (link == oldLink) {
            link = null;
        }
    }

    /**
     * The link shown; until a link is attached, the root of the session's named order defaults.
     */
    public OrderDefaultLink getLink() {
        if (link == null && getClientSession().getOrderDefaultSet() != null) {
            attachLink(getClientSession().getOrderDefaultSet().getRootLink());
        }
        return link;
    }

    /**
     * The settings panel of the node showing the link: the node takes the link as its own first.
     */
    public ConfigPanel getPanel(OrderDefaultLink newLink) {
        attachLink(newLink);
        return getPanel();
    }

    /**
     * The page edits the order default of the link shown: it loads the default into the order
     * settings and saves the settings back to it.
     */
    @Override
    protected ConfigRoot createGraphicNodePanel() {
        final OrderSettingsPanel settings = new OrderSettingsPanel();
        final AttachedOrderPanel attached = new AttachedOrderPanel();
        javax.swing.JPanel page = new javax.swing.JPanel();
        page.setLayout(new javax.swing.BoxLayout(page, javax.swing.BoxLayout.PAGE_AXIS));
        page.add(settings);
        attached.setBorder(trader.common.SwingUtils.createTitledBorder("Attached_orders"));
        page.add(attached);
        return new ConfigRoot(page) {
            public void load() {
                OrderDefault od = getOrderDefault();
                if (od != null) {
                    settings.loadFrom(od, true);
                    attached.loadFrom(od);
                }
            }

            public void save(boolean applyChanges) {
                OrderDefault od = getOrderDefault();
                if (od != null) {
                    settings.saveTo(od);
                    attached.saveToOrder(od);
                }
            }
        };
    }

    private OrderDefault getOrderDefault() {
        OrderDefaultLink shown = getLink();
        return shown == null ? null : shown.getOrderDefault();
    }
}
