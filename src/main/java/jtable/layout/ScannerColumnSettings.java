/*
 * An empty class: it declares no fields or methods of its own.
 */
package jtable.layout;

public class ScannerColumnSettings {
}
