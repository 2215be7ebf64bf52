/*
 * A public interface with no methods, nesting one empty public static class.
 */
package scanner;

public interface RecObservable
{
    public static class FrozenRejectType
    {
    }
}
