/*
 * Holds the user's write-options settings as plain fields with defaults, read and written through
 * getters and setters. restore opens a WriteOptionsTab for this content. clear and save do
 * nothing, and isDirty always reports false. afterLoad upgrades older stored content. When
 * WriteOptionsPanel.reversed is off, isEquivalentTo compares two contents by their share and
 * option counts.
 */
package feature.optionhedger.write;

import feature.optionhedger.ExpirationDuration;

import java.io.Serializable;

import jclient.AppContext;
import jclient.PriceType;

import belvalio.AbstractContent;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

import trader.tab.TabItem;
import trader.tab.TradingTab;

public class WriteOptionsContent extends AbstractContent implements DontObfuscate, Serializable
{
  /**
   * Stored format version; afterLoad checks it and always sets it back to 1.
   */
  private int m_version = 1;

  private boolean m_isCalls = true;
  private ExpirationDuration m_expirationDuration = ExpirationDuration.NEAREST;
  private int m_daysAway = 10;
  private int m_percAbove = 10;
  private String m_orderType = "LMT";
  private PriceType m_priceType = PriceType.BID;
  private double m_offset = 0;

  private double m_numOptions = -1.0;
  private int m_numShares = 100;


  public boolean isCalls() { return m_isCalls; }

  public ExpirationDuration getExpirationDuration() { return m_expirationDuration; }
  public int getDaysAway() { return m_daysAway; }

  public int getPercAbove() { return m_percAbove; }

  public String getOrderType() { return m_orderType; }
  public PriceType getPriceType() {
    return m_priceType;
  }
  public double getOffset() { return m_offset; }

  public double getNumOptions() { return m_numOptions; }
  public int getNumShares() { return m_numShares; }


  public void setCalls(boolean newIsCalls) { m_isCalls = newIsCalls; }

  public void setExpirationDuration(ExpirationDuration newExpirationDuration) { m_expirationDuration = newExpirationDuration; }
  public void setDaysAway(int newDaysAway) { m_daysAway = newDaysAway; }
  public void setPercAbove(int newPercAbove) { m_percAbove = newPercAbove; }

  public void setOrderType(String newOrderType) { m_orderType = newOrderType; }
  public void setPriceType(PriceType newPriceType) { m_priceType = newPriceType; }
  public void setOffset(double newOffset) { m_offset = newOffset; }

  public void setNumOptions(double newNumOptions) { m_numOptions = newNumOptions; }
  public void setNumShares(int newNumShares) { m_numShares = newNumShares; }



  @Override
  public void clear() { }

  @Override
  public boolean isDirty() { return false; }

  @Override
  public void restore(AppContext client, TradingTab parent) {
    // The tab is constructed with the parent and this content; the new object is not kept here.
    new WriteOptionsTab(parent, this);
  }

  @Override
  public void save(TabItem item) { }


  @Override
  public void afterLoad() {
    super.afterLoad();

    // Content stored before version 1 gets the default option and share counts
    if (!WriteOptionsPanel.reversed && (m_version < 1)) {
      m_numOptions = -1.0;
      m_numShares = 100;
    }

    // Marks the content as current, so a second afterLoad on the same object never resets the
    // counts again.
    m_version = 1;
  }


  boolean isEquivalentTo(WriteOptionsContent other) {
    boolean result;
    if (WriteOptionsPanel.reversed) {
      result = (m_numShares & 1) != 0;
    } else {
      // Share counts must match exactly, while option counts are compared by
      // StringUtils.approxEquals at tolerance 1e-2; no other settings are compared.
      result = (m_numShares == other.m_numShares) &&
          StringUtils.approxEquals(m_numOptions, other.m_numOptions, 1e-2);
    }
    return result;
  }
}
