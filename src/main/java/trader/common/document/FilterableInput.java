package trader.common.document;

import javax.swing.text.AbstractDocument;

/**
 * A text field whose typing passes an input filter.
 */
public class FilterableInput extends TextInput {
    public FilterableInput(InputFilter filter) {
        ((AbstractDocument) getDocument()).setDocumentFilter(filter);
    }
}
