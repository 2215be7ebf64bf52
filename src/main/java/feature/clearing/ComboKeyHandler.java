/*
 * Watches the account combo's editor for typing and arrow keys. Its delayed perform step opens the
 * popup once the focused editor holds non-empty text that differs from lastText, recording that
 * text as the new baseline. While the popup is showing, Escape or Enter hides it, and Down or Up
 * moves the entry model's selection, applies the chosen entry to the combo's selection and
 * reselects the table cell. Losing focus commits the typed text unless focus moves to an
 * AccountName.
 */
package feature.clearing;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

import jutils.StringUtils;

/**
 * Key and focus handler for the account combo box: opens the popup when
 * the edited text changes and moves through the entries with the arrow keys.
 */
final class ComboKeyHandler extends veldaren.DelayedAction implements KeyListener, FocusListener {

	private final AccountComboBox combo;
	private boolean suppressed;
	/**
	 * Baseline for change detection, set by perform and captureText; perform opens the popup only
	 * when the editor text differs from it.
	 */
	private String lastText;

	ComboKeyHandler(AccountComboBox combo) {
		this.combo = combo;
	}

	// ── Delayed text check ───────────────────────────────────────────────

	@Override
	public void perform() {
		JTextField textField = combo.getEditorField();
		// Runs some time after the key event, so the field may have lost focus by then.
		if(!textField.hasFocus()) {
			return;
		}
		String currentText = combo.getEditorField().getText();
		if(StringUtils.isNotEmpty(currentText)
				&& !combo.isPopupVisible()
				&& !StringUtils.sameText(currentText, lastText)) {
			lastText = currentText;
			combo.showPopup();
			// Focus goes back to the editor after the popup opens, so typing continues in the
			// field.
			combo.getEditorField().requestFocus();
		}
	}

	// ── FocusListener ────────────────────────────────────────────────────

	@Override
	public void focusGained(FocusEvent e) {
		// no-op
	}

	@Override
	public void focusLost(FocusEvent e) {
		if(!(e.getOppositeComponent() instanceof AccountName)) {
			combo.commitText();
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		// no-op
	}

	@Override
	public void keyTyped(KeyEvent e) {
		// no-op
	}

	// ── Access ───────────────────────────────────────────────────────────

	public void setSuppressed(boolean suppressed) {
		this.suppressed = suppressed;
	}

	public boolean isSuppressed() {
		return suppressed;
	}

	/**
	 * Capture the current text field value for change detection.
	 */
	public void captureText() {
		lastText = combo.getEditorField().getText();
	}

	// ── Key handling ─────────────────────────────────────────────────────

	@Override
	public void keyPressed(KeyEvent e) {
		// Keys are ignored while the popup is hidden.
		if(!combo.isPopupVisible()) {
			return;
		}

		if(e.getKeyCode() == KeyEvent.VK_ESCAPE
				|| e.getKeyCode() == KeyEvent.VK_ENTER) {
			combo.hidePopup();
			return;
		}

		if(e.getKeyCode() == KeyEvent.VK_DOWN) {
			AccountEntry selection = combo.getEntryModel().selectNext();
			if(selection != null) {
				// The adjusting flag stays true while the entry is applied and the cell
				// reselected, and is cleared afterwards.
				combo.getEntryModel().setAdjusting(true);
				ClearingRules.submitClearingOrder(combo.getSelection(), selection);
				// Column 0 of the model's newly selected row is selected so the table follows the
				// selection.
				combo.getTable().selectCell(combo.getTable().getSelectedRow(), 0);
				combo.getEntryModel().setAdjusting(false);
			}
			return;
		}

		if(e.getKeyCode() == KeyEvent.VK_UP) {
			AccountEntry selection = combo.getEntryModel().selectPrevious();
			if(selection != null) {
				combo.getEntryModel().setAdjusting(true);
				ClearingRules.submitClearingOrder(combo.getSelection(), selection);
				combo.getTable().selectCell(combo.getTable().getSelectedRow(), 0);
				combo.getEntryModel().setAdjusting(false);
			}
		}
	}
}
