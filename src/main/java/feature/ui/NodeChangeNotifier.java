/*
 * An interface that declares no members, so implementers need no methods.
 */
package feature.ui;

public interface NodeChangeNotifier {
}
