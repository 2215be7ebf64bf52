package feature.configure.plugins.custom;

import belvalio.OrderDefaultLink;

import feature.configure.panels.generic.ConfigPanel;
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

    public OrderDefaultLink getLink() {
        return link;
    }

    /**
     * The settings panel of the node showing the link: the node takes the link as its own first.
     */
    public ConfigPanel getPanel(OrderDefaultLink newLink) {
        attachLink(newLink);
        return getPanel();
    }
}
