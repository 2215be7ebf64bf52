/*
 * Scrolling panel listing one message panel per order check that does not pass. addCheckPanels
 * runs every OrderChecker constant against the order, and createPanel builds the message text plus
 * an optional quantity row and an optional don't-display checkbox. The Update button goes through
 * ConfirmActionListener to processInput, which applies the typed value, rechecks, and has the
 * CheckPanelHandler drop or keep the panel. count tracks the panels added and removed through this
 * class, and hasOverrides reports whether any remain.
 */
package trader.order.confirm;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;

import jclient.CheckResult;
import jclient.Order;

import ji18n.Language;

import veldaren.RowPanel;

import jutils.StringUtils;

import trader.common.SwingUtils;

import trader.common.tag.TagButton;
import trader.common.tag.TagCheckBox;

import trader.order.proc.OrderProblem;

public class OrderCheckPanel extends ConfirmPanel
{
	/**
	 * Upper bound, in pixels, for the height that getMaximumSize reports.
	 */
	private static final int MAX_HEIGHT = 200;
	JPanel content = new ContentPanel( null );

	/**
	 * Number of message panels counted by addCheckPanels, addPanel and removePanel; set to zero
	 * before each build or rebuild.
	 */
	private int count;
	private CheckPanelHandler handler;

	public OrderCheckPanel( CheckPanelHandler handler__ )
	{
		super( false );
		handler = handler__;

	}

	public boolean hasOverrides()
	{
		return ( count > 0 ) ? true : false;

	}

	@Override
	protected void buildLayout()
	{
		count = 0;

		content.setLayout( new BoxLayout( content, BoxLayout.Y_AXIS ) );

		addCheckPanels();

		setBorder( SwingUtils.createTitledBorder( Language.get( "Messages" ) ) );
		setLayout( new BorderLayout() );

		JScrollPane scroller = new JScrollPane( content, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );

		add( scroller );

	}

	private void addCheckPanels()
	{
		boolean debugMode = ConfirmPanel.debugMode;

		// Enum constants run in declaration order, so panels appear in that order. Any result
		// other than OK is cast to OrderProblem, so a checker must return an OrderProblem when its
		// check fails.
		for( OrderChecker checker : OrderChecker.class.getEnumConstants() )
		{	CheckResult processor = checker.check( getOrder() );
			
			if( debugMode )
				break;

			if( processor != CheckResult.OK )
			{	JPanel panel = createPanel(
					getOrder(),
					(OrderProblem)processor,
					checker );

				content.add( panel );

				count += 1;

			}

		}

	}

	private JPanel createPanel(
			Order order,
			OrderProblem processor,
			OrderChecker checker)
	{
		JTextPane messagePane = new JTextPane();

		JCheckBox changeQuantity = new TagCheckBox( "Change_max_size" );
		JCheckBox dontDisplay = new TagCheckBox( "DontDisplayWarningAgain" );

		JTextField quantityField = new JTextField( 5 );

		TagButton updateButton = new TagButton( "Update" );

		messagePane.setEditable( false );
		messagePane.setText( processor.getMessage() );

		RowPanel quantityLine = new RowPanel();

		quantityLine.add( Box.createHorizontalStrut( 3 ) );
		quantityLine.add( changeQuantity );
		quantityLine.add( quantityField );
		quantityLine.add( updateButton );

		RowPanel displayConfirmLine = new RowPanel();

		displayConfirmLine.add( Box.createHorizontalStrut( 3 ) );
		displayConfirmLine.add( dontDisplay );

		JPanel panel = new MessagePanel();

		panel.setLayout( new BoxLayout( panel, BoxLayout.Y_AXIS ));
		panel.setBorder( new EmptyBorder( 3, 10, 3, 0 ) );

		panel.add( new RowPanel( new Object[]{ messagePane } ) );

		// Outside debug mode the quantity row needs canChangeSize and the don't-display row needs
		// canSuppress; the same flag is reused for the second test.
		boolean showLine = processor.canChangeSize();

		if( !ConfirmPanel.debugMode )
		{	if( showLine )
			{	panel.add( Box.createVerticalStrut( 2 ) );
				panel.add( quantityLine );

			}

			showLine = processor.canSuppress();

		}

		if( showLine )
		{	panel.add( Box.createVerticalStrut( 2 ) );
			panel.add( displayConfirmLine );

		}

		// Runs after all rows are added, so the recursion reaches every nested component.
		makeTransparent( panel );

		// Each panel starts with the quantity field disabled and empty, and the Update button
		// hidden and disabled.
		setInputEnabled( false, quantityField, updateButton );

		changeQuantity.addActionListener( new SizeCheckListener(
				this,
				changeQuantity,
				quantityField,
				updateButton));

		dontDisplay.addActionListener(
			new SuppressCheckListener(
				this,
				processor,
				dontDisplay));

		updateButton.addActionListener(
			new ConfirmActionListener(
				this,
				order,
				processor,
				checker,
				panel,
				messagePane,
				quantityField
			));

		return panel;

	}

