/*
 * Builds risk-feed contract nodes from client contracts. The static create factory picks a default
 * extended-attribute schema by order type and fills it through the init helpers. It then sets the
 * product category, contract id, label and price formatter. Nodes form a tree through parent, and
 * getRoot walks it. Derivative nodes copy the underlying symbol from the root and write their
 * product category and a price-invalid flag back onto the parent and root. So the parent tree must
 * exist before its children are created. Static helpers classify contracts by comparing
 * product-type strings with ProductTable names.
 */
package ia.riskfeed;

import com.ib.jolt.ref.contract.Contract.AssetType;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;

import java.math.BigDecimal;
import java.util.List;

import app.portfolio.AppServices;
import broker.riskfeed.ContractParameter.ProductTable;
import ia.var.UnderlyingPriceVarianceRelation;
import ia.var.VarCalculator;

import jclient.AppContext;
import jclient.Contract2;
import jclient.ContractDetails;

import jfix.OrderType;

import jmarketrules.MarketRule;

import jsecdef.PriceVarianceEntry;
import jsecdef.SecDef;

import jutils.DateUtils;
import jutils.StringUtils;

import riskenv.ia.PriceVarianceRelation;

import riskfeed.api.ContractParameterDescriptors;
import riskfeed.api.ContractParameterITF;
import riskfeed.api.EADSeqSet;
import riskfeed.api.IndustryGroup;
import riskfeed.api.ProductPortfolioITF.ProductCategory;
import riskfeed.refimpl.ExtAttrSeqMapImplBase;

/**
 * Contract parameter node built from a client contract. It holds the contract's
 * extended attributes and a link to its parent node.
 */
public class Position extends broker.riskfeed.ContractDetails {

	/** Asset type of this contract.  */
	private	AssetType		assetType;
    /** Product category of this contract.  */
    private ProductCategory productCategory;
	/** Identifier of this contract.  */
	private ContractID	conid;
	/** Label built from the contract's symbol and description. */
	private String label;
	/** Price variance relation of this contract. */
	private PriceVarianceRelation priceVariance;
	
	/** Parent of this parameter node.  */
	private Position		parent					= null;
    /** True if prices of this node are flagged invalid. */
    private boolean         priceInvalid            = false;

    /**
     * Calls equals on the constant, so an unset asset type gives false instead of throwing.
     */
    public boolean isCash() {
        return AssetType.CASH.equals(assetType);
    }
	
	/**
	 * Returns the product category, or null if none was assigned.
	 */
	public ProductCategory getProductCategory() {
		return productCategory;
	}
	

    public boolean isPriceInvalid() {
        return priceInvalid;
    }
	
	public PriceVarianceRelation getPriceVariance() {
		return priceVariance;
	}

    /**
     * Keeps the field and the PRICE_INVALID_CATEGORY extended attribute in step. create calls this
     * on the root of a derivative's parent.
     */
    private void setPriceInvalid( boolean invalid) {
        priceInvalid = invalid;
        setExtAttrByEAD( ContractParameterDescriptors.PRICE_INVALID_CATEGORY, new Boolean(priceInvalid));
    }
	
	protected void setAssetType(AssetType assetType) {
		this.assetType = assetType;
	}

	
	protected void setProductCategory(ProductCategory productCategory) {
		this.productCategory = productCategory;
	}
	

	protected void setParent(Position parent) {
		this.parent = parent;
	}
	

	// Default schemas
	static final private EADSeqSet stockEadSet = new EADSeqSet(ContractParameterDescriptors.DEFAULT_STK_EAD);
	static final private EADSeqSet optionEadSet = new EADSeqSet(ContractParameterDescriptors.DEFAULT_OPT_EAD);
	static final private EADSeqSet futureEadSet = new EADSeqSet(ContractParameterDescriptors.DEFAULT_FUT_EAD);
	static final private EADSeqSet indexEadSet = new EADSeqSet(ContractParameterDescriptors.DEFAULT_INDEX_EAD);
	static final private EADSeqSet cashEadSet = new EADSeqSet(ContractParameterDescriptors.DEFAULT_CASH_EAD);
	static final private EADSeqSet opaqueEadSet = new EADSeqSet(ContractParameterDescriptors.DEFAULT_OPAQUE_EAD);
	/**
	 * Used by create for BondPosition nodes. It is protected, unlike the other schemas, so
	 * subclasses can reach it.
	 */
	static final protected EADSeqSet bondEadSet = new EADSeqSet(ContractParameterDescriptors.DEFAULT_BOND_EAD);
	

