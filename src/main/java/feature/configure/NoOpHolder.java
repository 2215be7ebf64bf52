/*
 * Declares an empty package-private class with no members or behaviour.
 */
package feature.configure;

class NoOpHolder
{}
