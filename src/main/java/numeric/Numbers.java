/*
 * An empty public class in this package, declaring no members at all.
 */
package numeric;

public class Numbers {
}
