package jfa.groups;

import java.util.ArrayList;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The account codes of a group, kept in the settings.
 */
public class ListOfAccts extends ArrayList implements ListOfXmlables, DontObfuscate {
    public Class getItemClass() {
        return String.class;
    }
}
