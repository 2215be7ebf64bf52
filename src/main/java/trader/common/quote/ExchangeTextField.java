/*
 * An exchange text field whose input is upper-cased by an UpperCaseDocument. It hangs a
 * SelectionActionAdapter on that document and registers a SelectAllFocusListener for focus events.
 */
package trader.common.quote;

import javax.swing.JTextField;
import javax.swing.text.Document;

class ExchangeTextField extends JTextField
{
   final ContractEntryPanel owner;

    ExchangeTextField( ContractEntryPanel owner, int len )
    {
        super(len);
        this.owner = owner;
        // The listener is attached before setDocument, so it is in place from the field's first
        // edit.
        Document doc = new UpperCaseDocument( null );
        doc.addDocumentListener( new SelectionActionAdapter( this ));
        setDocument( doc );
        addFocusListener( new SelectAllFocusListener( this ));
    }
}
