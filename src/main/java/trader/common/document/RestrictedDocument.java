package trader.common.document;

import javax.swing.text.PlainDocument;

/** The text document of the order reference combo editor; it keeps the text as typed. */
public class RestrictedDocument extends PlainDocument {
}
