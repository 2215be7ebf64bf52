package jxmlable;

import java.util.ArrayList;

/**
 * A list of strings kept in the settings.
 */
public class ListOfStrings extends ArrayList implements ListOfXmlables, DontObfuscate {
    public ListOfStrings() {
    }
}
