/*
 * Declares an empty package-private class with only the implicit default constructor.
 */
package veldaren.plaf;

class EmptyPlafBase
{
}
