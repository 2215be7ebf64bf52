/*
 * An empty public class that carries neither state nor behaviour.
 */
package feature.company;

public class WindowUtil {
}
