/*
 * Implements the portfolio observer callbacks by writing plain-text summaries through
 * StringUtils.log, one message per event, with failed resolutions sent to logError. The
 * resolved-positions callback also checks each position against what the shared risk portfolio
 * holds for its contract and logs positions lacking an initial closing price scan. Callbacks for
 * refresh sessions, attribute changes, suspension, resumption, quick portfolios and contract risk
 * changes do nothing.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jutils.StringUtils;

import riskfeed.api.EADSeqSet;
import riskfeed.api.ProductPortfolioITF;
import riskfeed.api.ProductPortfolioITF.ProductCategory;
import riskfeed.api.RiskMeasureDescriptors;
import riskfeed.api.RiskPortfolioITF;
import riskfeed.api.RiskPositionObserverITF;

/**
 * Observer of a risk portfolio that writes the events it receives to the log.
 */
public class RiskPositionLogger implements RiskPositionObserverITF {

	public void onPositionsResolving(Map contracts, String batchId) {
		StringUtils.log("onPositionsResolving: " + batchId + " " + contracts.size()  + "\n" + contracts.toString());

	}

	/** logs the positions that are being resolved. */
	public void onPositionsResolving(List newRiskPositions) {
		boolean ABORT = RiskContext.ABORT;

		// Entries are numbered from 1 in list order, e.g. (1)SYM-category:exchange on its own
		// line.
		int i=1;
		StringBuilder sbuf = new StringBuilder();
		for (Iterator ii=newRiskPositions.iterator(); ii.hasNext();) {
			// Every list element must be a RiskPosition2 or this cast throws.
			RiskPosition2 rp = (RiskPosition2)(ii.next());
			sbuf.append("(").append(i).append(")");
			sbuf.append(rp.getSymbol()).append("-").append(rp.getCategory());
			sbuf.append(":").append(rp.getExchange()).append("\n");
			i++;
			if (ABORT) return;
		}

		StringUtils.log("onPositionsResolving: " + newRiskPositions.size() + "\n" + sbuf.toString());
	}//onPositionResolving

	public void onPositionsResolveFailed(Map contracts, String batchId) {
		StringUtils.logError("onPositionsResolveFailed: " + contracts);

	}

	/** logs the newly resolved risk positions.
	 *
	 * @param newRiskPositions
	 */
	public void onPositionsResolved(List newRiskPositions) {
		boolean ABORT = RiskContext.ABORT;

		StringBuffer sb = new StringBuffer("onPositionsResolved: " + newRiskPositions.size() + "\n");
		for (Iterator ii=newRiskPositions.iterator(); ii.hasNext();) {
			RiskPosition2 riskPos = (RiskPosition2)ii.next();
			ContractID conid = riskPos.getConid();
			if (ABORT) return;

			// look up the positions of this contract in the riskfeed portfolio
			List riskfeedPos = RiskContext.getRiskPortfolio().getRiskPosition(conid);

			// The portfolio lookup runs again in the condition; a null list, or one that does not
			// contain this position by equals, is logged as missing.
			if (riskfeedPos == null || !RiskContext.getRiskPortfolio().getRiskPosition(conid).contains(riskPos)) {
				StringUtils.log(conid + "rp is missing in riskfeed");
			}

			// display the relevant info.
			if (riskPos.isReady() || StringUtils.isLoggingEnabled() || riskPos.isPending()) {
				// Ready or pending positions, and all positions when logging is enabled, get the
				// full description and a CLS_PRICE_SCAN check.
				sb.append(riskPos.getDescription());
				// The position risk is cast to RiskMeasure, so it must be that class or a
				// subclass.
				if (((RiskMeasure)riskPos.getPositionRisk()).getExtendedAttribute(RiskMeasureDescriptors.CLS_PRICE_SCAN) == null) {
					StringUtils.log(conid + "no initial cls pricescan");
				}
			}
			else {
				// Other positions get a short line of name, contract id, category and size run
				// together.
				ProductCategory cat = riskPos.getCategory();
				sb.append(riskPos.getName() + "(" + conid + ")" + cat + riskPos.getPositionSize());
			}
			sb.append("\n");

			if (ABORT) break;
		}

		StringUtils.log(sb.toString());

	}//onPositionResolved

	public void onPositionsCannotResolve(List rps) {
		// The buffer is logged after the loop; an ABORT during the loop returns without logging.
		StringBuffer sb = new StringBuffer("onPositionsCannotResolved: " + rps.size() + "\n");
		for (Iterator ii=rps.iterator(); ii.hasNext();) {
			RiskPosition2 riskPos = (RiskPosition2)ii.next();
			// Entries are appended with no separator, so the whole list is logged as one line
			// after the header.
			sb.append(riskPos.getName() + "(" + riskPos.getConid() + ")" + riskPos.getPositionSize());
			if ((RiskContext.ABORT)) return;
		}//for loop
		StringUtils.log(sb.toString());

	}//onPositionsCannotResolve


	/** logs the positions whose sizes changed */
	public void onPositionSizesChanged(List positions) {
		boolean ABORT = RiskContext.ABORT;
		StringBuffer sb = new StringBuffer("onPositionSizeChanged: " + positions.size() + "\n");
		for (Iterator ii = positions.iterator(); ii.hasNext();) {
			RiskPosition2 rp = (RiskPosition2)ii.next();
			sb.append(rp.getName() + " sz=" + rp.getPositionSize() + "\n");
			if (ABORT) return;
		}//for loop
		StringUtils.log(sb.toString());

	}//onPositionSizesChanged

	public void startRefreshSession() { /* do nothing */ }

	public void endRefreshSession() {/* do nothing */ }

	public void onPortfolioExtendedAttributesChanged(RiskPortfolioITF rport, EADSeqSet theSeqSet) { }

	public void onPortfolioResumed(List portfolios){ }

	public void onPortfolioSuspended(List portfolios){ }

	public void onPortfolioRenamed(String newName, String oldName){
		boolean ABORT = RiskContext.ABORT;
		String msg =  newName;
		if (!ABORT) {
			// A null new name is reported as the portfolio closing; otherwise both the old and new
			// names are logged.
			if (msg==null) msg = "Portfolio " + oldName + " closed";
			else msg = "Portfolio " + oldName + " renamed to " + newName;
		}

		StringUtils.log(msg);
	}

	public void onPortfolioReset(List inconsistentRiskPositions){
		StringUtils.log("onPortfolioReset " + inconsistentRiskPositions);
	}

	public void onQuickPortfolioAvailable(String portfolioName){

	}

	public void onContractRiskChanged(Map conId2RiskMeasureMap){ }

	public void onContractParameterExtendedAttributesChanged(List contracts, EADSeqSet theSeqSet){ }

	public void onCategoryPortfolioExtendedAttributesChanged
		(ProductPortfolioITF cp, EADSeqSet theSeqSet){

	}

	public void onPositionExtendedAttributesChanged
		(List positions, EADSeqSet eadSet){


	}


}//class RiskPositionLogger
