/*
 * A text field whose typed input is upper-cased by the UpperCaseDocument its constructor installs.
 */
package trader.common.quote;

import javax.swing.JTextField;

class UpperCaseTextField extends JTextField
{
    UpperCaseTextField( int length )
    {
        super( length );
        setDocument( new UpperCaseDocument( null ));
    }
}
