package feature.group;

/**
 * A top-level window that can take part in a link group.
 */
public interface GroupableWindow {
    boolean canGroup();
}
