/*
 * Dialog that shows the given alert map in a table under an info text. The bottom row holds the
 * caller's cancel button centred and a print button on the right. The constructor builds, packs,
 * centres and shows the dialog, so creating it is enough to display it. Printing builds a separate
 * table from the same map. Closing the window runs the cancel action.
 */
package trader.alert;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.TableColumnModel;

import jclient.AppContext;

import jtable.basic.JtsTable;

import trader.common.SwingUtils;
import jutils.StringUtils;

import trader.action.AppAction;
import trader.common.IconRegistry;
import trader.common.LayoutUtils;
import trader.common.tag.Tags;

import obtator.veldaren.UniformButtons;
import obtator.jutils.AppFlags;

/**
 * Displays the list of alerts with the option to print it.
 */
public class AlertListDialog extends SwingUtils
{
	private static AppContext application() {
		return AppContext.current();
	}

    /**
     * The same map instance goes to the table model and, through getAlerts, to printing.
     */
    private final Map alerts;
    
    private final JTable alertTable;  
    private final AppAction printAction = new AlertPrintAction( this, Tags.PRINT.getLabel());

    
    public AlertListDialog( final Map alerts, final AppAction cancelAction)
    {
        super( application().getParentFrame(), false);
        
        boolean flag = AlertCommand.flag;
        
        setTitle( Tags.ALERT_LIST_TITLE.getText());
        // Closing disposes the dialog. That fires windowClosed, which runs the cancel action
        // through AlertDialogCloseListener.
        setDefaultCloseOperation( JDialog.DISPOSE_ON_CLOSE);

        this.alerts = alerts;
        alertTable = new JtsTable( new AlertTableModel( this.alerts), null);
        // table components
        TableColumnModel tableColumn = alertTable.getColumnModel();
        // Columns are found by header text, so each name must occur in
        // AlertTableModel.columnNames(). A missing name gives index -1, and getColumn throws.
        tableColumn.getColumn( AlertTableModel.columnNames().indexOf( Tags.NAME_COLUMN.getText())).setPreferredWidth( 250);
        tableColumn.getColumn( AlertTableModel.columnNames().indexOf( AlertTableModel.narrowColumnName())).setPreferredWidth( 100);

        // create scroll panel
        JScrollPane alertScrollPane = new JScrollPane( alertTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        JPanel alertTablePanel = new JPanel( new BorderLayout());
        alertTablePanel.add( LayoutUtils.gap(), BorderLayout.EAST);
        alertTablePanel.add( alertScrollPane, BorderLayout.CENTER);
        alertTablePanel.add( LayoutUtils.gap(), BorderLayout.WEST);

        // create top panel
        JTextArea topText = new JTextArea( Tags.ALERT_LIST_INFO.getText(), 0, 40);
        // Word wrapping in a transparent, read-only, 40-column area makes the info text read like
        // a multi-line label.
        topText.setLineWrap( true);
        topText.setWrapStyleWord( true);
        topText.setOpaque( false);
        topText.setEditable( false);
        JLabel topIcon = new JLabel( IconRegistry.INFO.getIcon());
        // layout top panel
        JPanel topPanel = new JPanel( );
        topPanel.setLayout( new BoxLayout( topPanel, BoxLayout.X_AXIS));
        topPanel.add( LayoutUtils.gap());
        topPanel.add( topIcon);
        topPanel.add( LayoutUtils.gap());
        topPanel.add( topText);
        topPanel.add( LayoutUtils.gap());

        // bottom panel
        JPanel rightPanel = new JPanel( new FlowLayout( FlowLayout.RIGHT, 10, 0));
        JButton printButton = printAction.createButton();
        // Both buttons join one UniformButtons group, which is applied only after the layout is
        // complete.
        UniformButtons uniform = new UniformButtons();
        uniform.add( printButton);
        rightPanel.add( printButton);

        JPanel centerPanel = new JPanel( new FlowLayout( FlowLayout.CENTER, 10, 0));
        JButton cancelButton = cancelAction.createButton();
        uniform.add( cancelButton);
        // Besides running its own action, the cancel button also notifies AlertCloseAction2.
        cancelButton.addActionListener( new AlertCloseAction2( this));        
        centerPanel.add( cancelButton);
        
        
        JPanel bottomPanel = new JPanel( new BorderLayout());
        bottomPanel.add( centerPanel, BorderLayout.CENTER);
        bottomPanel.add( rightPanel, BorderLayout.EAST);
        // A rigid area as large as the print panel sits on the left and balances it, so the cancel
        // button stays centred across the whole row.
        bottomPanel.add( Box.createRigidArea( rightPanel.getPreferredSize()), BorderLayout.WEST);

        // layout the dialog
        JPanel dialogLayout = new JPanel( );
        dialogLayout.setLayout( new BoxLayout( dialogLayout, BoxLayout.Y_AXIS));
        dialogLayout.add( LayoutUtils.bigGap());
        dialogLayout.add( topPanel);
        dialogLayout.add( LayoutUtils.bigGap());
        dialogLayout.add( alertTablePanel);
        dialogLayout.add( LayoutUtils.gap());
        dialogLayout.add( bottomPanel);        
        getContentPane().add( dialogLayout);

        // Applied before pack, so the packed size already uses the adjusted buttons.
        uniform.apply();
        addWindowListener( new AlertDialogCloseListener( this, cancelAction));
        pack();
        StringUtils.center( this);
        setVisible( true);
		if( flag) {
			AppFlags.toggle = !AppFlags.toggle;
		}
    }

    /**
     * OK always accepts, since the dialog holds no input to validate.
     */
    @Override
    public boolean onOk() {
        return true;
    }

    /**
     * Static access for the print action and the print dialog in this package.
     */
    static AppContext appContext() {
        return application();
    }

    static Map getAlerts( AlertListDialog dialog) {
        return dialog.alerts;
    }
}
