/*
 * Empty package-private class with no fields or methods.
 */
package trader.quotematrix;

class Placeholder {
}
