/*
 * Dialog for editing one SimilarProductsScan. The left column holds a scan-type selector above a
 * filter panel, the right column a result panel, and a header shows the instrument or a
 * no-scan-type warning. Construction stores the scan and parameter response, builds the layout and
 * shows the dialog. updateEnabled refreshes every panel and the header, and enables OK only for a
 * real scan type. OK hands the scan to the scanner's SimilarProductsMgr for saving, and static
 * package accessors expose private state to the handler and panel classes created here.
 */
package scanner.similarproducts;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionListener;

import jclient.AppContext;
import jclient.DialogFactory;

import jutils.BaseDialog;
import jutils.StringUtils;

import scanner.FilterPanel;
import scanner.Instrument2;
import scanner.ScanContext;
import scanner.ScanFilter;
import scanner.ScanListener;
import scanner.ScanParameterResponse;
import scanner.ScanType;
import scanner.ScannerFilterPanelBase;
import scanner.TypeSelector;

import trader.common.SwingUtils;
import trader.common.tag.TagConstants;
import trader.configuration.gui.TitlePanel;

import obtator.veldaren.DialogTitle;

public class SimilarProductsDialog extends BaseDialog
{
	
	private static final Insets 	EMPTY_INSETS 	= new Insets(0, 0, 0, 0);
	private ScanParameterResponse 		parameterResponse;
	private TypeSelector 		typePanel;
	private ScannerFilterPanelBase 		resultPanel;
	private FilterPanel 				filterPanel;
	private SimilarProductsScanList 	scanList;
	private SimilarProductsScan 		scan;
	private TitlePanel 		headerLabel;
	private ScanFilter 				scanFilter;
	/**
	 * These handlers receive this during field initialisation, before any constructor body runs,
	 * so scan, manager and parameterResponse are still null at that point.
	 */
	private final ListSelectionListener  selectionListener = new SelectionHandler(this);
	private final SimilarProductsMgr  manager;
	private String             description;
	private final ScanListener scanListener = new ScanListenerHandler(this);
	private final ScanContext parameterListener = new ParameterListenerHandler(this);
	
	private final AppContext getApp()
	{
		return AppContext.getInstance();
	}

	private SimilarProductsMgr getManager()
	{
		return manager;
	}
	
	private ScanParameterResponse getResponse()
	{
		return parameterResponse;
	}
	
	public SimilarProductsScan getScan()
	{
		return scan;
	}
	
	public SimilarProductsScanList getScanList()
	{
		return scanList;
	}
	
	public ScanContext getParameterListener()
	{
		return parameterListener;
	}
	
	/**
	 * Chooses the constructor by owner type, JDialog or JFrame; any other window, or null, yields
	 * null and no dialog.
	 */
	public static SimilarProductsDialog create(DialogFactory dialogFactory,
			Window w, ScanParameterResponse resp, SimilarProductsScan scan)
	
	{
		boolean isWindowType = w instanceof JDialog;
		if( !SimilarProductsMgr.flipped )
		{
			if( isWindowType )
			{
				return new SimilarProductsDialog(dialogFactory, (JDialog) w, resp, scan);
			}
			isWindowType = w instanceof JFrame;
		}
		
		if( isWindowType )
		{
			return new SimilarProductsDialog(dialogFactory, (JFrame) w, resp, scan);
		}
		
		return null;
	}

	/**
	 * The two constructors differ only in owner type. buildLayout must run last because it reads
	 * scan and parameterResponse through updateEnabled.
	 */
	private SimilarProductsDialog(DialogFactory dialogFactory,
			JDialog d, ScanParameterResponse resp, SimilarProductsScan scan)
	{
		super(d);
		setHeader(dialogFactory.createTitle(new DialogTitle(TagConstants.SIMILAR_PRODUCTS.getText()
						+ " - " + scan.getName())));
		manager = getApp().getScanner().getSimilarProductsMgr();
		this.scan = scan;
		this.parameterResponse = resp;
		buildLayout();
	}
	
	private SimilarProductsDialog(DialogFactory dialogFactory,
			JFrame f, ScanParameterResponse resp, SimilarProductsScan scan)
	{
		super(f);
		setHeader(dialogFactory.createTitle(new DialogTitle(TagConstants.SIMILAR_PRODUCTS.getText()
						+ " - " + scan.getName())));
		manager = getApp().getScanner().getSimilarProductsMgr();
		this.parameterResponse = resp;
		this.scan = scan;
		buildLayout();
	}
	
