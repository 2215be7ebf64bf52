/*
 * A plain text document that upper-cases each inserted string before the base class stores it.
 * UpperCaseTextField and ExchangeTextField build it through the package constructor, whose
 * argument is ignored.
 */
package trader.common.quote;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class UpperCaseDocument extends PlainDocument
{
    private UpperCaseDocument() {}


    @Override
    public void insertString( int offset, String str, AttributeSet attributeSet ) throws BadLocationException
    {
        // A null string throws NullPointerException here, before the base class sees it.
        str = str.toUpperCase();
        super.insertString( offset, str, attributeSet );
    }


    // package entry to the private constructor; the argument is not used
    UpperCaseDocument( SecTypeChangeListener unused )
    { this(); }
}
