package jfa.profiles;

import java.util.ArrayList;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The account shares of an allocation profile.
 */
public class ListOfAllocations extends ArrayList implements ListOfXmlables, DontObfuscate {
    public Class getItemClass() {
        return Allocation.class;
    }
}
