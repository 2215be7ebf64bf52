/*
 * Swing panel for exporting executions: radio buttons choose default, extended or custom export, a
 * check box includes a header, one combo picks the symbol type and an editable combo the field
 * separator. loadSettings copies an IExportSettings into the controls and saveSettings copies them
 * back. The radios share one OrderProcessor listener and the column manager is observed through a
 * ColumnObserver. The static hooks modeChanged, columnsChanged and customize take the panel as
 * argument: they set the Customize button's enabled state, rebuild its tooltip from the manager's
 * display columns, and run the column reorder dialog.
 */
package talrenex;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.util.Observer;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jclient.action.ExportAction;

import jcolumn.ReorderOptions;
import jcolumn.ReorderPanel;

import ji18n.Language;

import belvalio.ExportType;
import belvalio.IExportSettings;

import veldaren.plaf.RowBuilder;

import trader.action.SimpleAction;
import trader.common.SwingUtils;
import trader.common.tag.DescriptionTag;
import trader.common.tag.TagCheckBox;
import trader.common.tag.TagComponent;
import trader.common.tag.TagConstants;
import trader.common.tag.TagRadioButton;

/**
 * Settings and visual organization of export
 * settings for export dialog.  This panel
 * is valid only for executions table.
 */
public class ExportSettingsPanel extends JPanel
{

    /**
     * Holds the three symbol-type choices and converts the selection to and from the UNDERLYING,
     * LOCAL_SYMBOL and BOTH codes that settings store.
     */
    private final SymbolTypeModel typeModel;
    private final JComboBox typeBox;

    private final TagComponent
        symbolTypeLabel,
        separatorLabel;
    
    private final TagCheckBox headerBox;
    private final DescriptionTag description;

    private final JPanel contentPanel;

    /**
     * Symbol-type codes carried by the combo's choices; reset selects UNDERLYING.
     */
    public static final int UNDERLYING = 100;
    public static final int LOCAL_SYMBOL = 200;
    public static final int BOTH = 300;

    /**
     * Mutually exclusive through a ButtonGroup; only customRadio being selected enables
     * customizeButton.
     */
    private final TagRadioButton
        defaultRadio,
        extendedRadio,
        customRadio;

    private final JButton customizeButton;
    private final ExecTableColumnMgr columnMgr;
    /**
     * May be null, as with the two-argument constructor; initTooltips then lists the default
     * columns directly instead of asking the action.
     */
    private final ExportAction exportAction;
    private final JComboBox separatorBox;

    private final Observer observer =
        new ColumnObserver(this);

    public JPanel getPanel()
    {
        return contentPanel;
    }

    public TagComponent getUnderlyingBox()
    {
        return symbolTypeLabel;
    }

    public TagComponent getLocalBox()
    {
        return separatorLabel;
    }
    
    public JComboBox getSeparatorBox()
    {
        return separatorBox;
    }

    public ExportSettingsPanel(ExecTableColumnMgr columnMgr, DescriptionTag description)
    {
        this(columnMgr, description, null);
    }

