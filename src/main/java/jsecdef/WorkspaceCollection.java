/*
 * Defines WorkspaceCollection as a class with no fields or methods.
 */
package jsecdef;

public class WorkspaceCollection {
}
