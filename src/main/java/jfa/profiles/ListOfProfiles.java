package jfa.profiles;

import java.util.ArrayList;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The allocation profiles of a financial advisor, looked up by name without regard to case.
 */
public class ListOfProfiles extends ArrayList implements ListOfXmlables, DontObfuscate {
    public Class getItemClass() {
        return AllocationProfile.class;
    }

    public AllocationProfile find(String name) {
        for (int i = 0; i < size(); i++) {
            AllocationProfile profile = (AllocationProfile) get(i);
            if (profile.getName() != null && profile.getName().equalsIgnoreCase(name)) {
                return profile;
            }
        }
        return null;
    }

    public boolean isNameFree(String name) {
        return find(name) == null;
    }
}
