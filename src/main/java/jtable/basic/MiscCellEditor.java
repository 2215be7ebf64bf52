/*
 * Provides shared cell editors (text fields, a hinted text field, a check box, plain and editable
 * combo boxes) and builds further ones on a document or with a CellUpdater. For a ColumnTableModel
 * table, getTableCellEditorComponent lets an optional updater build the component, lets the model
 * fill it for the model column, adds a line border and aligns numeric text fields as the static
 * alignment settings say. Text field editors start on a single click and get a focus handler that
 * reads caretToEndOnFocus. Stopping or cancelling clears the editor's "nextFocus" client property,
 * and an updater may take over the editing-stopped event.
 */
package jtable.basic;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.text.Document;

import ji18n.Language;

import jutils.CaretFactory;
import jutils.CellEditorUtils;
import jutils.CheckCellEditorField;
import jutils.HintTextField;

import jxmlable.ForQA;

import trader.common.AlignmentSettings;
import trader.common.NumericDocument;

public class MiscCellEditor extends DefaultCellEditor implements ForQA {
    /**
     * Static and shared by all editors; null until alignmentSettings is called, and while null no
     * alignment is applied to numeric text fields.
     */
    private static AlignmentSettings alignmentConfig;
    public static final MiscCellEditor TEXT;

    public static final MiscCellEditor TEXT_CARET;

    public static final MiscCellEditor LANGUAGE_TEXT;

    public static final MiscCellEditor CUSTOM;
    public static final MiscCellEditor CHECK_BOX;
    public static final MiscCellEditor COMBO;
    public static final MiscCellEditor EDITABLE_COMBO;

    /**
     * Set only by the three-argument combo constructor; when present it builds a new editor
     * component for each edited cell and may swallow the editing-stopped event.
     */
    private CellUpdater m_cellUpdater;
    /** A text field editor puts the caret after the text when it gets the focus. */
    private boolean caretToEndOnFocus;

    /**
     * One black one-pixel border put on every editor component handed out for a ColumnTableModel
     * table.
     */
    public static final Border LINE_BORDER;

    public static void alignmentSettings(AlignmentSettings config) {
        alignmentConfig = config;
    }

    /**
     * True only for a text field whose document is a NumericDocument aligned right; any other
     * component gives false.
     */
    private boolean isRightAligned() {
        return (this.getComponent() instanceof JTextField)
                && (((JTextField) this.getComponent()).getDocument() instanceof NumericDocument)
                && ((((NumericDocument) ((JTextField) this.getComponent()).getDocument()).getAlignment()) == SwingConstants.RIGHT);
    }

    static {

        TEXT = new MiscCellEditor(new JTextField());

        // The same factory is handed to the field constructor and also makes the caret installed
        // on it.
        CaretFactory c = new CaretFactory();
        JTextField tf = new JTextField(c, "", 5);
        tf.setCaret(c.createCaret());
        TEXT_CARET = new MiscCellEditor(tf);

        CaretFactory caret = new CaretFactory();
        HintTextField hf = new HintTextField(caret, "", 5);
        hf.setHintEnabled(true);
        // An empty field shows the localized hint, left aligned.
        hf.setHint(Language.get("Enter_value"), SwingConstants.LEFT);
        // keep the blink rate of the original caret after replacing it
        int blink = 0;
        if (hf.getCaret() != null) {
            blink = hf.getCaret().getBlinkRate();
        }

        hf.setCaret(caret.createCaret());

        // A rate of zero, read from the old caret or because there was none, leaves the new
        // caret's own blink rate.
        if (blink > 0) {
            hf.getCaret().setBlinkRate(blink);
        }

        LANGUAGE_TEXT = new MiscCellEditor(hf);

        CUSTOM = new MiscCellEditor(new CheckCellEditorField());
        CHECK_BOX = new MiscCellEditor(new JCheckBox());
        // Neither combo editor has an updater; only EDITABLE_COMBO lets the user type a value.
        COMBO = new MiscCellEditor(new JComboBox(), false);
        EDITABLE_COMBO = new MiscCellEditor(new JComboBox(), true);

        LINE_BORDER = BorderFactory.createLineBorder(Color.BLACK, 1);
    }