    public ExportSettingsPanel(ExecTableColumnMgr columnMgr, DescriptionTag description, ExportAction exportAction)
    {
        this.defaultRadio = new TagRadioButton(TagConstants.DEFAULT_EXPORT);
        this.extendedRadio = new TagRadioButton(TagConstants.EXTENDED_EXPORT);
        this.customRadio = new TagRadioButton(TagConstants.CUSTOM_EXPORT);
        this.headerBox = new TagCheckBox(TagConstants.EXPORT_HEADER);
        this.contentPanel = new JPanel();
        this.symbolTypeLabel = TagConstants.SYMBOL_TYPE.createComponent();
        this.separatorLabel = TagConstants.SEPARATOR.createComponent();
        this.columnMgr = columnMgr;
        this.description = description;
        this.exportAction = exportAction;
        this.typeModel = 
            new SymbolTypeModel(
                new ChoiceItem[] { 
                    new ChoiceItem("Underlying", UNDERLYING), 
                    new ChoiceItem("Local_symbol", LOCAL_SYMBOL), 
                    new ChoiceItem("Both", BOTH)});
        this.typeBox = new JComboBox(typeModel);
        SwingUtils.initComboBox(typeBox);
        // Offers comma, semicolon and space; the combo is made editable below so any other
        // separator can be typed, which is why saveSettings reads the selected item as a String.
        this.separatorBox = new JComboBox(new String[]{",", ";", " "});

        JPanel row1 = new JPanel();
        row1.setLayout(new BoxLayout(row1, BoxLayout.X_AXIS));
        row1.add(symbolTypeLabel);
        row1.add(SwingUtils.createSpacer());
        row1.add(typeBox);
        row1.add(Box.createHorizontalGlue());

        RowBuilder line = RowBuilder.create();
        line.add((Component) separatorLabel);
        line.add(SwingUtils.createSpacer());
        separatorBox.setEditable(true);
        line.add((Component) separatorBox);
        line.addGlue();

        ButtonGroup grp = new ButtonGroup();
        grp.add(defaultRadio);
        grp.add(extendedRadio);
        grp.add(customRadio);

        // resetAction is an instance field initializer, so it already exists when the constructor
        // body gets here, even though it is declared further down.
        customizeButton = resetAction.createButton();

        JPanel row2 = new JPanel();
        row2.setLayout(new BoxLayout(row2, BoxLayout.X_AXIS));
        row2.add(customRadio, BorderLayout.WEST);
        row2.add(SwingUtils.createSpacer());
        row2.add(customizeButton);
        row2.add(Box.createHorizontalGlue());

        JPanel typePanel = new JPanel();
        // One column and any number of rows, with a 1-pixel horizontal and a 4-pixel vertical gap.
        typePanel.setLayout(new GridLayout(0, 1, 1, 4));
        typePanel.add(defaultRadio);
        typePanel.add(extendedRadio);
        typePanel.add(row2);
        typePanel.add(headerBox);
        headerBox.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

        JPanel row1Wrapper = new JPanel();
        row1Wrapper.setLayout(new BoxLayout(row1Wrapper, BoxLayout.X_AXIS));
        row1Wrapper.add(typePanel);
        row1Wrapper.add(Box.createHorizontalGlue());

        // Equal sizes keep the captions and the combos lined up across the symbol-type and
        // separator rows.
        SwingUtils.makeSameSize(
            new JComponent[] { 
                symbolTypeLabel, separatorLabel });
        SwingUtils.makeSameSize(
            new JComponent[] { 
                typeBox, separatorBox });

        // Top to bottom: export-type radios and header box, symbol-type row, then separator row,
        // separated by spacers.
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.add(SwingUtils.createGap());
        contentPanel.add(row1Wrapper);
        contentPanel.add(SwingUtils.createSpacer());
        contentPanel.add(SwingUtils.createSpacer());
        contentPanel.add(row1);
        contentPanel.add(SwingUtils.createSpacer());
        contentPanel.add(SwingUtils.createSpacer());
        contentPanel.add(line.getComponent());
        contentPanel.add(SwingUtils.createSpacer());
        contentPanel.add(SwingUtils.createSpacer());

        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        add(SwingUtils.createSpacer());
        add(contentPanel);
        add(SwingUtils.createSpacer());
        add(Box.createHorizontalGlue());

        // No radio is selected yet, so updateCustomizeEnabled leaves the Customize button
        // disabled; initTooltips needs customizeButton and columnMgr, which are both assigned by
        // now.
        addListeners();
        updateCustomizeEnabled();
        initTooltips();
    }

    public void loadSettings(IExportSettings settings)
    {
        ExportType type =
            settings.getType();
        // An export type outside the three cases leaves the radio selection as it was; a null type
        // makes the enum switch throw NullPointerException.
        switch (type)
        {
            case DEFAULT :
                defaultRadio.setSelected(true);
                break;
            case EXTENDED :
                extendedRadio.setSelected(true);
                break;
            case CUSTOM :
                customRadio.setSelected(true);
                break;
        }
        // Set directly because setSelected fires no action event, so the radio listener does not
        // run here.
        customizeButton.setEnabled(
            customRadio.isSelected());
        headerBox.setSelected(settings.isIncludeHeader());
        typeModel.setSelectedValue(settings.getSymbolType());
        // Because the combo is editable, a stored separator that is not one of the three choices
        // is still selected and shown.
        separatorBox.setSelectedItem(settings.getSeparator());
    }

