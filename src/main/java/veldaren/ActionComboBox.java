/*
 * An AccountComboBox that adds nothing of its own.
 */
package veldaren;

public class ActionComboBox extends AccountComboBox {
}
