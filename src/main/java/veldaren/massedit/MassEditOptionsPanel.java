/*
 * An empty class with no fields, constructors or methods declared.
 */
package veldaren.massedit;

public class MassEditOptionsPanel {
}
