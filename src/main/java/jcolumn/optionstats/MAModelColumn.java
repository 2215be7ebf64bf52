/*
 * Displays a model price for option rows. The price is read from the latest PriceEntry of the
 * contract's subscription, formatted through the contract's market rule, and used raw for sorting
 * via ModelValueSortKey. Double.MAX_VALUE stands for no price: it is returned when the
 * subscription is default, there is no latest data, or the price is NaN. The public static
 * negateFlag is read by every option column in this package, and when it is set they skip their
 * null and eligibility checks.
 */
package jcolumn.optionstats;

import com.ib.nia.model.data.PriceEntry;

import ia.marketdata.ContractSubscription;

import java.awt.Color;
import java.awt.Component;
import java.util.Comparator;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.Contract2;
import jclient.DataRow;
import jclient.ModelSource;
import jclient.RowContext;

import jcolumn.Layout;
import jcolumn.OptionModelColumn;
import jcolumn.TickerColumn;
import jcolumn.BuildFlags;
import jcolumn.sort.ColumnComparator;
import jcolumn.sort.SortContext;

import ji18n.Language;

import jmarketrules.MarketRule;

import jtable.basic.IColumn;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

import optionmodel.OptionModelService;

import trader.common.tag.TagConstants;

import obtator.jutils.AppFlags;

/**
 * Shows model prices
 */
public class MAModelColumn extends TickerColumn 
	implements DontObfuscate, ModelSource {
	
    /**
     * Shared comparator keyed on computeModelValue, so rows without a price sort with MAX_VALUE.
     */
    private static final ColumnComparator VALUE_COMPARATOR = 
        new ModelValueSortKey();

    // when set, the null and eligibility checks are skipped
    public static boolean negateFlag;

    @Override
    public IColumn.CellColoringRule getCellColoringRule(Object a_data) {
        return IColumn.CellColoringRule.BG_PROTECTED;
    }

    public MAModelColumn() {
        super(392, 
        		1228, BuildFlags.OPTION_CATEGORY);
        m_alignment = SwingConstants.RIGHT;
    }

    @Override
    public void init(AppContext a_ctx, Layout a_layout, int a_columnId) {
        // negateFlag is captured before super.init. If it was set, AppFlags.invertSort is flipped
        // afterwards, and that flag in turn drives the toggles in the init of CallPutVolumeColumn
        // and NewsTitleColumn.
        boolean negate = negateFlag;
        super.init(a_ctx, a_layout, 
        		392);
        m_header = TagConstants.MA_MODEL_TAG.build();
        m_toolTip = Language.translate("MA_Model_Tip");
        m_alignment = SwingConstants.RIGHT;
        if (negate) AppFlags.invertSort = !AppFlags.invertSort;
    }

    @Override
    public Comparator getComparator(SortContext a_sortContext) {
        return VALUE_COMPARATOR;
    }

    @Override
    public void renderCell(
    		final RowContext row, 
    		boolean formatValue, 
    		Component c) {
        // The method returns before the label is touched when the model is disabled, the contract
        // is eligible, or its subscription is the default instance. Otherwise the text turns white
        // if OptionModelService reports the contract active, and takes
        // OptionModelColumn.pickColor's colour if not. Pink is left only when a step throws,
        // because the exception is logged and the colour chosen so far is applied. With negateFlag
        // set, both branches end in pickColor.
        boolean negate = negateFlag;
        Contract2 contract = row.getSnapshot();
        Color color = Color.pink;
        JLabel label = (JLabel)c;

        try {
            boolean extracted = getAppContext().isModelEnabled();
            if (!negate) {
                if (!extracted) return;

                extracted = Contract2.isEligible(contract);
                if (extracted) return;

                extracted = ContractSubscription.isDefaultInstance(
                        contract.getContractData().getSubscription());
                if (extracted) return;

                extracted = OptionModelService.getInstance().isActive(contract);
            }
            if (extracted) {
            	color = Color.white;
            	if (negate) color = OptionModelColumn.pickColor(
            			contract, computeModelValue(row));
            } else {
        		color = OptionModelColumn.pickColor(
        				contract, computeModelValue(row));
            }
        } catch (Exception e) {
            StringUtils.logException(e);
        }
        label.setForeground(color);
        label.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    public Object getValue(RowContext row) {
        // With a snapshot and a market rule, the value is adjusted and formatted by the rule.
        // Otherwise a price is shown via StringUtils.display and MAX_VALUE becomes null; for
        // example, a contract with no rule and no latest data shows an empty cell.
        boolean negate = negateFlag;
        double value = computeModelValue(row);
        
        Contract2 contract = row.getSnapshot();
        if (negate || contract != null) {
        	final MarketRule marketRule = negate ||
        		row.getSnapshot().getMarketRule() != null
                ? row.getSnapshot().getMarketRule()
                : null;
            if (negate) return marketRule.formatValue(
                      row.getSnapshot().getMarketRule()
                      	.adjust(value), row.getSnapshot());
            else if (marketRule != null) return marketRule.formatValue(
                          row.getSnapshot().getMarketRule()
                          	.adjust(value), row.getSnapshot());
        }
        return negate || value != Double.MAX_VALUE
        	? StringUtils.display(value) : null;
    }

    private static double computeModelValue(
    		final DataRow row) {
        // Only a contract that Contract2.isEligible rejects has its subscription read; for any
        // other contract, null goes to isDefaultInstance. A non-default subscription with latest
        // data returns its price, with NaN mapped to MAX_VALUE, and every other path keeps the
        // MAX_VALUE start value. With negateFlag set, the price is returned unchecked, NaN
        // included.
        boolean negate = negateFlag;
        double price = Double.MAX_VALUE;
        
        Contract2 contract = row.getSnapshot();
        ContractSubscription subscription = 
        	!negate && Contract2.isEligible(contract) == false
             	? row.getSnapshot().getContractData().getSubscription()
             	: negate
             		? row.getSnapshot().getContractData().getSubscription()
             		: null;
        if (negate || !ContractSubscription.isDefaultInstance(subscription)) {
            PriceEntry latestData = negate || subscription.getLatestData() != null
            		? subscription.getLatestData() : null;
            if (negate || latestData != null) {
                price = latestData.getPrice();
                return negate ? price 
                		:  (Double.isNaN(price) ? Double.MAX_VALUE : price);
            }
        }
        return price;
    }

    /**
     * Package access for ModelValueSortKey, so sorting uses the same raw value that the cell
     * formats.
     */
    static double getModelValue(DataRow row) {
        return computeModelValue(row);
    }
}
