package jfix;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import feature.description.EntryList;
import feature.description.HeaderEntry;
import feature.description.NoteEntry;
import feature.description.ValueEntry;
import jalrorio.QuoteDescriptor;
import talrenex.ExecReportElement;
import jsecdef.LegDescriptor;
import jutils.StringUtils;
import trader.common.tag.TagConstants;

/**
 * Describes the basket order type with fixed identity values (id 2, sort order 3, code "BSK") and
 * builds display text and detail entries from a contract's legs or from an execution report.
 * getDescription and getDetails both walk the contract's leg list, and getDetails renders
 * non-plain legs as links whose href is the leg id. The type is not standalone and reports
 * OrderType.DEFAULT_PARENT as its parent.
 */
class BasketType extends OrderType {
	/**
	 * The private constructor means instances can only be created from inside this class.
	 */
	private BasketType() {
	}
	@Override
	public int getId() {
		return 2;
	}
	@Override
	public int getSortOrder() {
		return 3;
	}
	@Override
	public String toString() {
		return "BSK"; //$NON-NLS-1$
	}
	@Override
	public String getCode() {
		return "BSK"; //$NON-NLS-1$
	}
	@Override
	public String getShortName() {
		return "BSK"; //$NON-NLS-1$
	}
	@Override
	public String getDisplayName() {
		return "Basket"; //$NON-NLS-1$
	}
	@Override
	public String getLabel() {
		return TagConstants.BASKET.getText();
	}
	@Override
	public boolean isStandalone() {
		return false;
	}
	@Override
	public String getDescription(ContractDescriptor cd, boolean withParent, boolean atsMode, boolean withFixName) {
		StringBuilder sb= new StringBuilder();
		// A null leg list yields just " Basket"; legs on symbols A and B yield "<side> A + <side>
		// B Basket".
		if (cd.getLegs() != null) {
			int count=0;
			for (Iterator i= cd.getLegs().iterator(); i.hasNext();) {
				LegDescriptor leg= (LegDescriptor)i.next();
				// The post-increment test is false only for the first leg, so " + " goes before
				// every leg except the first.
				sb.append(count++ > 0 ? " + " : ""); //$NON-NLS-1$ //$NON-NLS-2$
				sb.append(QuoteDescriptor.formatSide( leg.getSide()));
				sb.append(" "); //$NON-NLS-1$
				sb.append(leg.getSymbol());
			}
		}
		sb.append(" Basket"); //$NON-NLS-1$
		return sb.toString();
	}
	
	@Override
	public String getReportDescription(ExecReportElement r, boolean withParent, boolean atsMode)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(
	            OrderType.formatContract( r.getSymbol(), r.getParentSymbol(), null, r.getExchange(), withParent, true, atsMode) + " "); //$NON-NLS-1$
		sb.append("Basket"); //$NON-NLS-1$

		// The second contract text uses the local symbol and no parent symbol, with the parent
		// flag set to !atsMode.
		sb.append(" "+OrderType.formatContract(
                r.getSymbol(), null, r.getLocalSymbol(), r.getExchange(), !atsMode, false, atsMode)); //$NON-NLS-1$
		return sb.toString();
	}

	@Override
	public String getReportSummary(ExecReportElement agg) {
		StringBuffer sb= new StringBuffer();
		sb.append("Basket"); //$NON-NLS-1$
		// The symbol is passed as null when StringUtils.areEqual finds it equal to the parent
		// symbol, so it is dropped from the short contract text.
		sb.append(OrderType.formatContractShort( StringUtils.areEqual( agg.getParentSymbol(), agg.getSymbol()) ? null : agg.getSymbol(), null, agg.getLocalSymbol(), agg.getExchange()));
		return sb.toString();
	}

	@Override
	public EntryList getDetails(ContractDescriptor cd) {
		EntryList er= new EntryList();
		er.add( new HeaderEntry( TagConstants.BASKET_HEADER, null));
		er.add( new ValueEntry( TagConstants.NAME, cd.getName()));
		addCommonEntries( er);
		er.add( new ValueEntry( TagConstants.DESCRIPTION, getContractLabel( cd)));
		OrderType.addContractDetails( cd, er);
		// Each leg becomes one "* <side> <text>" line; a non-null but empty leg list produces no
		// legs note.
		if (cd.getLegs() != null) {
			List legs= new ArrayList();
			for (Iterator i= cd.getLegs().iterator(); i.hasNext();) {
				LegDescriptor leg= (LegDescriptor)i.next();
				StringBuilder line= new StringBuilder();
				line.append("* "); //$NON-NLS-1$
				line.append(QuoteDescriptor.formatSide( leg.getSide()));
				line.append(" "); //$NON-NLS-1$
				// Non-plain legs are shown as a link to the leg id; plain legs show their
				// description as-is.
				line.append(!leg.isPlain() 
						? getLegLabel( leg) 
						: leg.getDescription());
				legs.add( line.toString());
			}
			if (!legs.isEmpty()) {
				er.add( new NoteEntry( "", //$NON-NLS-1$
				        TagConstants.LEGS.getText(), 
						(String[])legs.toArray(new String[0]), false));
			}
		}
	    return er;
	}

	@Override
	public OrderType getParentType() {
		return OrderType.DEFAULT_PARENT;
	}
	
	private String getLegLabel(LegDescriptor leg) {
		return formatLink( leg.getId(), leg.getDescription());
	}
	
	/**
	 * Example: id 7 and value "X" give <a href="7">X</a>.
	 */
	private String formatLink(int id, String value)	{
		StringBuilder sb= new StringBuilder();
		sb.append("<a href=\""); //$NON-NLS-1$
		sb.append(id);
		sb.append("\">"); //$NON-NLS-1$
		sb.append(value);
		sb.append("</a>"); //$NON-NLS-1$
		return sb.toString();
	}
}
