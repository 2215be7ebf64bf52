package jfix;

import feature.description.EntryList;
import jclient.ContractFieldTag;
import talrenex.ExecReportElement;
import jutils.StringUtils;

/**
 * Describes the int combination product type: fixed id 3 and sort order 4, flagged as a
 * combination, with no detail entries, no report summary and four contract field tags. Its
 * description builders join the contract name or report symbol with text from
 * OrderType.formatContract.
 */
class IntCombinationType extends ProductBase {
	private IntCombinationType() {
		super(null);
	}
	@Override
	public int getId() {
		return 3;
	}
	@Override
	public int getSortOrder() {
		return 4;
	}
	@Override
	public String toString() {
		return "Int BAG"; //$NON-NLS-1$
	}
	@Override
	public String getDisplayName() {
		return "Int Comb"; //$NON-NLS-1$
	}
	@Override
	public boolean isCombination() {
		return true;
	}
	@Override
	public String getDescription(ContractDescriptor cd, boolean withParent, boolean atsMode, boolean withFixName) {
		StringBuffer sb= new StringBuffer();
		if (!withParent && StringUtils.isNotEmpty( cd.getName())) {
			sb.append( cd.getName() + " "); //$NON-NLS-1$
		}
		sb.append( cd.getName());
		// " Int Combination" is added only when withFixName is false.
		if (!withFixName)
			sb.append( " Int Combination"); //$NON-NLS-1$
		String legs= OrderType.formatContract( cd.getSymbol(), null, null, cd.getExchange(), !atsMode, false, atsMode);
		// The formatted contract text is appended only if not blank, so an empty result leaves no
		// trailing space.
		if (!StringUtils.isBlank( legs)) {
			sb.append(" "+legs); //$NON-NLS-1$
		}
		return sb.toString();
	}

	@Override
	public EntryList getDetails(ContractDescriptor cd) {
		return EntryList.EMPTY;
	}
	
	@Override
	public String getReportSummary(ExecReportElement rep) {
		// Callers of getReportSummary must allow for this null result.
		return null;
	}
	
	@Override
	public String getReportDescription(ExecReportElement r, boolean withParent, boolean atsMode)
	{
		StringBuffer sb = new StringBuffer();
		sb.append(
            OrderType.formatContract( r.getSymbol(), r.getParentSymbol(), null, r.getExchange(), withParent, true, atsMode) + " ");  //$NON-NLS-1$
		sb.append("Int. Comb."); //$NON-NLS-1$
		// The trailing contract text omits parent and local symbols and sets the parent flag to
		// !atsMode.
		sb.append(" "+OrderType.formatContract( r.getSymbol(), null, null, r.getExchange(), !atsMode, false, atsMode)); //$NON-NLS-1$
		return sb.toString();
	}

	@Override
	public ContractFieldTag[] getFieldTags() {
		return new ContractFieldTag[] { ContractFieldTag.TICKER, ContractFieldTag.LISTING_EXCHANGE, 
			ContractFieldTag.DETAILS, ContractFieldTag.DIRECTED_EXCHANGE };
	}
}
