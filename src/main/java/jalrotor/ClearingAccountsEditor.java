package jalrotor;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import ji18n.Language;

/**
 * Edits the session's clearing accounts: one account code a line; onOk writes the edited codes
 * back into the list it was given.
 */
public class ClearingAccountsEditor extends JPanel {
    private final List accounts;
    private final JTextArea text = new JTextArea(10, 20);

    public ClearingAccountsEditor(List accounts) {
        super(new BorderLayout());
        this.accounts = accounts;
        StringBuffer sb = new StringBuffer();
        for (Iterator i = accounts.iterator(); i.hasNext();) {
            sb.append(i.next()).append('\n');
        }
        text.setText(sb.toString());
        add(new JLabel(Language.get("Clearing_accounts")), BorderLayout.NORTH);
        add(new JScrollPane(text), BorderLayout.CENTER);
    }

    /** Keeps the non-empty lines, trimmed and without repeats, as the clearing accounts. */
    public void onOk() {
        String[] lines = text.getText().split("\n");
        synchronized (accounts) {
            accounts.clear();
            for (int i = 0; i < lines.length; i++) {
                String code = lines[i].trim();
                if (code.length() > 0 && !accounts.contains(code))
                    accounts.add(code);
            }
        }
    }
}
