package jutils;

import javax.swing.JTextField;

import trader.common.NumericDocument;

/** Alignment and watermark of the text fields that edit table cells. */
public class CellEditorUtils {
    private static final String WATERMARK_PROPERTY = "watermarkSuffix";

    /** The field aligns its text as its numeric document asks. */
    public static void applyDocumentAlignment(JTextField field, NumericDocument document) {
        field.setHorizontalAlignment(document.getAlignment());
    }

    public static void applyDefaultAlignment(JTextField field) {
        field.setHorizontalAlignment(JTextField.LEADING);
    }

    /**
     * A hint field shows the text of its "watermarkSuffix" client property while it is empty.
     */
    public static void updateWatermark(JTextField field) {
        if (!(field instanceof HintTextField))
            return;
        Object suffix = field.getClientProperty(WATERMARK_PROPERTY);
        ((HintTextField) field).setHint(suffix == null ? "" : suffix.toString(), field.getHorizontalAlignment());
    }

    /** As updateWatermark, with the field aligned as its new numeric document asks. */
    public static void updateWatermark(JTextField field, NumericDocument document) {
        applyDocumentAlignment(field, document);
        updateWatermark(field);
    }
}
