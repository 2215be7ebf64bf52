package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import riskfeed.api.EADSeqSet;
import riskfeed.api.ExtendedAttributeDescriptor;
import riskfeed.api.ProductPortfolioITF;
import riskfeed.api.ProductPortfolioITF.ProductCategory;
import riskfeed.api.RiskPortfolioITF;
import riskfeed.api.RiskPositionITF;
import riskfeed.refimpl.ExtAttrSeqMapImplBase;

/**
 * Extended attributes of one product category within a parent risk portfolio, plus that category's
 * positions keyed by contract id.
 */
public class CategoryPortfolio extends ExtAttrSeqMapImplBase implements ProductPortfolioITF {

	private final ProductCategory category;
	private final RiskPortfolioITF parentPortfolio;
	/**
	 * Concurrent map, so positions can be added while other threads read or copy it.
	 */
	private Map positionsByContract = new ConcurrentHashMap();
	/* descriptors that buildDescriptorSet puts together in one EADSeqSet */
	private Set descriptors = new HashSet();

	public RiskPortfolioITF getParentPortfolio() {
		return this.parentPortfolio;
	}
	public ProductCategory getProductCategory() {
		return category;
	}

	public CategoryPortfolio(RiskPortfolioITF parentPortfolio, EADSeqSet eadSet, ProductCategory category) {
		super(eadSet);
		this.category = category;
		this.parentPortfolio = parentPortfolio;
	}

	/** add a risk position to this category portfolio, keyed by its contract id.
	 * @param position RiskPosition
	 */
	public void addRiskPosition(RiskPosition2 position) {
		// One position per contract id; adding a second one for the same contract replaces the
		// first.
		positionsByContract.put(position.getConid(), position);
	}//addRiskPosition

	public EADSeqSet buildDescriptorSet() {
		return
			new EADSeqSet((ExtendedAttributeDescriptor[])descriptors.
					toArray(new ExtendedAttributeDescriptor[descriptors.size()]));
	}

	/** return all the riskpositions */
	public List getAllRiskPositions() {
		// A snapshot list; later changes to the map do not show up in it, and changes to the list
		// do not reach the map.
		return new ArrayList(positionsByContract.values());
	}

	/** returns a copy that shares the position map and carries over the descriptors
	 * and their attributes; the descriptors of this portfolio are cleared afterwards */
	public CategoryPortfolio copy() {
		boolean ABORT = RiskContext.ABORT;

		CategoryPortfolio copy = new CategoryPortfolio(this.parentPortfolio, getEADSeqSet(), category);
		// Positions added through either portfolio are seen by both.
		copy.positionsByContract = this.positionsByContract; // shared, not copied
		copy.descriptors = new HashSet(this.descriptors);
		for (Iterator it=this.descriptors.iterator(); it.hasNext();) {
			ExtendedAttributeDescriptor ead = (ExtendedAttributeDescriptor)it.next();
			Object extAttr = getExtendedAttribute(ead);
			copy.setExtAttrByName(ead.getName(), extAttr);
			// With ABORT set, only the first descriptor's attribute is copied and this portfolio
			// keeps its descriptors.
			if (ABORT) return copy;
		}//for loop
		// Cleared only after every attribute has been read, since the loop iterates this set.
		this.descriptors.clear();
		return copy;
	}//copy


	public int getNumRiskPositions() {
		return this.positionsByContract.size();
	}

	public RiskPositionITF getRiskPositionByConid(ContractID conid) {
		return (RiskPositionITF)positionsByContract.get(conid);
	}
}//class CategoryPortfolio
