/*
 * An empty class with no state or behaviour of its own.
 */
package feature.optionhedger;

public class EditableRow {
}
