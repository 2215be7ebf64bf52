package jsecdef;

import java.util.ArrayList;
import java.util.List;

/** The components a chooser's filter model puts above its filters (a text box, the column menus). */
public class FilterHolder {
    private final List components = new ArrayList();

    public List getComponents() {
        return components;
    }
}
