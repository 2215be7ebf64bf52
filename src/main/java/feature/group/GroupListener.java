package feature.group;

/**
 * Follows the link group of a window; a listener that follows nothing of it keeps the default.
 */
public interface GroupListener {
    default void onGroupChanged(GroupEvent e) {
    }
}
