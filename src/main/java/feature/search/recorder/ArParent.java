package feature.search.recorder;

import java.util.ArrayList;

/**
 * The containers a search row sits in, innermost first.
 */
public class ArParent extends ArrayList {
    public boolean add(Parent parent) {
        return super.add(parent);
    }

    public Parent getParent(int index) {
        return (Parent) get(index);
    }
}