    /**
     * Returns true for equity and forex product types, or if no product type is preset.
     */
    static public boolean isEquityOrForexProduct(String presetProductCategory) {
        // A missing product type counts as equity or forex, so a derivative with no product type
        // leaves its root's prices valid.
        if (presetProductCategory == null)
            return true;
        // Matches on enum names as strings. For example, "Energy" matches none of these five and
        // returns false.
        return
        ProductTable.Equity.toString().equals(presetProductCategory) ||
        ProductTable.Equity_Index.toString().equals(presetProductCategory)
        || ProductTable.Equity_Index_Volatility.toString().equals(presetProductCategory)
        || ProductTable.Foreign_Exchange.toString().equals(presetProductCategory)
        || ProductTable.Foreign_Exchange_Index.toString().equals(presetProductCategory);
    }


    /**
	 * Returns true for bond and bill types.  This is not the same as AssetType.BOND.
	 */
	static public boolean isBondType(OrderType orderType) {
		// Calling equals on the constants makes a null order type return false.
		return OrderType.BOND.equals(orderType) ||
		OrderType.BILL.equals(orderType);
	}

	/**
	 * Returns true if the product is a forex product.
	 */
	static public boolean isForex(Contract2 contract) {
		boolean result = false;
		// Locate top-level of this contract
        Contract2 parent = contract.getParent();
        // When the contract has a parent, the climb starts there instead of at the contract
        // itself.
        Contract2 top = parent == null? contract : contract.getParent();
		// Climbs until a node has no parent or is its own parent. The second check ends the loop
		// on a self-linked node.
		while (top.getParent() != null && top.getParent() != top)
			top = top.getParent();
		// A cash contract at the top level makes this a forex product.
		if (OrderType.CASH.equals(top.getType()))
			return true;
		
		// If the top-level contract has no security definition, exit at the result
		SecDef secDef = top.getSecDef();
		// With no security definition there is no underlying to inspect, so the result stays
		// false.
		if (secDef == null)
			return result;
		
		// A positive underlying conid is looked up in the application's contract cache. The
		// product is forex only if that contract is cached and has CASH type.
		int conid = secDef.getUnderlyingConid();
		if (conid > 0) {
			Contract2 underlying = AppContext.getInstance().getContractCache().getContract(conid);
			if (underlying != null)
				if (OrderType.CASH.equals(underlying.getType()))
					result = true;
			}		
		
		return result;
			
	}

	/**
	 * Returns true if the product is a commodity product.
	 */
	static public boolean isCommodityProduct(Contract2 contract) {
		// Expects the contract details to be present. A null product type means no commodity
		// classification.
		ContractDetails details = contract.getDetails();
		String presetProductCategory = details.getProductType();
		if (presetProductCategory == null)
			return false;
		return
		ProductTable.Agriculture.toString().equals(presetProductCategory) ||
        ProductTable.Commodity_Index.toString().equals(presetProductCategory)
        || ProductTable.Dairy.toString().equals(presetProductCategory)
        || ProductTable.Energy.toString().equals(presetProductCategory)
        || ProductTable.Energy_Index.toString().equals(presetProductCategory)
        || ProductTable.Meat.toString().equals(presetProductCategory)
        || ProductTable.Metal.toString().equals(presetProductCategory);
	}

	/**
	 * Money market and fixed income product types both qualify. A null type returns false here,
	 * unlike isEquityOrForexProduct, where null returns true.
	 */
	public static boolean isMoneyMarketProduct(Contract2 contract) {
		ContractDetails details = contract.getDetails();
		String presetProductCategory = details.getProductType();
		if (presetProductCategory == null)
			return false;
		return
			ProductTable.Money_Market.toString().equals(presetProductCategory) ||
			ProductTable.Fixed_Income.toString().equals(presetProductCategory);
	}


	/**
	 * A null method and any value without its own case both map to Undefined.
	 */
	public static ContractParameterDescriptors.SettlementMethod toSettlementMethod(jsecdef.SettlementMethod settlementMethod) {
		if (settlementMethod == null)
			return ContractParameterDescriptors.SettlementMethod.Undefined;
		switch (settlementMethod) {
			case Cash: return ContractParameterDescriptors.SettlementMethod.Cash;
			case Binary: return ContractParameterDescriptors.SettlementMethod.Binary;
			case Trunc: return ContractParameterDescriptors.SettlementMethod.Trunc;
			case Delivery: return ContractParameterDescriptors.SettlementMethod.Delivery;
			default: return ContractParameterDescriptors.SettlementMethod.Undefined;
		}
	}


