/*
 * Portfolio aggregation that combines the primary DEFAULT data source with the AWAY data source.
 * Totals add the two sources' aggregate values while ignoring invalid ones. Per-contract primary
 * and secondary totals weight each side's market value or unrealized P&L by the absolute quantity
 * held on that side. describe renders both sides' values as an HTML table. Double.MAX_VALUE marks
 * a missing result throughout.
 */
package belvalio;

import app.portfolio.ContractParameter;

import jalrotor.SummaryFormat;

import jclient.Contract2;
import jclient.PortfolioValues;

import jutils.StringUtils;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

// singleton
class IBAndAwayPortfolioAggregation extends PortfolioAggregation {

    /**
     * Returns the shared IB_AND_AWAY instance, so deserialization does not leave a second copy in
     * use.
     */
    public Object readResolve(){
        return IB_AND_AWAY;
    }

    @Override
    public boolean isCombined() {
        return true;
    }

    @Override
    public boolean includesAccount( SummaryFormat format) {
        // Only the default and away summary formats count as included.
        return format == SummaryFormat.DEFAULT
                || format == SummaryFormat.AWAY;
    }

    @Override
    public double getTotalValue( Contract2 c) {
        return sumValidValues( getAggregateValue( SummaryFormat.DEFAULT.getDataSource(), c),
                getAggregateValue( SummaryFormat.AWAY.getDataSource(), c));
    }

    @Override
    public boolean hasConid(int conid) {
        // A conid counts if either source holds a position in it.
        return SummaryFormat.DEFAULT.getDataSource().hasPosition( conid)
                || SummaryFormat.AWAY.getDataSource().hasPosition( conid);
    }

    @Override
    public void forEach(IPortfolioAction action) {
        // The action is applied to the default source first and then to the away source.
        action.apply( SummaryFormat.DEFAULT.getDataSource() );
        action.apply( SummaryFormat.AWAY.getDataSource() );
    }

    @Override
    public double getPrimaryTotal(Contract2 c) {
        PortfolioValues pv = c.getPortfolioValues();
        // Weights each side's market value by its absolute quantity; weightedValue handles the
        // missing cases.
        return weightedValue(pv.getPrimary(), pv.getAway(), pv.getPrimary().getMarketValue(), pv.getAway().getMarketValue());
    }

    @Override
    public double getSecondaryTotal(Contract2 c) {
        PortfolioValues pv = c.getPortfolioValues();
        return weightedValue(pv.getPrimary(), pv.getAway(), pv.getPrimary().getUnrealizedPnl(), pv.getAway().getUnrealizedPnl());
    }


    @Override
    public String describe( DescriptionTag tag,
            Contract2 c, IPortfolioValueAccessor value) {
        // Returns null for a null contract, for the EMPTY placeholder, and for a contract without
        // portfolio values.
        if( c == null)
            return null;

        if( c == Contract2.EMPTY)
            return null;

        if( c.getPortfolioValues() == null)
            return null;

        String primaryStr = value.getValue( SummaryFormat.DEFAULT.getDataSource(), c);
        String awayStr = value.getValue( SummaryFormat.AWAY.getDataSource(), c);
        return "<html><table>" +
                "<tr><th>" + TagConstants.PORTFOLIO_HEADER.getText() + "</th><th>" + tag.getText() + "</th></tr>" +
                "<tr><td><b>" + getTitle() + "</b></td><td>" + StringUtils.safeString( primaryStr) + "</td></tr>" +
                "<tr><td><b>" + TagConstants.AWAY_LABEL.getText() + "</b></td><td>" + StringUtils.safeString( awayStr) + "</td></tr>" +
                "</table></html>";
    }

    /**
     * An invalid input counts as 0 in the sum, and Double.MAX_VALUE is returned only when both
     * inputs are invalid. For example, v1 = 5 with v2 invalid gives 5.
     */
    private double sumValidValues( double v1, double v2) {
        double sum, t1, t2;
        t1 = ContractParameter.isValidNumber( v1) ? v1 : 0.0;
        t2 = ContractParameter.isValidNumber( v2) ? v2 : 0.0;
        sum = t1 + t2;
        return ContractParameter.isValidNumber( v1) || ContractParameter.isValidNumber( v2) ? sum : Double.MAX_VALUE;
    }

    /**
     * w1 = (primary account pos) / ( primary account pos + GUAM account pos)
     * w2 = (GUAM account pos) / ( primary account pos + GUAM account pos)
     * 
     * weightedValue = w1 * v1 + w2 * v2
     * 
     * @param cPrimary cParm of the primary account
     * @param cGuam cParm of GUAM
     * @param v1 is for some value on the primary account
     * @param v2 is for some value on the GUAM account
     * @return the result of the weighted sum
     */
    private double weightedValue(ContractParameter cPrimary, ContractParameter cGuam, double v1, double v2) {
        // With valid positions on both sides, the values are blended by absolute quantity. For
        // example, quantities -30 and 10 give weights 30 and 10, so v1 = 100 and v2 = 200 yield
        // 100*30/40 + 200*10/40 = 125.
        if( ContractParameter.isValidNumber( cPrimary.getPosition()) && ContractParameter.isValidNumber( cGuam.getPosition()) ) {
            if( v1 != Double.MAX_VALUE && v2 != Double.MAX_VALUE){
                double w1 =  Math.abs( cPrimary.getQuantity() );
                double w2 =  Math.abs( cGuam.getQuantity() );
                // If both quantities are zero, the weights are undefined and the value is marked missing.
                if( w1 + w2 == 0) {
                    return Double.MAX_VALUE;
                }
                return v1 * w1 / (w1 + w2) + v2 * w2 / (w1 + w2);
            } else if( v1 != Double.MAX_VALUE) {
                return v1;
            } else if( v2 != Double.MAX_VALUE) {
                return v2;
            } else {
                return Double.MAX_VALUE;
            }
        } else {
            // Without two valid positions, the side that has a valid position supplies the value,
            // checking primary first. That value may itself be Double.MAX_VALUE.
            if( ContractParameter.isValidNumber( cPrimary.getPosition() ) ) {
                return v1;
            }
            if( ContractParameter.isValidNumber( cGuam.getPosition() ) ) {
                return v2;
            } else {
                return Double.MAX_VALUE;
            }
        }
    }

}
