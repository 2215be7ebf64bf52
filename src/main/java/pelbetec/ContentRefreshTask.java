/*
 * Declares an empty public class ContentRefreshTask with no members.
 */
package pelbetec;

public class ContentRefreshTask {
}
