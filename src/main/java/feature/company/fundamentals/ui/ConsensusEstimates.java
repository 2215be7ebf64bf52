/*
 * Holds six consensus figures: count, mean, median, high, low and standard deviation. Each figure
 * is picked out of a ConsensusData by its value's name. loadEstimates resets all six to null and
 * then fills whichever names it finds, so a getter returns null when the last loaded data had no
 * entry of that name. The only non-private constructor takes a Placeholder tag and delegates to
 * the private no-argument one.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.data.consensus.ConsensusData;
import feature.company.fundamentals.data.consensus.ConsensusValue;

class ConsensusEstimates {

	private ConsensusValue estimateCount;
	private ConsensusValue meanEstimate;
	private ConsensusValue medianEstimate;
	private ConsensusValue highEstimate;
	private ConsensusValue lowEstimate;
	private ConsensusValue stdDevEstimate;
	
	
	
	
	// ************************************************************
	//
	// construction
	//
	// ************************************************************
	
	private ConsensusEstimates() {
		
	}
	
	// ************************************************************
	//
	// access
	//
	// ************************************************************
	
	public ConsensusValue getEstimateCount() {
		return estimateCount;
	}
	
	public ConsensusValue getMeanEstimate() {
		return meanEstimate;
	}

	public ConsensusValue getMedianEstimate() {
		return medianEstimate;
	}
	
	public ConsensusValue getHighEstimate() {
		return highEstimate;
	}
	
	public ConsensusValue getLowEstimate() {
		return lowEstimate;
	}

	public ConsensusValue getStdDevEstimate() {
		return stdDevEstimate;
	}
	
	
	// ************************************************************
	//
	// processing
	//
	// ************************************************************
	
	private void clearEstimates() {
		estimateCount = null;
		meanEstimate = null;
		medianEstimate = null;
		highEstimate = null;
		lowEstimate = null;
		stdDevEstimate = null;		
	}
 
	// sorts the consensus values by their type name
	
	public void loadEstimates(ConsensusData estimates) {
		// Clearing first keeps a value from an earlier load from surviving when the new data lacks
		// that name.
		clearEstimates();		
		int count = estimates.getCount();

		// Names are matched case-sensitively, and the literal comes first so that a null name
		// matches nothing instead of throwing. Unknown names are skipped. If two entries share a
		// name, the later index wins. For example, entries Mean, Foo, Mean leave meanEstimate as
		// the third entry and ignore Foo.
		for (int i = 0; i < count; i++) {
			ConsensusValue entry = estimates.getValue(i);			
			if ("High".equals(entry.getName())) {
				highEstimate = entry;
			} else if ("Low".equals(entry.getName())) {
				lowEstimate = entry;
			} else if ("Mean".equals(entry.getName())) {
				meanEstimate = entry;
			} else if ("Median".equals(entry.getName())) {
				medianEstimate = entry;
			} else if ("StdDev".equals(entry.getName())) {
				stdDevEstimate = entry;
			} else if ("NumOfEst".equals(entry.getName())) {
				estimateCount = entry;
			}	
		}	
	}

	ConsensusEstimates(Placeholder tag) {
		this();
	}
}
