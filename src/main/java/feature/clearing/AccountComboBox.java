package feature.clearing;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jalrotor.def.AccountSpec;

/**
 * An editable account combo: typing opens a popup table of the account entries, the arrow keys
 * browse it (ComboKeyHandler), and a click on a row or leaving the field commits the choice.
 */
public class AccountComboBox extends JComboBox {
	private final AccountSelection selection = new AccountSelection();
	private final AccountEntryModel entryModel = new AccountEntryModel();
	private final AccountName table = new AccountName(entryModel);
	private final JPopupMenu popup = new JPopupMenu();
	private final ComboKeyHandler keyHandler = new ComboKeyHandler(this);

	public AccountComboBox() {
		setEditable(true);
		popup.setLayout(new BorderLayout());
		popup.setFocusable(false);
		popup.add(new JScrollPane(table), BorderLayout.CENTER);
		JTextField field = getEditorField();
		field.addKeyListener(keyHandler);
		field.addFocusListener(keyHandler);
		field.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				textChanged();
			}

			public void removeUpdate(DocumentEvent e) {
				textChanged();
			}

			public void changedUpdate(DocumentEvent e) {
			}
		});
		entryModel.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// The field shows the row browsed to; the key handler applies its own choice while it
				// marks the model adjusting.
				if (e.getValueIsAdjusting() || entryModel.getSelected() == null)
					return;
				setText(entryModel.getSelected().getLabel());
				if (!entryModel.isAdjusting())
					ClearingRules.submitClearingOrder(selection, entryModel.getSelected());
			}
		});
		table.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				// A click on a row picks it.
				if (entryModel.getSelected() == null)
					return;
				commit(entryModel.getSelected());
				hidePopup();
			}
		});
	}

	/** Typed text is checked after the event in hand, unless the text is being set by the program. */
	private void textChanged() {
		if (!keyHandler.isSuppressed())
			SwingUtilities.invokeLater(keyHandler);
	}

	public void setEntries(java.util.List entries) {
		entryModel.setEntries(entries);
	}

	/** Shows the text without opening the popup for it. */
	public void setText(String text) {
		keyHandler.setSuppressed(true);
		getEditorField().setText(text);
		keyHandler.setSuppressed(false);
		keyHandler.captureText();
	}

	public JTextField getEditorField() {
		return (JTextField) getEditor().getEditorComponent();
	}

	public AccountEntryModel getEntryModel() {
		return entryModel;
	}

	public AccountSelection getSelection() {
		return selection;
	}

	public AccountName getTable() {
		return table;
	}

	public boolean isPopupVisible() {
		return popup.isVisible();
	}

	public void showPopup() {
		if (popup.isVisible() || !isShowing())
			return;
		popup.setPreferredSize(new Dimension(Math.max(getWidth(), 150), Math.min(entryModel.getRowCount(), 8) * table.getRowHeight() + 8));
		popup.show(this, 0, getHeight());
	}

	public void hidePopup() {
		popup.setVisible(false);
	}

	/**
	 * The typed text becomes the committed choice: the entry it names, else an account of that code.
	 */
	public void commitText() {
		String text = getEditorField().getText();
		AccountEntry entry = entryModel.find(text);
		if (entry != null)
			commit(entry);
		else
			selection.apply(text, null, new AccountSpec(text, null), null, null, true);
	}

	private void commit(AccountEntry entry) {
		ClearingRules.submitClearingOrder(selection, entry);
		selection.apply(selection.getLabel(), selection.getKey(), selection.getAccount(), selection.getKind(), selection.getOwner(), true);
		setText(entry.getLabel());
	}
}
