/*
 * Modal dialog that edits a text annotation's text, font name and size, border flag and width, and
 * its text, background and border colors. The constructor resolves the three colors, builds the
 * panels and then loads the annotation's current values into the controls. On OK the text is
 * validated and every control is written back to the annotation. A copy of the annotation with
 * empty text and zero position is then stored as the chart's annotation template. The border check
 * box governs whether the border color editor and the line width box are enabled.
 */
package com.ib.chart.charting.gui;

import com.ib.chart.ChartWindowHost;
import com.ib.chart.settings.gui.BackgroundColorAccessor;
import com.ib.chart.settings.gui.ColorEditor;
import com.ib.chart.settings.gui.ColorEditorGroup;
import com.ib.chart.settings.gui.DefaultColorSettings;
import com.ib.chart.settings.gui.ForegroundColorAccessor;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import chart.settings.AdjustableChartColor;
import chart.settings.ChartColorMgr;

import belvalio.chart.TwsTextAnnotation;

import jutils.MessageBox;
import jutils.OkCancelDialog;
import jutils.StringUtils;

import trader.common.SwingUtils;
import trader.common.document.DocumentFilters;
import trader.common.tag.TagCheckBox;
import trader.common.tag.TagConstants;
import trader.common.tag.TagLabel;

import trader.order.entry.FormRow;

/**
 * Dialog for editing the text, font, border and colors of a text annotation.
 */
public class TextAnnotationDialog extends OkCancelDialog {
    private static final String[] LINE_WIDTHS = new String[] { "1", "2", "3", "4" };
    private static final String[] FONT_SIZES = new String[] { "10", "11", "12", "13", "14", "15", "16", "17", "18",
            "19", "20", "21", "22", "23", "24" };
    private static final int TEXT_ROWS = 5;
    private static final int TEXT_COLUMNS = 30;
    /**
     * Instance fields initialize in declaration order, so this array is filled before fontNameBox
     * below is built from it. Moving it after that field would hand the combo box a null array.
     */
    private final String fontFamilies[] = GraphicsEnvironment.getLocalGraphicsEnvironment()
            .getAvailableFontFamilyNames();
    private static final int MAX_TEXT_LENGTH = 1000;

    // fields
    private final JComboBox fontNameBox = new JComboBox(fontFamilies);
    private final JComboBox fontSizeBox = new JComboBox(FONT_SIZES);
    private final JCheckBox overrideBox = new TagCheckBox(TagConstants.SHOW_BORDER);
    private final JComboBox lineWidthBox = new JComboBox(LINE_WIDTHS);
    private final JTextArea textArea;
    private final TwsTextAnnotation annotation;
    private final ChartWindowHost chart;
    private final ColorEditorGroup colorPanel = new ColorEditorGroup();
    private ColorEditor borderEditor;
    private final AdjustableChartColor backColor;
    private final AdjustableChartColor borderColor;
    private final AdjustableChartColor fontColor;

    public TextAnnotationDialog(ChartWindowHost host, ChartColorMgr mgr, TwsTextAnnotation textAnnotation) {
        super(host.getFrame(), true);
        int mode = MarkerContextMenu.mode;
        // The text area uses a LimitedTextDocument given MAX_TEXT_LENGTH and the default document
        // filters. TEXT_ROWS and TEXT_COLUMNS only set its preferred size of 5 rows by 30 columns.
        this.textArea = new JTextArea(new LimitedTextDocument(this, MAX_TEXT_LENGTH,
                DocumentFilters.DEFAULT, true), null, TEXT_ROWS, TEXT_COLUMNS);
        this.chart = host;
        // colorMgr must be assigned before the color fallbacks below and before buildUi, which
        // reads the manager's background color.
        this.colorMgr = mgr;
        this.annotation = textAnnotation;
        // In mode 0 each color comes from the annotation when it has one and from the color
        // manager otherwise; an annotation with no background color, for example, starts from the
        // manager's background. Outside mode 0 all three colors come from the manager. The editors
        // work on the copy() results, which reach the annotation only in saveToAnnotation.
        if (mode == 0) {
            AdjustableChartColor color = this.annotation.getTextColor() != null ? this.annotation.getTextColor()
                    : this.colorMgr.getTextColor();
            this.fontColor = color.copy();
        } else {
            AdjustableChartColor color = this.colorMgr.getTextColor();
            this.fontColor = color.copy();
        }
        if (mode == 0) {
            AdjustableChartColor color = this.annotation.getBackgroundColor() != null
                    ? this.annotation.getBackgroundColor()
                    : this.colorMgr.getBackgroundColor();
            this.backColor = color.copy();
        } else {
            AdjustableChartColor color = this.colorMgr.getBackgroundColor();
            this.backColor = color.copy();
        }
        if (mode == 0) {
            this.borderColor = this.annotation.getBorderColor() != null ? this.annotation.getBorderColor().copy()
                    : this.colorMgr.getBorderColor().copy();
        } else {
            AdjustableChartColor color = this.colorMgr.getBorderColor();
            this.borderColor = color.copy();
        }
        // buildUi must run before loadFromAnnotation, because loading ends with updateEnabled,
        // which needs the borderEditor created in buildUi.
        this.buildUi();
        this.loadFromAnnotation();
    }

