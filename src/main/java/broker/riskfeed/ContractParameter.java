package broker.riskfeed;

import com.ib.jolt.ref.contract.Contract.AssetType;
import com.ib.jolt.ref.contract.ContractID;

import riskfeed.api.ContractParameterITF;
import riskfeed.api.EADSeqSet;
import riskfeed.api.ProductPortfolioITF.ProductCategory;
import riskfeed.refimpl.ExtAttrSeqMapImplBase;

/**
 * A contract of the risk feed with its extended attributes: id, asset type and product
 * category.
 */
public abstract class ContractParameter extends ExtAttrSeqMapImplBase implements ContractParameterITF {
    public ContractParameter(EADSeqSet eadSet) {
        super(eadSet);
    }

    public abstract ContractID getConid();

    public abstract AssetType getAssetType();

    public abstract ProductCategory getProductCategory();

    /**
     * Product types as the contract details name them.
     */
    public static enum ProductTable {
        Equity, Equity_Index, Equity_Index_Volatility, Foreign_Exchange, Foreign_Exchange_Index,
        Agriculture, Commodity_Index, Dairy, Energy, Energy_Index, Meat, Metal, Money_Market,
        Fixed_Income
    }
}