	private void buildLayout()
	{
		JPanel topPanel = new JPanel(new GridBagLayout());
		// scanFilter is created first because FilterPanel takes it, and every panel shares the
		// same parameter listener.
		scanFilter = new ScanFilter(getParameterListener());
		typePanel = new TypePanel(this, getParameterListener());
		headerLabel = new TitlePanel(TagConstants.INSTRUMENT_HEADER.getTextWithSuffix(":"));
		resultPanel = new ResultPanel(this, parameterListener);
		filterPanel = new FilterPanel(getParameterListener(), scanFilter);
		JPanel crit = new JPanel(new GridBagLayout());
		crit.add(typePanel.getComponent(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, EMPTY_INSETS, 0, 0));
		crit.add(filterPanel.getComponent(), new GridBagConstraints(0, 1, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, EMPTY_INSETS, 0, 0));
		crit.setPreferredSize(Instrument2.PREFERRED_SIZE);
		// The criteria column takes 30% of extra width and the result panel 70%.
		topPanel.add(crit, new GridBagConstraints(0, 0, 1, 1, 0.3,
				1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SwingUtils.DEFAULT_INSETS, 0, 0));
		topPanel.add(resultPanel, new GridBagConstraints(1, 0, 1, 1, 0.7,
				1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SwingUtils.DEFAULT_INSETS, 0, 0));
		JPanel mainPanel = new JPanel(new BorderLayout());
		mainPanel.add(headerLabel, "North");
		mainPanel.add(topPanel, "Center");
		setContent((JComponent) mainPanel);
		// Panels are refreshed before pack so their content is measured. setSize then replaces the
		// packed size with 800 by 400, and the dialog is shown from inside the constructor.
		updateEnabled();
		pack();
		setSize(800, 400);
		StringUtils.positionWindow(this);
		setVisible(true);
	}
	
	private void updateHeader()
	{
		final boolean flipped = SimilarProductsMgr.flipped;
		if( !flipped )
		{
			if( getScan().getScanType() == ScanType.NONE_TYPE )
			{
				headerLabel.clearText();
				headerLabel
						.showWarning(TagConstants.NO_SCAN_TYPE.getText());
				return;
			}
			headerLabel.clearText();
		}
		headerLabel
				.showText(TagConstants.INSTRUMENT_HEADER
						.getTextWithSuffix(":")
						+ getScan().getInstrumentDescription(
								getResponse()));
	}
	
	/**
	 * OK ends up enabled only for a non-null type other than NONE_TYPE; such a scan also gets the
	 * warning header.
	 */
	private void updateEnabled()
	{
		final boolean flipped = SimilarProductsMgr.flipped;
		boolean enabled = false;
		if( !flipped )
		{
			// For the empty scan nothing is refreshed, and the OK button keeps its current state.
			if( getScan() == SimilarProductsScan.EMPTY )
			{
				return;
			}
			typePanel.refresh();
			// The description is recomputed from the current type on each refresh; helper classes
			// read it through descriptionOf.
			description = getScan().getDescription(parameterResponse, getScan().getScanType());
			filterPanel.refresh();
			resultPanel.refresh();
			updateHeader();
		}
		//if no scan type selected, don't enable the ok button
		ScanType type =  getScan().getScanType();
		if( !flipped )
		{
			if( type == null )
			{
				setOkEnabled(enabled);
				return;
			}
			type = getScan().getScanType();
		}
		
		if( type != ScanType.NONE_TYPE
		)
		{
			enabled = true;
		}
		setOkEnabled(enabled);
	}
	
	@Override
	public boolean onOk()
	{
		// Saves on every OK with null as the second argument and always returns true.
		getManager().saveScan(getScan(), null);
		return true;
	}

	/**
	 * The package accessors below let helper classes read or change private dialog state;
	 * setDescription returns the value it stored.
	 */
	static String setDescription(SimilarProductsDialog dialog, String description)
	{
		dialog.description = description;
		return description;
	}

	static ScanParameterResponse parameterResponseOf(SimilarProductsDialog dialog)
	{
		return dialog.parameterResponse;
	}

	static ScannerFilterPanelBase resultPanelOf(SimilarProductsDialog dialog)
	{
		return dialog.resultPanel;
	}

	static FilterPanel filterPanelOf(SimilarProductsDialog dialog)
	{
		return dialog.filterPanel;
	}

	static void refreshHeader(SimilarProductsDialog dialog)
	{
		dialog.updateHeader();
	}

	static String descriptionOf(SimilarProductsDialog dialog)
	{
		return dialog.description;
	}

	static ScanParameterResponse responseOf(SimilarProductsDialog dialog)
	{
		return dialog.getResponse();
	}

	static ScanListener scanListenerOf(SimilarProductsDialog dialog)
	{
		return dialog.scanListener;
	}

	static ListSelectionListener selectionListenerOf(SimilarProductsDialog dialog)
	{
		return dialog.selectionListener;
	}
	
}
