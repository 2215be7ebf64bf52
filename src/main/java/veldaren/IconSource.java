package veldaren;

import javax.swing.Icon;

/**
 * An icon made on demand and kept until its cache is cleared; applying it hands the icon to the
 * component the source belongs to (a DelayedAction does either, later, on the event thread).
 */
public abstract class IconSource {
    private Icon cache;

    /** Makes the icon; called again after the cache was cleared. */
    protected abstract Icon createIcon();

    /** Shows the icon on the source's component. */
    protected abstract void setIcon(Icon icon);

    public Icon getIcon() {
        if (cache == null)
            cache = createIcon();
        return cache;
    }

    static void clearCache(IconSource source) {
        source.cache = null;
    }

    static void applyIcon(IconSource source) {
        source.setIcon(source.getIcon());
    }
}