	/**
	 * Returns the AssetType of this contract.
	 */
	public AssetType getAssetType() {
		return assetType;
	}

	/**
	 * Returns the contract id of this node.
	 */
	public ContractID getConid() {
		return conid;
	}
	
	
	/**
	 * Delegates to the asset type, so create must have set it first.
	 */
	public boolean isDerivative() {
		return getAssetType().isDerivative();
	}
	
	/**
	 * True only for OPT, not WAR, and only when the parent is a future. An OPT node is expected to
	 * have a parent here.
	 */
	public boolean isOptionOnFuture() {
		return AssetType.OPT.equals(getAssetType()) && AssetType.FUT.equals(getParent().getAssetType());
	}
	
	public Position getParent() {
		return parent;
	}
	
	public Position getRoot() {
		// Recurses up the parent links. A node with no parent is its own root.
		return parent == null ? this : this.parent.getRoot();
	}
	
	
	/**
	 * Returns the label of the parent, or the own label if this node has no parent.
	 */
	public String getDisplayLabel() {
		// Child nodes show their parent's label, for example an option listed under its
		// underlying.
		return getParent() == null ? getLabel() : this.getParent().getLabel();
	}


	public String getLabel() {
		return label;
	}
	
	
	/** 
	 * Create minimal instance with the given attribute set.
	 */
	public Position(EADSeqSet eadSet) {
		// The schema given to the base class fixes which extended attributes this node supports.
		// All fields stay unset until create fills them.
		super(eadSet);
	}
	