    /**
     * The focus handler gets this editor so it can read caretToEndOnFocus through
     * isCaretToEndOnFocus.
     */
    public MiscCellEditor(JTextField textField) {
        super(textField);
        this.getComponent().addFocusListener(new MiscCellEditorFocusHandler(this));
        this.clickCountToStart = 1;
        this.caretToEndOnFocus = true;
    }

    /** A text field editor on the document. */
    public MiscCellEditor(Document document) {
        this(new JTextField(document, "", 0));
    }

    /**
     * Check box and combo editors keep DefaultCellEditor's click count and get no focus handler,
     * and caretToEndOnFocus stays false for them.
     */
    public MiscCellEditor(JCheckBox chk) {
        super(chk);
    }

    public MiscCellEditor(JComboBox chk_box, boolean editable) {
        this(chk_box, editable, null);
    }

    public MiscCellEditor(JComboBox chk_box, boolean editable, CellUpdater update) {
        super(chk_box);
        chk_box.setEditable(editable);
        m_cellUpdater = update;
    }

    /**
     * When the updater reports it handled the stop, listeners are not told, so the table neither
     * takes the value nor removes the editor.
     */
    protected void fireEditingStopped() {
        if ((m_cellUpdater != null) && m_cellUpdater.handleEditingStopped()) {
            return;
        }
        super.fireEditingStopped();
    }

    public void cancelCellEditing() {
        // These editors are shared across cells and tables, so the property is cleared after
        // cancelling to keep it from reaching the next edit.
        JComponent comp = editorComponent;
        super.cancelCellEditing();

        if (comp != null) {
            comp.putClientProperty("nextFocus", null);
        }
    }

    public boolean stopCellEditing() {
        JComponent comp = editorComponent;
        // The property is cleared even when the stop is refused and stopped is false.
        boolean stopped = super.stopCellEditing();
        if (comp != null) {
            comp.putClientProperty("nextFocus", null);
        }
        return stopped;
    }

    /**
     * For a ColumnTableModel the passed value is not used: the model fills the component itself.
     * Other models get DefaultCellEditor's plain behaviour with the value.
     */
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        if (table.getModel() instanceof ColumnTableModel) {
            ColumnTableModel model = (ColumnTableModel) table.getModel();
            if (m_cellUpdater != null) {
                // View columns are converted to model columns, so a moved column still addresses
                // its own cell; e.g. view column 0 showing model column 3 fetches the object at
                // column 3.
                editorComponent = m_cellUpdater.createEditor(model.getCellObject(row,
                        table.convertColumnIndexToModel(column)));
            }

            model.prepareEditor(editorComponent, row, table.convertColumnIndexToModel(column), isSelected);

            editorComponent.setBorder(LINE_BORDER);

            if (editorComponent instanceof JTextField) {
                JTextField field = (JTextField) editorComponent;
                // Alignment is touched only after alignmentSettings was called and only for a
                // NumericDocument; with alignment off the field gets the default alignment instead
                // of its document's.
                if (alignmentConfig != null) {
                    if (field.getDocument() instanceof NumericDocument) {
                        if (alignmentConfig.isAlignmentEnabled()) {
                            CellEditorUtils.applyDocumentAlignment(field,
                                    (NumericDocument) field.getDocument());
                        } else {
                            CellEditorUtils.applyDefaultAlignment(field);
                        }
                    }
                }
            }
            return editorComponent;
        }
        return super.getTableCellEditorComponent(table, value, isSelected, row, column);
    }

    /**
     * Package-level accessor for the focus handler; true only for editors built on a text field.
     */
    static boolean isCaretToEndOnFocus(MiscCellEditor editor) {
        return editor.caretToEndOnFocus;
    }
}
