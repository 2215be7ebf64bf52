package jcolumn;

/**
 * A layout type of its own name with the given primary and secondary column ids.
 */
public class Level2WindowLayoutType extends SimpleLayoutType {
    public Level2WindowLayoutType(String name, int[] primaryIds, int[] secondaryIds) {
        super(name, primaryIds, secondaryIds);
    }
}
