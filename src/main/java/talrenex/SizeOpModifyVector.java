/*
 * An empty public class that declares no fields, constructors or methods.
 */
package talrenex;

public class SizeOpModifyVector {
}
