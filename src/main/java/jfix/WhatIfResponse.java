/*
 * Reads a what-if order answer from a FixReader into margin strings, commission figures, position
 * and order counts, prices and a quote. It then offers checks and formatting that treat
 * Double.MAX_VALUE as an absent number. Fields are set only in the constructor, and no method
 * changes them afterwards.
 */
package jfix;

import trader.common.Amounts;

/** Holds what-if and margin requirement info. */
public class WhatIfResponse extends FixBase {
  private GradientBorder clOrdId;
	private String initMargin, maintMargin, equityWithLoan;
	private double commission, minComm, maxComm;
    private String currency;
    /**
     * Counts are read through getIntOrMax, where Integer.MAX_VALUE stands for no value.
     */
    private int posCount, ordCount, openCount, totalCount;
    private double currentPrice, childCurrentPrice;
    private double bid, ask, last;
    private String text;

    /** */
    public GradientBorder getClOrdId() {
      return clOrdId;
    }

    /** */
    public String getInitMargin() {
	    return initMargin;
	}

    /** */
	public String getMaintMargin() {
	    return maintMargin;
	}

    /** */
	public String getEquityWithLoan() {
	    return equityWithLoan;
	}

    /** */
	public double getCommission() {
	    return commission;
	}

    /** */
	public double getMinComm() {
	    return minComm;
	}

	/** */
	public double getMaxComm() {
      return maxComm;
  	}

  /** */
  public String getCurrency() {
      return currency;
  }

  /** */
  public int getPosCount() {
      return posCount;
  }

  /** */
  public int getOrdCount() {
      return ordCount;
  }

  /** */
  public int getOpenCount() {
      return openCount;
  }

  /** */
  public int getTotalCount() {
      return totalCount;
  }

  /** */
  public double getCurrentPrice() {
      return currentPrice;
  }

  /** */
  public double getChildCurrentPrice() {
      return childCurrentPrice;
  }

  /** The quote of the contract when the check was made (tags 132, 133, 31); MAX_VALUE when absent. */
  public double getBid() {
      return bid;
  }

  public double getAsk() {
      return ask;
  }

  public double getLast() {
      return last;
  }

  /** May contain error message. */
  public String getText() {
      return text;
  }

  /** Constructs margin data from order message. */
    public WhatIfResponse(FixReader doc) {
        clOrdId = new GradientBorder(
          doc.getString(11));
        initMargin = doc.getString(6092);
        maintMargin = doc.getString(6093);
        equityWithLoan = doc.getString(6094);
        currency = doc.getString(6381);
        // A missing currency becomes an empty string, so callers can concatenate it without a null
        // check.
        currency = currency != null ? currency : "";
        commission = doc.getDouble(6378);
        minComm = doc.getDouble(6379);
        maxComm = doc.getDouble(6380);
        posCount = doc.getIntOrMax(6064);
        ordCount = doc.getIntOrMax(6667);
        openCount = doc.getIntOrMax(6674);
        totalCount = doc.getIntOrMax(6552);
        // When tag 6552 gives no total, tag 6663 is read instead. If both are absent, the total
        // stays Integer.MAX_VALUE.
        if (totalCount == Integer.MAX_VALUE)
            totalCount = doc.getIntOrMax(6663);
        currentPrice = doc.getDouble(6289);
        childCurrentPrice = doc.getDouble(6790);
        text = doc.getString(103);
        bid = doc.getDouble(132);
        ask = doc.getDouble(133);
        last = doc.getDouble(31);
    }

	  /** @return true when commission is available */
	  public boolean hasCommission() {
	    return isSet(commission);
	  }

	  /** @return true when commission range is available */
	  public boolean hasCommissionRange() {
	    // True only when both bounds are present, so one bound alone does not count as a range.
	    boolean bothSet = isSet(minComm);
      bothSet &= isSet(maxComm);
      return bothSet;
    }

	  /** Double.MAX_VALUE marks an absent value. */
	  private boolean isSet(double value) {
	    return value != Double.MAX_VALUE;
	  }

	  /** Displays commission or commission range. */
	  public String formatCommission() {
      String result = "";
      // Without a commission nothing is shown, even if bounds exist. With a commission, both
      // bounds give "c (min; max)", one bound gives "c (bound)", and no bounds give "c" alone.
      if (!isSet(commission))
        return result;
      result += Amounts.format(commission);
      if (!isSet(minComm) && !isSet(maxComm))
        return result;
      if (isSet(minComm) && isSet(maxComm)) {
        result += " (" + Amounts.format(minComm) + "; "
        		+ Amounts.format(maxComm) + ")";
        return result;
      }

      // Exactly one bound is set at this point, so the else branch covers a lone maximum. For
      // example, commission 2 with maximum 5 yields the formatted 2 followed by the formatted 5 in
      // parentheses.
      if (isSet(minComm))
        result += " (" + Amounts.format(minComm) + ")";
      else
        result += " (" + Amounts.format(maxComm) + ")";
	    return result;
	  }

    /** Displays commission as "min ... max" */
    public String formatRange() {
      String result = "";
      boolean bothSet = isSet(minComm);
      bothSet &= isSet(maxComm);
      // An empty string is returned unless both bounds are present.
      if (bothSet)
        result += Amounts.format(minComm) + " ... "
        		+ Amounts.format(maxComm);
      return result;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        // Quote values, counts, currency and text are left out of this text.
        return "what-if  " + clOrdId
                + "  initMargin=" + initMargin
                + "  maintMargin=" + maintMargin
                + "  equityWithLoan=" + equityWithLoan
                + " commission=" + commission
                + " min_comm=" + minComm
                + " max_comm=" + maxComm
                + " currentPrice=" + currentPrice
                + " childCurrentPrice=" + childCurrentPrice;
    }

  /** The size the server suggests for the order; Integer.MAX_VALUE for none (this build's answers carry none). */
  public int getSuggestedSize() {
      // Always Integer.MAX_VALUE, the same no-value marker the counts use, and nothing read from
      // the message affects it.
      return Integer.MAX_VALUE;
  }
}
