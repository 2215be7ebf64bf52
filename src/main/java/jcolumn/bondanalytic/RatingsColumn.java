/*
 * Shows a bond's rating text in black on a cream background and names its overline data type for
 * the table. The text comes from the snapshot's bond details and is built only while the ratings
 * setting is enabled.
 */
package jcolumn.bondanalytic;

import java.awt.Color;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import jcolumn.BuildFlags;
import jcolumn.Layout;
import jcolumn.TickerColumn;

import ji18n.Language;

import jtable.overline.OverlineDataType;
import jtable.overline.OverlineProvider;

import jutils.Colors;
import jutils.StringUtils;

import trader.common.tag.TagConstants;

public class RatingsColumn extends TickerColumn implements OverlineProvider {

    public OverlineDataType getOverlineDataType() {
        return OverlineDataType.MOODY_RATINGS;
    }   

    public RatingsColumn() {
        // Column id 119 and tip id 1040; init passes 119 again instead of its id argument.
        super(119, 1040,BuildFlags.RATINGS);
        setForegroundColor(Color.black);
        setBackgroundColor(Colors.CREAM);
    }
    @Override
    public void init(AppContext cc, Layout l, int id)
    {
        super.init(cc,l,119);
        setTitle(TagConstants.RATINGS_HEADER.getText());
        setTooltip(Language.get("Ratings_Tip"));        
    }     
    

    
    /**
     * Returns the rating text for the row, followed by the secondary rating
     * in parentheses when that one is to be shown.
     */
    @Override
    public Object getValue(final RowContext rc)
    {
       
       return getRatingText(rc);
    }

    private static String getRatingText(final RowContext rc)
    {
        int guard = AbstractBondAnalyticColumn.guardFlag;
        String rating = null;
        
        Contract2 c = rc.getSnapshot();
        if (guard == 0)
        {
            // No snapshot means no rating text.
            if (c == null) { return rating; }

            c = rc.getSnapshot();
        }
        // Both must hold, otherwise rating stays null: a contract without bond details or a
        // disabled ratings setting shows an empty cell.
        if (c.getBondDetails() != null && getAppContext().getSettings().getRatingsSetting().isEnabled() )
        {
            // Only the primary rating goes through normalize; the secondary is appended as
            // returned.
            rating = StringUtils.normalize(contractOf(rc).getBondDetails().getRatings().getPrimaryRating());
            if (guard != 0) { return rating; }
            // An empty primary skips the secondary rating entirely.
            if (StringUtils.isNotEmpty(rating))
            {
                String secondaryRating = contractOf(rc).getBondDetails().getRatings().getSecondaryRating();
                if (guard != 0) { return secondaryRating; }
                // The secondary is added only when non-empty and marked as shown, so primary "Aa1"
                // with a shown secondary "AA+" becomes "Aa1 (AA+)".
                if (StringUtils.isNotEmpty(secondaryRating))
                {
                    if (contractOf(rc).getBondDetails().getRatings().isSecondaryRatingShown())
                    {
                        rating = rating + " (" + contractOf(rc).getBondDetails().getRatings().getSecondaryRating() + ")";
                    }
                }
            }
        }
        return rating;
    }

}
