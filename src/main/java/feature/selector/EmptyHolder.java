/*
 * Empty package-private class with no fields or methods.
 */
package feature.selector;

class EmptyHolder {
}