	/**
	 * Create and return a new Position object for passed contract.
	 */
	public static Position	create( Contract2 contract, Position parent) {
		// Every branch below assigns result, so create never returns null for a contract it can
		// read.
		Position result = null;
		OrderType orderType = contract.getType();
		if (contract.isDerivative()) {
			// ================ Fill future extended attributes
			if (OrderType.FUT.equals(orderType)) {
				result = new Position(futureEadSet);
				result.setAssetType(AssetType.FUT);
				// The parent must be set before initFutureAttrs, because that method reads
				// IBUNDERLYING through getRoot(). Without a parent, the root would be this node
				// and its own unset value would be copied.
				result.setParent(parent);
				result.initFutureAttrs(contract);
			}
			// ================ Fill option extended attributes
			else if (contract.isOption()) {
				result = new Position(optionEadSet);
				result.setParent(parent);
				// A WAR order type keeps the WAR asset type. Every other option becomes OPT.
				AssetType thisAssetType = OrderType.WAR.equals(orderType) ? AssetType.WAR : AssetType.OPT;
				result.setAssetType(thisAssetType);
				result.initOptionAttrs(contract);
			}
			// ================ Unsupported derivative
			else {
				// Unsupported derivatives are still built with the future schema and future
				// attributes, but marked UNKNOWNDERV.
				StringUtils.warn(contract.getConid() + " is opaque, unsupported " + orderType );
				result = new Position(futureEadSet);
				result.setAssetType(AssetType.UNKNOWNDERV);
				result.setParent(parent);
				result.initFutureAttrs(contract);
			}
			// Sets the parent again after whichever branch ran, so every derivative node ends up
			// linked.
			result.setParent(parent);

			// ================ Product category, shared with the parent
			if (isForex(contract)) {
				result.setProductCategory(ProductCategory.Forex);
				parent.setProductCategory(ProductCategory.Forex);
			}
			else if (isCommodityProduct(contract)) {
				result.setProductCategory(ProductCategory.Commodity);
				parent.setProductCategory(ProductCategory.Commodity);
				// PRODUCT_TYPE is copied onto the parent only if the parent's schema supports it
				// and it is still unset, so the first child to set it wins.
				if (parent.isExtendedAttributeSupported(ContractParameterDescriptors.PRODUCT_TYPE) &&
					parent.getExtendedAttribute(ContractParameterDescriptors.PRODUCT_TYPE) == null)
				parent.setExtAttrByEAD(ContractParameterDescriptors.PRODUCT_TYPE, contract.getDetails().getProductType());
			}
			else if (isMoneyMarketProduct(contract)) {
				result.setProductCategory(ProductCategory.MoneyMarket);
				parent.setProductCategory(ProductCategory.MoneyMarket);
				if (parent.isExtendedAttributeSupported(ContractParameterDescriptors.PRODUCT_TYPE) &&
					parent.getExtendedAttribute(ContractParameterDescriptors.PRODUCT_TYPE) == null)
				parent.setExtAttrByEAD(ContractParameterDescriptors.PRODUCT_TYPE, contract.getDetails().getProductType());
			}
			else
				result.setProductCategory(parent.productCategory);

			// Each derivative overwrites its root's flag, so the last one created decides it. For
			// example, "Energy" fails isEquityOrForexProduct, so the root is flagged invalid. A
			// null type leaves it valid.
			ContractDetails details = contract.getDetails();
			String productTypeStr = details.getProductType();
			// Prices of the root are flagged invalid unless the product is equity or forex
			parent.getRoot().setPriceInvalid(!isEquityOrForexProduct(productTypeStr));
			result.setExtAttrByEAD( ContractParameterDescriptors.SETTLEMENT_METHOD, toSettlementMethod(details.getSettlementMethod()));
			// Physical delivery is stored as the negation of the cash-settled flag.
			result.setExtAttrByEAD( ContractParameterDescriptors.IB_PHYS_DELIV, !details.isCashSettled());
		}
		else {
			// ================ Fill common stock attributes
			if (OrderType.STK.equals(orderType)) {
				// Non-derivative nodes get no parent, so each is its own root.
				result = new Position(stockEadSet);
				result.setAssetType(AssetType.STK);
				result.initCommonAttrs(contract);
			}
			// ================ Fill indexposition  attributes
			else if (OrderType.IND.equals(orderType)) {
				result = new Position(indexEadSet);
				result.assetType = AssetType.IND;
				result.initIndexAttrs(contract);
			}
			// ================ Fill cash position attributes
			else if (OrderType.CASH.equals(orderType)) {
				result = new Position(cashEadSet);
				result.assetType = AssetType.CASH;
				result.initCashAttrs(contract);
			}
			else if (isBondType(orderType)) {
				// A BondPosition gets the common attributes first and then its bond-specific ones.
				// Its category is fixed to Bond.
				result = new BondPosition(bondEadSet);
				result.assetType = OrderType.BOND.equals(orderType) ? AssetType.BOND : AssetType.BILL; 
				result.initCommonAttrs(contract);
				((BondPosition)result).initBondAttrs(contract);
				result.setProductCategory(ProductCategory.Bond);
			}
			else if (OrderType.COMMODITY.equals(orderType)) { 
				// Commodities use the opaque schema plus a multiplier. PRODUCT_TYPE is filled only
				// if the schema supports it and it is unset.
				result = new Position(opaqueEadSet);
				result.assetType = AssetType.COMMODITY; 
				result.initCommonAttrs(contract);
				result.setExtAttrByEAD( ContractParameterDescriptors.MULTIPLIER, new BigDecimal(contract.getMultiplier()));
				if (result.isExtendedAttributeSupported(ContractParameterDescriptors.PRODUCT_TYPE) && 
					result.getExtendedAttribute(ContractParameterDescriptors.PRODUCT_TYPE) == null)
				result.setExtAttrByEAD(ContractParameterDescriptors.PRODUCT_TYPE, contract.getDetails().getProductType()); 
				result.setProductCategory(ProductCategory.Commodity);
			}
			// ================ Fall back
			else {
				// Any other non-derivative type is logged and kept as an opaque UNKNOWN node with
				// a multiplier.
				StringUtils.warn(contract.getConid()+ " is opaque, unsupported " + orderType );
				result = new Position(opaqueEadSet);
				result.assetType = AssetType.UNKNOWN; 
				result.initCommonAttrs(contract);
				result.setExtAttrByEAD( ContractParameterDescriptors.MULTIPLIER, new BigDecimal(contract.getMultiplier()));
			}

			// Only bonds and commodities set a category above. Every other kind becomes Forex or
			// Equity here. For example, a CASH contract is its own top-level CASH contract, so
			// isForex makes it Forex.
			if (result.getProductCategory() == null) {
				if (isForex(contract))
					result.setProductCategory(ProductCategory.Forex);
				else
					result.setProductCategory(ProductCategory.Equity);
			}

			// Confidence and correlation data are loaded only for non-derivative nodes.
			result.loadVarData(contract.getConid());
		}

		// ================ Assign the contract id and label
		result.conid = new ContractID( contract.getConid());
        // The id and label are assigned after every branch, so all node kinds get them.
        result.buildLabel( contract);

        // ================ Initialize price formatter
		result.initPriceFormatter( contract);
		
		return result;
	}
	
private void	 buildLabel( Contract2 c) {
	// Cash contracts use only their description. Others join symbol and description with a space,
	// for example symbol "ABC" and description "Ltd" give "ABC Ltd".
	label = OrderType.CASH.equals(c.getType())? c.getDescription( true) :
			c.getSymbol()+" "+(c.getDescription( true));
}

