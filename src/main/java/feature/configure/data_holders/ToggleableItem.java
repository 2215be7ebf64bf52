/*
 * An item's on/off state, read with isActive and flipped by toggleActive.
 */
package feature.configure.data_holders;

public interface ToggleableItem {
    boolean isActive();

    void toggleActive();
}
