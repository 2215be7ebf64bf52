/*
 * An empty public interface that declares no methods and no constants.
 */
package talrenex;

public interface LabelProvider {
}
