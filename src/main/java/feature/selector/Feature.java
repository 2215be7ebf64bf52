package feature.selector;

import java.util.Date;

/**
 * The state of one feature of the catalogue in the running program: whether it is enabled, and
 * whether the user has it active or selected. A change to enabled takes effect on commit.
 */
public class Feature extends jfix.FixData {
    public static final FeatureRule NEWS = FeatureCatalog.News;

    private final FeatureRule rule;
    private FeatureHandler owner;
    private boolean enabled = true;
    private boolean pendingEnabled = true;
    private boolean active;
    private boolean selected;
    private Date expiry;
    private boolean offByUser;

    public Feature(FeatureRule rule) {
        super(null);
        this.rule = rule;
    }

    void setOwner(FeatureHandler owner) {
        this.owner = owner;
    }

    public FeatureRule getRule() {
        return rule;
    }

    public String getKey() {
        return rule.getKey();
    }

    /**
     * The catalogue entry that describes the feature.
     */
    public FeatureRule getInfo() {
        return rule;
    }

    public String getId() {
        return rule.getKey();
    }

    public String getName() {
        return rule.getName();
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Takes effect on commit. A rule's change (a permission, the end of the subscription) ends the
     * user's choice of setEnabledByUser.
     */
    public void setEnabled(boolean enabled) {
        this.pendingEnabled = enabled;
        this.offByUser = false;
    }

    /**
     * The user's choice in the feature tree, at once: the user turns an enabled feature off, and
     * on again only one the user turned off, so a feature a permission or the end of its
     * subscription turned off stays off. False when the choice is refused or changes nothing.
     */
    public boolean setEnabledByUser(boolean on) {
        if (on ? !offByUser : !enabled)
            return false;
        setEnabled(on);
        offByUser = !on;
        commit();
        return true;
    }

    /**
     * Makes the enabled state set last the feature's state, and tells the owner's listeners when
     * it changed.
     */
    public void commit() {
        if (pendingEnabled == enabled) return;
        enabled = pendingEnabled;
        if (owner != null) {
            owner.fireChanged(this);
        }
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Activating a feature the user turned off also enables it (one a permission or the end of its
     * subscription turned off stays off); with commit the change takes effect at once.
     */
    public void setActive(boolean active, boolean commit) {
        this.active = active;
        if (active && offByUser) {
            setEnabled(true);
        }
        if (commit) {
            commit();
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String toString() {
        return getName();
    }

    /**
     * The service the feature is subscribed under, named by the feature's key.
     */
    public String getParameter() {
        return getKey();
    }

    /**
     * Whether the subscription behind the feature is in force: the feature is enabled, or only the
     * user turned it off.
     */
    public boolean isValid() {
        return isEnabled() || offByUser;
    }

    /**
     * The feature's place in the catalogue: the groups from its top-level group down, ending with
     * its own rule, as the longest of FeatureCatalog's paths that ends with it gives it. A path
     * starts with a top-level group (one with an icon); a feature that no path names stands alone.
     */
    public FeatureRule[] getPath() {
        FeatureRule[] found = new FeatureRule[] {rule};
        java.lang.reflect.Field[] fields = FeatureCatalog.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getType() != FeatureRule[].class || !java.lang.reflect.Modifier.isStatic(fields[i].getModifiers()))
                continue;
            FeatureRule[] path;
            try {
                path = (FeatureRule[]) fields[i].get(null);
            } catch (IllegalAccessException e) {
                continue;
            }
            if (path != null && path.length > found.length && path[path.length - 1] == rule
                    && path[0].getIcon() != null)
                found = path.clone();
        }
        return found;
    }

    /**
     * The date the feature's subscription ends; null while it has no end.
     */
    public Date getExpiry() {
        return expiry;
    }

    public void setExpiry(Date expiry) {
        this.expiry = expiry;
    }

    /**
     * The feature may be used without limit: it is enabled and its subscription has no end.
     */
    public boolean isUnlimited() {
        return isEnabled() && expiry == null;
    }

    /** The view the feature shows in, over which its menus open: the program's main window. */
    public trader.common.FrameEntry getView() {
        return new trader.common.FrameEntry(jclient.AppContext.getMainWindow());
    }

    /** Whether the feature's subscription is kept in the subscription manager: a subscription that ends. */
    public boolean usesSubscriptionManager() {
        return expiry != null;
    }
}
