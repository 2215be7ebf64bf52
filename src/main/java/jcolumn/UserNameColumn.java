/*
 * Shows and edits an order's user-name attribute, and is required in multi-user or shared-login
 * sessions. init hands a loader to jutils.StringUtils.execute, and the edit dialog reaches the
 * column through setDialog. Each non-silent value change refreshes that dialog once it has been
 * set.
 */
package jcolumn;

import javax.swing.SwingConstants;

import norrivio.attribs.UserName;

import jclient.RowContext;
import jclient.AppContext;

import feature.oats.dialog.UserNameDialog;

import ji18n.Language;

import jtable.basic.ColumnTableModel;
import jtable.basic.TableFlags;

import jxmlable.DontObfuscate;

/**
 * User name column, editable for rows whose order the attribute applies to.
 */
class UserNameColumn extends AttributeColumn implements DontObfuscate {
    
	/** Edit dialog, refreshed after a value is set. */
	private transient UserNameDialog dialog;
	
	@Override
	public boolean isRequired() {
		return getAppContext().isMultiUser() || getAppContext().isSharedLogin();
	}
	
	/**
	 * Class constructor
	 */
	UserNameColumn() {
		super( UserName.INSTANCE, ColumnTypes.OrderAttributesType);
		m_width = 40;
		m_alignment = SwingConstants.LEFT;
	}

	@Override
	public void init( AppContext m_client, Layout layout, int columnId)
	{
		super.init( m_client, layout, columnId);
		m_header = Language.get( "User_Name");
		m_toolTip = Language.get( "Column_Tip_46");
		jutils.StringUtils.execute( new UserNameDialogLoader( this));
	}
	
	@Override
	public void onValueSet( ColumnTableModel table, Object value, Object str)
	{
		super.onValueSet( table, value, str);
		// Silent updates skip the dialog refresh.
		if ( TableFlags.silentUpdate)
			return;
		// The dialog is refreshed only once the loader has assigned it through setDialog.
		UserNameDialog loaded = dialog;
		if ( loaded != null)
			loaded.refresh();
	}
	
	@Override
	public boolean isEditable( ColumnTableModel model, Object rowObj) {
		RowContext row = (RowContext)rowObj;
		// Rows without an order, or whose order the attribute does not apply to, cannot be edited.
		if ( row.getOrder() == null)
			return false;
		
		boolean show = getAttribute().isApplicable( row.getOrder());
		if ( ! show)
			return false;
		return true;
	}

	/**
	 * Returns the dialog it stores, so a caller can assign it and use it in one step.
	 */
	static UserNameDialog setDialog( UserNameColumn column, UserNameDialog dialog) {
		column.dialog = dialog;
		return dialog;
	}

	static UserNameDialog getDialog( UserNameColumn column) {
		return column.dialog;
	}
}
