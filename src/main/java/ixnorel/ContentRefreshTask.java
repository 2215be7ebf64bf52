/*
 * An empty class with no members, state or behaviour.
 */
package ixnorel;

public class ContentRefreshTask {
}
