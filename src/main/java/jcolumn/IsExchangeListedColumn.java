package jcolumn;

import java.awt.Color;

import jclient.AppContext;
import jclient.Contract2;
import jclient.RowContext;

import ji18n.Language;

import jutils.Colors;

import trader.common.tag.TagConstants;

/**
 * Displays whether a bond is listed on an exchange
 */
public class IsExchangeListedColumn extends BondColumn implements PriceSource {

    public IsExchangeListedColumn() {
        super(127, 1052);
        m_fg = Color.black;
        m_bg = Colors.CREAM;
    }

    /**
     * sets the headers of the column
     */
    @Override
    public void init(AppContext context, Layout defaultLayout, int anchor) {
        super.init(context, defaultLayout, 127);
        m_header = TagConstants.IS_EXCHANGE_LISTED.text();
        m_toolTip = Language.get("Is_Exchange_Listed_Tip");
    }

    /**
     * Gets the formated value for display
     */
    @Override
    public Object getValue(RowContext row) {
        return exchangeListedText(row);
    }

    /**
     * Gets a formated value for display
     */
    private static String exchangeListedText(RowContext row) {
        // Each check below runs only when Column.flowFlag is 0. A missing snapshot, missing bond
        // details or a non-bond returns null, so the cell stays blank instead of showing Yes or
        // No.
        int flowFlag = Column.flowFlag;
        Contract2 snapshot = row.getSnapshot();
        if (flowFlag == 0) {
            if (snapshot == null) {
                return null;
            }
            snapshot = row.getSnapshot();
        }

        if (flowFlag == 0) {
            if (snapshot.getBondDetails() == null) {
                return null;
            }
            snapshot = row.getSnapshot();
        }

        // Only contracts that are bonds go on to read the exchange-listed flag from their bond
        // details.
        boolean listed = snapshot.getOrderType().isBond();
        if (flowFlag == 0) {
            if (!listed) {
                return null;
            }
            listed = row.getSnapshot().getBondDetails().isExchangeListed();
        }

        return listed ? TagConstants.EXCHANGE_LISTED_YES.text() : TagConstants.EXCHANGE_LISTED_NO.text();
    }

    /**
     * Returns 1 if the bond is listed on an exchange, otherwise -1.
     */
    public double valueOf(RowContext row) {
        // Numeric form of exchangeListedText, used for sorting. Listed bonds give 1; a missing
        // snapshot, a non-bond, a bond without details or an unlisted bond gives -1.
        int flowFlag = Column.flowFlag;
        Contract2 snapshot = row.getSnapshot();
        if (flowFlag == 0) {
            if (snapshot == null) {
                return -1;
            }
            snapshot = row.getSnapshot();
        }

        boolean listed = snapshot.getOrderType().isBond();
        if (flowFlag == 0) {
            if (!listed || row.getSnapshot().getBondDetails() == null) {
                return -1;
            }
            listed = row.getSnapshot().getBondDetails().isExchangeListed();
        }

        if (listed) {
            return 1;
        }
        return -1;
    }
}
