/*
 * Keeps a line of editor text that setEditorText stores and getEditorText hands back; the
 * constructor and the quote, contract and display methods have empty bodies, so calling them
 * changes no state.
 */
package jclient;

import javax.swing.JComponent;
import trader.configuration.data.QuoteElement;

public class ContractComboPanel {
    public ContractComboPanel(Object arg0, Object arg1) {
    }

    private JComponent combo;
    private String editorText;

    public void setContract(QuoteProvider provider, Contract2 ct) {}

    protected void onQuoteUpdated() {}

    protected void reloadQuotes() {}

    public void showComponent(JComponent comp, boolean focus) {}

    protected void onQuoteSelected(QuoteElement qe) {}

    protected void onQuoteTextEntered(String s) {}

    /**
     * No code in this class assigns combo, so this returns null.
     */
    public JComponent getCombo() {
        return combo;
    }

    public String getEditorText() {
        return editorText;
    }

    public void setEditorText(String editorText) {
        this.editorText = editorText;
    }
}
