package trader.common.document;

import javax.swing.text.PlainDocument;

/** The text document of an account field's combo editor; it keeps the text as typed. */
public class AccountFieldDocument extends PlainDocument {
}
