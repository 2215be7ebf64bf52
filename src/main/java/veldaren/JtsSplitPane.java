package veldaren;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JSplitPane;

/**
 * A split pane that remembers where its divider was: under its owner's class and its key, the
 * location is saved and restored for the program's session. The title, when given, frames the
 * second component.
 */
public class JtsSplitPane extends JSplitPane {
    private static final Map locations = new HashMap();

    private final String storageKey;
    private final int defaultLocation;
    private String title;

    public JtsSplitPane(Object owner, String key, int orientation, boolean continuousLayout,
                        Component first, Component second, int defaultLocation) {
        super(orientation, continuousLayout, first, second);
        this.storageKey = (owner == null ? "" : owner.getClass().getName()) + "/" + key;
        this.defaultLocation = defaultLocation;
        restore();
    }

    public JtsSplitPane(Object owner, int orientation, Component first, Component second, int defaultLocation) {
        this(owner, null, orientation, true, first, second, defaultLocation);
    }

    public String getStorageKey() {
        return storageKey;
    }

    // ------------------------------------------------------------ saving the divider

    public void save() {
        int location = getDividerLocation();
        if (location >= 0) {
            synchronized (locations) {
                locations.put(storageKey, Integer.valueOf(location));
            }
        }
    }

    public void saveDivider() {
        save();
    }

    public void storeDividerLocation() {
        save();
    }

    public void storeLayout() {
        save();
    }

    public void scrapeSettings() {
        save();
    }

    public void saveSettings() {
        save();
    }

    /**
     * Puts the divider where it was saved; without a saved place, at the default (none when the
     * default is negative).
     */
    public void restore() {
        Integer saved;
        synchronized (locations) {
            saved = (Integer) locations.get(storageKey);
        }
        int location = saved != null ? saved.intValue() : defaultLocation;
        if (location >= 0)
            setDividerLocation(location);
    }

    public void restoreDivider() {
        restore();
    }

    public void restoreDividerLocation() {
        restore();
    }

    public void restoreLayout() {
        restore();
    }

    public void applySettings() {
        restore();
    }

    // ------------------------------------------------------------ title and layout

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        Component second = getRightComponent();
        if (second instanceof JComponent)
            ((JComponent) second).setBorder(title == null ? null : BorderFactory.createTitledBorder(title));
    }

    public void refresh() {
        revalidate();
        repaint();
    }

    public void updateLayout() {
        resetToPreferredSizes();
        restore();
    }
}