    private void buildUi() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        // font panel
        JPanel fontPanel = new JPanel();
        fontPanel.setLayout(new BoxLayout(fontPanel, BoxLayout.Y_AXIS));
        fontPanel.setBorder(SwingUtils.titledBorder("Font"));

        FormRow fontNamePanel = new FormRow();
        fontNamePanel.add(new TagLabel("Select_Font_Style"));
        fontNamePanel.add(fontNameBox);
        fontNamePanel.add(new TagLabel(TagConstants.FONT_SIZE));
        fontNamePanel.add(fontSizeBox);
        fontPanel.add(fontNamePanel);

        // style panel
        JPanel stylePanel = new JPanel();
        stylePanel.setLayout(new BoxLayout(stylePanel, BoxLayout.Y_AXIS));
        stylePanel.setBorder(SwingUtils.titledBorder(TagConstants.BORDER.getTitle()));

        JPanel overrideRow = new JPanel(new BorderLayout());
        overrideRow.add(overrideBox, BorderLayout.WEST);
        stylePanel.add(overrideRow);
        stylePanel.add(SwingUtils.createSeparator());

        FormRow lineWidthRow = new FormRow();
        lineWidthRow.addRow(TagConstants.LINE_WIDTH, this.lineWidthBox);
        stylePanel.add(lineWidthRow);

        // color panel
        JPanel colorRow = new JPanel();
        colorRow.setLayout(new BoxLayout(colorRow, BoxLayout.Y_AXIS));

        ColorEditor fontColorPanel = new ColorEditor(TagConstants.TEXT.getText(), this.fontColor,
                ForegroundColorAccessor.getInstance(), BackgroundColorAccessor.getInstance(), null, null);
        this.colorPanel.addEditor(fontColorPanel);
        ColorEditor backColorPanel = new ColorEditor(TagConstants.BACKGROUND.getText(), this.backColor,
                DefaultColorSettings.getInstance2(), DefaultColorSettings.getInstance2(),
                this.colorPanel, null);
        this.colorPanel.addEditor(backColorPanel);
        // Kept in a field so that updateEnabled can toggle it together with the border check box.
        this.borderEditor = new ColorEditor(TagConstants.BORDER_COLOR.getText(), this.borderColor,
                ForegroundColorAccessor.getInstance(), BackgroundColorAccessor.getInstance(), null, null);
        this.colorPanel.addEditor(this.borderEditor);
        colorRow.add(this.colorPanel);

        // listeners
        this.overrideBox.addActionListener(new RefreshActionListener(this));

        // text panel
        JPanel textPanel = new JPanel();
        textPanel.setLayout(new BoxLayout(textPanel, BoxLayout.Y_AXIS));
        textPanel.setBorder(SwingUtils.titledBorder(TagConstants.TEXT.getTitle()));
        FormRow textScrollPanel = new FormRow();
        textScrollPanel.addRow(TagConstants.ANNOTATION_TEXT, new JScrollPane(this.textArea));
        textPanel.add(textScrollPanel);

