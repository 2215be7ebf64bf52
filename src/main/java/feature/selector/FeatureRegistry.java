package feature.selector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The features of the program: one Feature per rule of the catalogue, enabled unless the user's
 * permissions or the user turned it off. Also records which feature each action class needs.
 */
public class FeatureRegistry implements FeatureHandler {
    private static final HashMap requiredByClass = new HashMap();

    private final HashMap features = new HashMap();
    private final ArrayList listeners = new ArrayList();
    private final HashMap ruleListeners = new HashMap();

    public static void register(Class type, FeatureRule rule) {
        synchronized (requiredByClass) {
            requiredByClass.put(type, rule);
        }
    }

    /**
     * The feature that the class, or the nearest of its superclasses, was registered with; null
     * when it needs none.
     */
    public static FeatureRule requiredFor(Class type) {
        synchronized (requiredByClass) {
            for (Class c = type; c != null; c = c.getSuperclass()) {
                FeatureRule rule = (FeatureRule) requiredByClass.get(c);
                if (rule != null) return rule;
            }
        }
        return null;
    }

    public synchronized Feature getFeature(FeatureRule rule) {
        Feature feature = (Feature) features.get(rule);
        if (feature == null) {
            feature = new Feature(rule);
            feature.setOwner(this);
            features.put(rule, feature);
        }
        return feature;
    }

    /**
     * The feature known under the name or the key, or null.
     */
    public synchronized Feature getFeature(String key) {
        for (Iterator it = features.values().iterator(); it.hasNext();) {
            Feature feature = (Feature) it.next();
            if (key.equals(feature.getName()) || feature.getKey().equals(key)) return feature;
        }
        return null;
    }

    public boolean isEnabled(FeatureRule rule) {
        if (rule == null || rule == FeatureCatalog.BlankEntry) return true;
        return getFeature(rule).isEnabled();
    }

    public void enable(FeatureRule rule) {
        setFeatureState(rule, isEnabled(rule), true);
    }

    public void disable(FeatureRule rule) {
        setFeatureState(rule, isEnabled(rule), false);
    }

    /**
     * Records a change of the permission or choice behind a feature.
     */
    public void setFeatureState(FeatureRule rule, boolean oldState, boolean newState) {
        // a feature only the user turned off (still valid) is turned off by the rule too
        if (oldState == newState && isEnabled(rule) == newState && getFeature(rule).isValid() == newState) return;
        Feature feature = getFeature(rule);
        feature.setEnabled(newState);
        feature.commit();
    }

    /**
     * Running the handle given back removes the listener again.
     */
    public Runnable addListener(final FeatureListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
        return new Runnable() {
            public void run() {
                removeListener(listener);
            }
        };
    }

    public void addListener(FeatureRule rule, FeatureListener listener) {
        synchronized (listeners) {
            ArrayList list = (ArrayList) ruleListeners.get(rule);
            if (list == null) {
                list = new ArrayList();
                ruleListeners.put(rule, list);
            }
            list.add(listener);
        }
    }

    public void removeListener(FeatureListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
            for (Iterator it = ruleListeners.values().iterator(); it.hasNext();) {
                ((ArrayList) it.next()).remove(listener);
            }
        }
    }

    public void fireChanged(Feature feature) {
        FeatureChangeEvent event = new FeatureChangeEvent(feature, FeatureChangeEvent.EVENT_UPDATE, null);
        Object[] all;
        synchronized (listeners) {
            if (updateDepth > 0) {
                if (!pendingChanges.contains(feature)) pendingChanges.add(feature);
                return;
            }
            ArrayList list = new ArrayList(listeners);
            ArrayList own = (ArrayList) ruleListeners.get(feature.getRule());
            if (own != null) list.addAll(own);
            all = list.toArray();
        }
        for (int i = 0; i < all.length; i++) {
            ((FeatureListener) all[i]).featureChanged(event);
        }
    }

    /**
     * True once any of the features here has been activated.
     */
    public synchronized boolean isActive() {
        for (Iterator it = features.values().iterator(); it.hasNext();) {
            if (((Feature) it.next()).isActive()) return true;
        }
        return false;
    }

    /**
     * Makes the enabled state last set on each feature its state (see Feature.commit), telling
     * the listeners of each that changed.
     */
    public void refresh() {
        Object[] all;
        synchronized (this) {
            all = features.values().toArray();
        }
        for (int i = 0; i < all.length; i++) {
            ((Feature) all[i]).commit();
        }
    }

    /**
     * The rule's feature, whose state tells whether it may be used without limit.
     */
    public Feature getStatus(FeatureRule rule) {
        return getFeature(rule);
    }

    private int updateDepth;
    private final ArrayList pendingChanges = new ArrayList();

    /**
     * Starts a batch of changes: until the matching endUpdate, the listeners are not told of the
     * features that change.
     */
    public void beginUpdate() {
        synchronized (listeners) {
            updateDepth++;
        }
    }

    /**
     * Ends a batch; when the outermost one ends, the listeners are told once of each feature that
     * changed in it.
     */
    public void endUpdate() {
        Object[] changed;
        synchronized (listeners) {
            if (updateDepth > 0) updateDepth--;
            if (updateDepth > 0) return;
            changed = pendingChanges.toArray();
            pendingChanges.clear();
        }
        for (int i = 0; i < changed.length; i++) {
            fireChanged((Feature) changed[i]);
        }
    }

    public void addSelectionListener(final SelectorListener listener) {
        addListener(new FeatureListener() {
            public void featureChanged(FeatureChangeEvent event) {
                listener.selectionChanged(new SelectorEvent());
            }
        });
    }

    public FeatureRegistry getFeatureTree() {
        return this;
    }

    /** Whether the configuration window, whose feature tree selects the features, is showing. */
    public boolean isShowing() {
        feature.configure.ConfigWindow window = jclient.AppContext.getInstance().getConfigurationManager().getFrame();
        return window != null && window.isShowing();
    }

    /** Opens the configuration window at the feature tree's root, over the main window. */
    public void open() {
        feature.configure.ConfigurationManager manager = jclient.AppContext.getInstance().getConfigurationManager();
        manager.openFrame(manager.resolveKey(FeatureCatalog.ROOT.value()), jclient.AppContext.getMainFrame());
    }

    public void toFront() {
        feature.configure.ConfigWindow window = jclient.AppContext.getInstance().getConfigurationManager().getFrame();
        if (window != null)
            window.toFront();
    }
}
