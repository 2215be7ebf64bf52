/*
 * An empty class: it holds no state and defines no behaviour of its own.
 */
package jclient;

public class RecordView {
}
