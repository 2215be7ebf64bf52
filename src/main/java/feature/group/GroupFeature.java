package feature.group;

/**
 * The link group feature as the windows that follow it see it: the session's one group selection.
 */
public class GroupFeature {
    public static GroupSelectionSource getInstance() {
        return GroupSelectionSource.get();
    }
}
