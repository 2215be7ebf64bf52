/*
 * Declares an empty public class with no fields or methods.
 */
package veldaren.plaf;

public class FocusHelper
{
}
