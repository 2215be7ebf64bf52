/*
 * An empty class with no fields, constructors or methods declared.
 */
package veldaren.html;

public class HtmlTextArea {
}
