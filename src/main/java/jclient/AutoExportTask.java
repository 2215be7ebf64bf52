/*
 * Declares a public class in package jclient with no fields, constructors or methods of its own.
 */
package jclient;

public class AutoExportTask {

}
