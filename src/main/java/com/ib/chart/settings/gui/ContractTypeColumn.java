/*
 * Shared read-only column, reached through INSTANCE, that labels a ContractRow as a primary or
 * non-primary contract using localized text. A null row, or a row without a contract spec, renders
 * as empty text.
 */
package com.ib.chart.settings.gui;

import java.awt.Component;

import javax.swing.JLabel;

import ji18n.Language;

import jbasket.ContractRow;

import belvalio.chart.ContractSpec;

import jtable.basic.ColumnTableModel;
import jtable.basic.NonEditableColumn;

public class ContractTypeColumn extends NonEditableColumn
{
	public static final ContractTypeColumn INSTANCE = new ContractTypeColumn();
	
	private ContractTypeColumn()
	{
		
	}
	
	public String getHeaderText()
	{
		return Language.get("Contract_Type");
	}
	
	@Override
	public int getRowHeight()
	{
		return 50;
	}
	
	public void onRenderCell(final ColumnTableModel model, final Object row, final Component editor, final boolean selected, final boolean hasFocus)
	{
		final JLabel l = (JLabel) editor;
		// The renderer must be a JLabel and the row a ContractRow, or these casts throw.
		l.setText(describeContract((ContractRow) row));
	}

	private String describeContract(final ContractRow row)
	{
		if (row == null) return "";
		if (row.getContractSpec() == null) return "";
		
		return describeType(row.getContractSpec());
	}

	private String describeType(final ContractSpec spec)
	{
		if (spec.isPrimary())
		{
			return Language.get("Primary");			
		} else
		{
			return Language.get("Non_Primary_Contract");
		}		
	}
}