        // The group's primary and secondary colors come from the manager's background, and layout
        // runs only after all three editors are added. The minimum size is pinned to the preferred
        // size so the box layout cannot squeeze the color editors.
        this.colorPanel.setPrimaryColor(this.colorMgr.getBackgroundColor().primaryColor());
        this.colorPanel.setSecondaryColor(this.colorMgr.getBackgroundColor().secondaryColor());
        this.colorPanel.layoutEditors();
        this.colorPanel.setMinimumSize(this.colorPanel.getPreferredSize());

        // assemble
        mainPanel.add(fontPanel);
        mainPanel.add(stylePanel);
        mainPanel.add(colorRow);
        mainPanel.add(textPanel);
        this.setContent((JComponent) mainPanel);
        this.setTitle(TagConstants.TEXT_ANNOTATION.getText());
        this.pack();
        this.positionOnScreen();
        this.textArea.grabFocus();
    }

    private void updateEnabled() {
        // Border color and line width only matter when a border is drawn, so both follow the check
        // box. loadFromAnnotation calls this after setting the box, so the initial state matches
        // the annotation.
        this.borderEditor.setEnabled(this.overrideBox.isSelected());
        this.lineWidthBox.setEnabled(this.overrideBox.isSelected());
    }

    private void loadFromAnnotation() {
        this.textArea.setText(this.annotation.getText());
        JComboBox nameBox = this.fontNameBox;
        TwsTextAnnotation source = this.annotation;
        String fontName;
        // In mode 0 an annotation without a font name selects "Dialog", a Java logical font that
        // appears in the platform's family-name list.
        if (MarkerContextMenu.mode==0) {
            if (source.getFontName() == null) {
                fontName = "Dialog";
            } else {
                source = this.annotation;
                fontName = source.getFontName();
            }
        } else {
            fontName = source.getFontName();
        }
        nameBox.setSelectedItem(fontName);
        // The combo boxes are never made editable, so a value missing from their lists leaves the
        // current selection unchanged. A font size of 9 keeps "10" selected and a line width of 6
        // keeps "1", and saving then writes those values.
        this.fontSizeBox.setSelectedItem(String.valueOf(this.annotation.getFontSize()));
        this.overrideBox.setSelected(this.annotation.hasBorder());
        this.lineWidthBox.setSelectedItem(String.valueOf(this.annotation.getLineWidth()));
        this.updateEnabled();
    }

    private void saveToAnnotation() {
        this.annotation.setText(this.textArea.getText());
        // parseInt cannot fail here, because every entry in FONT_SIZES and LINE_WIDTHS is a digit
        // string and the boxes are not editable.
        this.annotation.setFont((String) this.fontNameBox.getSelectedItem(),
                Integer.parseInt((String) this.fontSizeBox.getSelectedItem()));
        this.annotation.setHasBorder(this.overrideBox.isSelected());
        this.annotation.setLineWidth(Integer.parseInt((String) this.lineWidthBox.getSelectedItem()));
        // The editor group applies its changes before the color objects it edits are assigned to
        // the annotation.
        this.colorPanel.applyChanges();
        this.annotation.setTextColor(this.fontColor);
        this.annotation.setBackgroundColor(this.backColor);
        this.annotation.setBorderColor(this.borderColor);
    }

    private final ChartColorMgr colorMgr;

    private boolean validateAndSave() {
        int mode = MarkerContextMenu.mode;
        // Checks the entered text before anything is saved to the annotation.
        boolean result = StringUtils.isBlank(this.textArea.getText());
        if (mode == 0) {
            if (result) {
                MessageBox.show(this, TagConstants.EMPTY_TEXT);
                this.textArea.grabFocus();
                return false;
            }
            result = true;
        }
        this.saveToAnnotation();
        // store a copy without text and position
        TwsTextAnnotation clear = this.annotation.copy();
        clear.setText("");
        clear.setX(0.0D);
        clear.setY(0.0D);
        this.chart.getChartSettings().setTemplate(clear);
        return result;
    }

    @Override
    public boolean onOk() {
        // The annotation is changed only when validation passes.
        return this.validateAndSave();
    }

    /**
     * Static package-level access to updateEnabled for classes in this package.
     */
    static void refreshEnabled(TextAnnotationDialog dialog) {
        dialog.updateEnabled();
    }
}
