package feature.customerpanel;

import java.util.Vector;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The items the customer panel shows, by name, in their order, kept with the settings.
 */
public class ListOfCustomerItem extends Vector implements ListOfXmlables, DontObfuscate {

    public Class getItemClass() {
        return String.class;
    }

    public String getListName() {
        return null;
    }

    /**
     * Drops the blank names and the repeats an older settings file may hold; the first of each
     * name keeps its place.
     */
    public void initialize() {
        for (int i = size() - 1; i >= 0; i--) {
            Object item = get(i);
            if (item == null || item.toString().trim().length() == 0 || indexOf(item) < i)
                remove(i);
        }
    }
}
