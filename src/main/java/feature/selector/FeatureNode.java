package feature.selector;

import java.util.Enumeration;

import feature.configure.plugins.generic.GenericConfigNode;

/**
 * A node of the feature tree in the configuration dialog: a group of the catalogue or one
 * feature, with a check state. A group's state follows its children's.
 */
public class FeatureNode extends GenericConfigNode {
    /** The feature, or every feature of the group, is enabled. */
    public static final int ENABLED = 0;
    /** The feature, or every feature of the group, is disabled. */
    public static final int DISABLED = 1;
    /** Some features of the group are enabled, some not. */
    public static final int PARTIAL = 2;

    private final Feature feature;
    private int state;

    public FeatureNode(GenericConfigNode parent, FeatureRule rule) {
        super(parent, rule.getName(), parent != null && parent.isGlobalScope(), rule);
        this.feature = null;
        this.state = ENABLED;
    }

    public FeatureNode(GenericConfigNode parent, Feature feature) {
        super(parent, feature.getName(), parent != null && parent.isGlobalScope(), feature);
        this.feature = feature;
        this.state = feature.isEnabled() ? ENABLED : DISABLED;
    }

    /**
     * The root is found by its rule's key, as the configuration looks it up
     * (GenericConfigNode.SELECTOR_GROUP_NODE).
     */
    public String tagName() {
        return getUserObject() == FeatureCatalog.ROOT ? FeatureCatalog.ROOT.value() : null;
    }

    /** The feature of a leaf, or null for a group. */
    public Feature getFeature() {
        return feature;
    }

    public int getState() {
        return state;
    }

    public void state(int value) {
        this.state = value;
    }

    /** The state as the tree's check box shows it. */
    public TristateCheckBox.State getCheckState() {
        if (state == ENABLED) return TristateCheckBox.State.SELECTED;
        if (state == DISABLED) return TristateCheckBox.State.NOT_SELECTED;
        return TristateCheckBox.State.PARTIAL;
    }

    /**
     * Recomputes this group's state after the given child's changed: enabled or disabled when all
     * children agree, partial otherwise; the parent groups follow.
     */
    public void updateChildState(FeatureNode child) {
        boolean anyEnabled = false;
        boolean anyDisabled = false;
        Enumeration e = children();
        while (e.hasMoreElements()) {
            Object c = e.nextElement();
            if (!(c instanceof FeatureNode)) continue;
            int s = ((FeatureNode) c).getState();
            if (s != DISABLED) anyEnabled = true;
            if (s != ENABLED) anyDisabled = true;
        }
        int newState = anyEnabled && anyDisabled ? PARTIAL : (anyDisabled ? DISABLED : ENABLED);
        if (newState == state) return;
        state = newState;
        if (getParent() instanceof FeatureNode) {
            ((FeatureNode) getParent()).updateChildState(this);
        }
    }

    /**
     * The user's click on the node's box: the feature, or every feature of the group, is turned
     * off while any of them is on, else on again where the user turned it off (Feature.setEnabledByUser).
     * The features tell their listeners (the configuration's SelectionUpdater), which bring the
     * groups above up to date.
     */
    public void toggle() {
        applyEnabled(!anyEnabled());
    }

    private boolean anyEnabled() {
        if (feature != null)
            return feature.isEnabled();
        Enumeration e = children();
        while (e.hasMoreElements()) {
            Object c = e.nextElement();
            if (c instanceof FeatureNode && ((FeatureNode) c).anyEnabled()) return true;
        }
        return false;
    }

    private void applyEnabled(boolean enabled) {
        if (feature != null) {
            int old = state;
            state = enabled ? ENABLED : DISABLED;
            if (!feature.setEnabledByUser(enabled))
                state = old;
            return;
        }
        Enumeration e = children();
        while (e.hasMoreElements()) {
            Object c = e.nextElement();
            if (c instanceof FeatureNode) ((FeatureNode) c).applyEnabled(enabled);
        }
    }
}