	/**
	 * Initialize the price formatter of passed contract.
	 */
	private void initPriceFormatter( Contract2 contract) {
		MarketRule marketRule = contract == null ? null : contract.getMarketRule();
		String description = contract.getUnderlyingSymbol();
		OrderType orderType = contract.getType();	
		// The formatter gets this node, the market rule, the order type and the underlying symbol,
		// and is stored as the PRICE_FORMATTER attribute.
		PriceFormatter fmt = new PriceFormatter(this, marketRule, orderType, description);
		setExtAttrByEAD(ContractParameterDescriptors.PRICE_FORMATTER, fmt);
	}

	
	/**
	 * Initialize future extended attributes of passed product.
	 */
	private void	 initFutureAttrs( Contract2 c) {
		// The expiry is converted to a date, and the multiplier and currency are wrapped in
		// BigDecimal and Currency values.
		setExtAttrByEAD( ContractParameterDescriptors.LAST_TRADING_DATE, DateUtils.toDate( c.getExpiry()) );
		setExtAttrByEAD( ContractParameterDescriptors.MULTIPLIER, new BigDecimal(c.getMultiplier()));
		setExtAttrByEAD( ContractParameterDescriptors.SETTLEMENT_CURRENCY, new Currency( c.getCurrency()));
		// Copied from the root, so the parent link must already be in place when this runs.
		setExtAttrByEAD( ContractParameterDescriptors.IBUNDERLYING, getRoot().getExtendedAttribute(ContractParameterDescriptors.IBUNDERLYING));
	}
	
	private void	 initIndexAttrs( Contract2 c) {
		initCommonAttrs( c);
}
	
	/**
	 * Initialize cash extended attributes of passed product.
	 */
	private void	 initCashAttrs( Contract2 c) {
		initCommonAttrs( c);
		// Overwrites the IBUNDERLYING value that initCommonAttrs set, using the local symbol
		// instead. The symbol becomes the foreign currency.
		setExtAttrByEAD( ContractParameterDescriptors.IBUNDERLYING, c.getLocalSymbol());
		setExtAttrByEAD( ContractParameterDescriptors.FOREIGN_CURRENCY, new Currency( c.getSymbol()));
	}
	
	/**
	 * Initialize common extended attributes of passed product.
	 */
	private void	 initCommonAttrs( Contract2	 c) {
		String listingExchange = c.getListingExchange();
		setExtAttrByEAD( ContractParameterDescriptors.LISTING_EXCHANGE, listingExchange);
		setExtAttrByEAD( ContractParameterDescriptors.SETTLEMENT_CURRENCY, new Currency( c.getCurrency()));
		setExtAttrByEAD( ContractParameterDescriptors.IBUNDERLYING, c.getUnderlyingSymbol());
		
		ContractDetails details = c.getDetails(); 
		// Decide which industry group this contract belongs to
		String sector = details.getSector();
		String assetGroup = details.getIndustry();
		String assetType = details.getCategory();
		IndustryGroup industryGroup = new IndustryGroup( sector, assetGroup, assetType);
		setExtAttrByEAD( ContractParameterDescriptors.INDUSTRY_GROUP, industryGroup);
		
		// Get price variance.
		SecDef secDef = c.getSecDef();
		if (secDef != null) {
			List<PriceVarianceEntry> varianceEntries = secDef.getPriceVarianceEntries();
			if (varianceEntries != null) {
				for (PriceVarianceEntry entry : secDef.getPriceVarianceEntries()) {
				    final float ivPrice = entry.getPrice();
				    final int ivConid = entry.getConid();
					// Entries without a positive conid are skipped. Each valid entry replaces the
					// previous relation, so the last valid one remains.
					if (ivConid <= 0)
						continue; 
					else {
						priceVariance = new PriceVarianceRelation( c.getConid(), ivConid, ivPrice);
					}
				}
			}
			int underlyingConid = secDef.getUnderlyingConid();
			double imPrice = secDef.getPrice();
			// A positive underlying conid replaces any relation from the entries. The new relation
			// uses 0.0 and the security definition's price.
			if (underlyingConid > 0) {
				priceVariance =new UnderlyingPriceVarianceRelation( c.getConid(), underlyingConid, 0.0, imPrice);
			}
		}

		// A relation is registered under this contract's id only when one was built.
		if (priceVariance != null)
			AppServices.getInstance().getPriceVarianceRegistry().register( new ContractID(c.getConid()), priceVariance);
	}
	
