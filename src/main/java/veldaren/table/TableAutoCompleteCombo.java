/*
 * Adds nothing to AutoCompleteCombo and only gives it a subtype in the table package.
 */
package veldaren.table;

import veldaren.AutoCompleteCombo;

public class TableAutoCompleteCombo extends AutoCompleteCombo {
}
