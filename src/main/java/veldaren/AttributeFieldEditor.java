/*
 * Lets a combo box edit in an attribute field: items go in as their text, and the field's text
 * comes back as the item.
 */
package veldaren;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;

import norrivio.components.AttributeField;

/** A combo box editor that edits the combo's value in an attribute field. */
public class AttributeFieldEditor implements ComboBoxEditor {
	private final AttributeField field;

	public AttributeFieldEditor(AttributeField field) {
		this.field = field;
	}

	public Component getEditorComponent() {
		return field;
	}

	public void setItem(Object item) {
		// A null item clears the field instead of showing the word null.
		field.setText(item == null ? "" : item.toString());
	}

	public Object getItem() {
		return field.getText();
	}

	public void selectAll() {
		field.selectAll();
		// Focus moves to the field so the selected text can be typed over.
		field.requestFocusInWindow();
	}

	public void addActionListener(ActionListener l) {
		field.addActionListener(l);
	}

	public void removeActionListener(ActionListener l) {
		field.removeActionListener(l);
	}
}