	/**
	 * Initialize option extended attributes of passed product.
	 */
	private void	 initOptionAttrs( Contract2 c) {
		// A right of '0' maps to PUT, and any other value to CALL.
		Character right =( c.getRight() == '0' ? ContractParameterDescriptors.PUT : ContractParameterDescriptors.CALL);
		
		setExtAttrByEAD( ContractParameterDescriptors.LAST_TRADING_DATE, DateUtils.toDate(  c.getExpiry()));
		setExtAttrByEAD( ContractParameterDescriptors.STRIKE, new BigDecimal( c.getStrike()));
		setExtAttrByEAD( ContractParameterDescriptors.RIGHT, right);
		setExtAttrByEAD( ContractParameterDescriptors.MULTIPLIER, new BigDecimal(c.getMultiplier()));
		setExtAttrByEAD( ContractParameterDescriptors.SETTLEMENT_CURRENCY, new Currency( c.getCurrency()));
		setExtAttrByEAD( ContractParameterDescriptors.IBUNDERLYING, getRoot().getExtendedAttribute(ContractParameterDescriptors.IBUNDERLYING));
		// Exercise style 1 is stored as AMERICAN, and every other value as EUROPEAN.
		if (c.getExerciseStyle() == 1)
			setExtAttrByEAD( ContractParameterDescriptors.EX_STYLE, "AMERICAN");
		else
			setExtAttrByEAD( ContractParameterDescriptors.EX_STYLE, "EUROPEAN");

	}
	
	
	/** Load confidence and correlation data for the given conid.*/
	private void	 loadVarData( int conid) {
		VarCalculator varCalculator = AppServices.getInstance().getVarCalculator();
		// Without a VaR calculator, both confidence and correlation stay null.
		Double[] data = varCalculator == null ? null : varCalculator.getConfidence( conid);
		Double correlationValue = varCalculator == null ? null :
				varCalculator.getCorrelation( RiskContext.benchmark.getConid(), conid);
		double correlation = correlationValue == null ? Double.NaN : correlationValue;
		setExtAttrByEAD( ContractParameterDescriptors.CONFIDENCE, data);
		// A missing correlation and a NaN result are both stored as null.
		setExtAttrByEAD( ContractParameterDescriptors.CORRELATION, Double.isNaN(correlation) ? null : correlation);
	}

	
	/** Log an instance.  */
	public String toDebugString()
	{
		StringBuilder sb = new StringBuilder();
		// The debug line starts with the label and asset type, so the asset type must be set.
		sb.append("ContractParameter: " + getLabel() + " AssetType="+getAssetType().name());
		for( int i = 0; i < getNumEAD(); i++) {
			String thisName = getEADByIndex( i).getName();
			// Attribute names are cut to at most three characters, for example "MULTIPLIER"
			// becomes "MUL=". Shorter names are kept whole through Math.min.
			sb.append( thisName.substring( 0, Math.min( 3, thisName.length())) + "=");
			Object attr = getExtendedAttributeByIndex( i);
			if (attr == null)
				sb.append( "null ");
			else 
				sb.append( attr.toString() + " ");
		}
		
		return sb.toString();
	}

	
	/**
	 * Returns the parent position.
	 */
	public ContractParameterITF						 getUnderlying() {
		// Exposes the parent through the interface type. It is null for a root node.
		return getParent();
	}

	/**
	 * Returns the root position, or this if this node has no parent.
	 */
	public ContractParameterITF						 getGenericUltimateUnderlying()
	{
		// Resolves through getRoot, so a root node returns itself.
		return getRoot();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Returns the label, which stays null until create builds it.
		return label;
	}

    /**
     * Reads the flag from the root, where create sets it while building derivative children.
     */
    public boolean isRootPriceInvalid() {
        return getRoot().isPriceInvalid();
    }
}
