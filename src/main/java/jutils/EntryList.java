package jutils;

import java.util.ArrayList;

/**
 * Entries of code and shown value.
 */
public class EntryList extends ArrayList<FaceValueField> {
}