    public void saveSettings(IExportSettings settings)
    {
        // If no radio is selected, the settings keep their previous type; header, symbol type and
        // separator are written in every case.
        if (defaultRadio.isSelected())
        {
            settings.setType(ExportType.DEFAULT);
        }
        else if (extendedRadio.isSelected())
        {
            settings.setType(ExportType.EXTENDED);
        }
        else if (customRadio.isSelected())
        {
            settings.setType(ExportType.CUSTOM);
        }
        settings.setIncludeHeader(headerBox.isSelected());
        settings.setSymbolType(typeModel.getSelectedValue());
        settings.setSeparator(
            (String)separatorBox.getSelectedItem());
    }

    /**
     * The extended and Customize tooltips always come from the column collections; only the
     * default one may come from the export action.
     */
    private void initTooltips()
    {
        if (exportAction != null)
        {
            setTooltip(
                defaultRadio, 
                exportAction.getExportColumns(
                    ExecTableColumnCollection.DEFAULT_COLUMNS, ExportType.DEFAULT));
        }
        else
        {
            setTooltip(
                defaultRadio, 
                ExecTableColumnCollection.DEFAULT_COLUMNS);
        }
        setTooltip(
            extendedRadio, 
            ExecTableColumnCollection.EXTENDED_COLUMNS);
        setTooltip(
            customizeButton,
            columnMgr.getColumns().getDisplayColumns());
    }

    /**
     * Builds an HTML tooltip with one column name per line, using the names from the column
     * manager; for columns {3, 10} it gives the name of 3, the name of 10 and a Date line, each
     * followed by a line break.
     */
    private void setTooltip(
    		AbstractButton button, 
    		int[] displayColumns)
    {
    	final StringBuffer buffer =
    		new StringBuffer();
        buffer.append("<html>");
        for (int i = 0; i < displayColumns.length; ++i)
        {
        	buffer.append(
        		columnMgr.getColumns().getColumnName(
        			displayColumns[i]));
        	buffer.append("<br>");
        	// column 10 is followed by a date line
        	if (displayColumns[i] == 10)
        	{
            	buffer.append(Language.getString("Date"));
            	buffer.append("<br>");
        	}
        }
    	buffer.append("</html>");
    	button.setToolTipText(buffer.toString());
    }
    
    /**
     * A single OrderProcessor instance listens on all three radios.
     */
    private void addListeners()
    {
        OrderProcessor l =
            new OrderProcessor(this);
        defaultRadio.addActionListener(l);
        extendedRadio.addActionListener(l);
        customRadio.addActionListener(l);

        columnMgr.addObserver(observer);
    }

    private void updateCustomizeEnabled()
    {
        customizeButton.setEnabled(customRadio.isSelected());
    }

    /**
     * Clears only the header box and symbol type; the export type and the separator keep their
     * values.
     */
    public void reset()
    {
        headerBox.setSelected(false);
        typeModel.setSelectedValue(UNDERLYING);
    }

    /**
     * Field initializers run in textual order before the constructor body, so this exists when the
     * constructor creates customizeButton from it.
     */
    protected final SimpleAction resetAction =
        new ExportCustomizeAction(this, TagConstants.CUSTOMIZE.getText());

    static void modeChanged(ExportSettingsPanel panel)
    {
        panel.updateCustomizeEnabled();
    }

    /**
     * Keeps the Customize tooltip in step with the manager's current display columns.
     */
    static void columnsChanged(ExportSettingsPanel panel)
    {
        panel.setTooltip(panel.customizeButton, panel.columnMgr.getColumns().getDisplayColumns());
    }

    /**
     * Shows the custom export's columns for the user to put in order; OK hands the new order to
     * the column manager, whose observers (this panel's tooltip among them) follow it.
     */
    static void customize(ExportSettingsPanel panel)
    {
        ReorderPanel reorder = new ReorderPanel(Language.get("Columns"));
        reorder.setModel(new ColumnSelectionModel(panel.columnMgr.getColumns(), panel), ReorderOptions.DEFAULT);
        int answer = JOptionPane.showConfirmDialog(panel, reorder, TagConstants.CUSTOMIZE_TITLE.getText(),
            JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        // Called for both OK and Cancel, before the chosen value is read.
        reorder.detach();
        if (answer == JOptionPane.OK_OPTION)
        {
            // Cancel or closing the dialog leaves the columns unchanged; the cast expects the
            // reorder value to be an ExecTableColumnCollection.
            panel.columnMgr.setColumns((ExecTableColumnCollection) reorder.getValue());
        }
    }
}