	private void setInputEnabled(
			boolean enabled__,
			JTextField quantityField,
			TagButton updateButton)
	{
		boolean debugMode = ConfirmPanel.debugMode;

		JTextField qField = quantityField;

		// Enabling also moves focus to the quantity field; disabling clears the field and returns
		// without touching focus.
		if( !debugMode )
		{	qField.setEnabled( enabled__ );
	
			updateButton.setVisible( enabled__ );
			updateButton.setEnabled( enabled__ );

			if( !enabled__ )
			{	quantityField.setText( null );

				if( !debugMode )
					return;

			}
			
			qField = quantityField;

		}
		
		qField.requestFocus();

	}

	private void applyFlag(
			OrderProblem processor,
			boolean value)
	{
		processor.setSuppressed( value );

	}

	void processInput(
			Order order,
			OrderProblem processor,
			OrderChecker checker,
			JPanel panel,
			JTextPane messagePane,
			JTextField quantityField)
	{
		boolean debugMode = ConfirmPanel.debugMode;

		// Any exception from applying the value or rechecking shows the invalid-value error and
		// returns focus to the field, leaving the panel as it was.
		try
		{	processor.applyValue( order, quantityField.getText() );
			
			// The order is checked again after the value is applied. OK removes the panel. A
			// result of a different class means another kind of problem, which also removes this
			// panel. The same class keeps the panel and refreshes its message.
			CheckResult result = checker.check( order );

			if( !debugMode )
			{	if( result == CheckResult.OK )
				{	handler.removePanel( panel );

					if( !debugMode )
						return;

				}

			}

			if( result.getClass() != processor.getClass() )
			{	handler.removePanel( panel );

				if( !debugMode )
					return;

			}

			messagePane.setText( processor.getMessage() );

		}
		catch( Exception e )
		{	StringUtils.showError( this, Language.get( "Invalid_value2" ) );
			quantityField.requestFocus();

		}

	}
	
	@Override
	protected void onShown()
	{
		;

	}

	public void addPanel( JPanel panel )
	{
		// New panels go to the top of the list.
		content.add( panel, 0 );

		count += 1;

	}

	public void removePanel( JPanel panel )
	{
		content.remove( panel );

		count -= 1;

	}

	public void rebuild()
	{
		content.removeAll();

		count = 0;

		addCheckPanels();

	}

	// Makes the panel and its children transparent, except buttons and text fields
	private static void makeTransparent( JPanel panel )
	{
		boolean debugMode = ConfirmPanel.debugMode;
		
		panel.setOpaque( false );

		for( int i = 0; i < panel.getComponentCount(); i++ )
		{	Component comp = panel.getComponent( i );

			if( !debugMode )
			{	if( comp instanceof JPanel )
				{	makeTransparent( (JPanel)comp );

					if( !debugMode )
						continue;

				}

				if( !debugMode )
				{	if( !( comp instanceof JComponent ) )
						continue;

					if( comp instanceof JButton )
						continue;
				}

				if( !debugMode )
				{	if( !( comp instanceof JTextField ) )
						( (JComponent)comp ).setOpaque( false );

					continue;

				}

			}

			if( !( comp instanceof JPanel ) )
				( (JComponent)comp ).setOpaque( false );

			break;

		}

	}


	@Override
	public Dimension getMaximumSize()
	{
		Dimension s = super.getMaximumSize();

		// Height follows the content plus 27, capped at MAX_HEIGHT: content of 150 gives 177, and
		// content of 300 gives 200.
		s.height = Math.min( content.getPreferredSize().height + 27, MAX_HEIGHT );

		return s;

	}
	
	/**
	 * Static bridge giving other classes in the package access to the private setInputEnabled.
	 */
	static void setInputEnabledFor(
			OrderCheckPanel receiver,
			boolean enabled__,
			JTextField quantityField,
			TagButton updateButton)
	{
		receiver.setInputEnabled(
			enabled__,
			quantityField,
			updateButton);

	}

	/**
	 * Static bridge giving other classes in the package access to the private applyFlag.
	 */
	static void applyFlagFor(
			OrderCheckPanel receiver,
			OrderProblem processor,
			boolean value)
	{
		receiver.applyFlag( processor, value );

	}

	

}
