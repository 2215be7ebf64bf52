package jfa.groups;

import java.util.ArrayList;
import java.util.List;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The account groups of a financial advisor, looked up by name without regard to case.
 */
public class ListOfGroups extends ArrayList implements ListOfXmlables, DontObfuscate {
    public Class getItemClass() {
        return Group.class;
    }

    public Group find(String name) {
        for (int i = 0; i < size(); i++) {
            Group group = (Group) get(i);
            if (group.getName() != null && group.getName().equalsIgnoreCase(name)) {
                return group;
            }
        }
        return null;
    }

    /**
     * The groups in their order.
     */
    public List all() {
        return this;
    }

    public boolean isNameFree(String name) {
        return find(name) == null;
    }
}
