/*
 * An empty public class with no fields, constructors or methods declared.
 */
package feature.clearing;

public class SyntheticMarker {
}
