/*
 * An empty public class with no fields, constructors or methods declared.
 */
package talrenex;

public class ExecutionSettings {
}
