/*
 * An empty class; ClassificationResponse holds a list of these entries.
 */
package jfix;

public class ClassificationEntry {
}
