/*
 * Dialog that wraps an AttributeField in an AttributeFieldEditor. Each setter forwards a value, a
 * rule or a document to the field, which it gets back from the installed editor rather than from a
 * stored reference.
 */
package veldaren;

import javax.swing.text.Document;

import feature.oats.dialog.AccountDialog;
import feature.oats.dialog.DialogHost;

import norrivio.components.AttributeField;

import jclient.Order;

import jmarketrules.MarketRule;

import trader.common.TraderException;

public class DialogEditorComponent extends AccountDialog {
	
	public DialogEditorComponent(DialogHost dialog, AttributeField attributeField) {
		super(dialog);
		if (attributeField != null) {
			// The border is removed only for a non-null field; a null field is still passed to the
			// editor.
			attributeField.setBorder(null);
		}
		setEditor(
			new AttributeFieldEditor(attributeField));
	}
	
	public void setEditorValue(MarketRule rule, Order order) {
		getEditorPanel().setValue(rule, order);
	}
	
	public void setEditorValueWithRule(Order order, MarketRule rule) throws TraderException {
		getEditorPanel().setValueWithRule(order, rule);
	}
	
	public void setEditorDocument(Document doc) {
		getEditorPanel().setDocument(doc);
	}
	
	public AttributeField getEditorPanel() {
		// If a different editor is later installed through setEditor, this cast fails with a
		// ClassCastException.
		return (AttributeField)getEditor().getEditorComponent();
	}
}
