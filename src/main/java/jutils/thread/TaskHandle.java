/*
 * An empty class with no fields or methods of its own.
 */
package jutils.thread;

public class TaskHandle {
}
