/*
 * An empty class that declares no fields, constructors or methods.
 */
package jxmlable;

public class ListOfFileInfos {
}
