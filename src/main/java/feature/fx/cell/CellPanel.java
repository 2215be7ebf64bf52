package feature.fx.cell;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import jclient.Contract2;
import jclient.FeedEvent;
import jclient.MarketData;
import jclient.QuoteListener;

import jmarketrules.MarketRule;

/**
 * The face of an FX cell: the pair its entry names, above the bid (first part) and the ask (second
 * part) of the pair's quote. A change of the quote tells the model listener, which clears the parts
 * and has them filled again.
 */
public class CellPanel extends JComponent implements QuoteListener
{
  private final FxCell cell;
  private final JLabel name = new JLabel("", SwingConstants.CENTER);
  private final ModelPanel firstPart;
  private final ModelPanel secondPart;
  private final ModelRefreshListener listener;
  private ColorModel colorModel;
  private MarketData quote;

  public CellPanel(FxCell cell, ColorModel colors)
  {
    this.cell = cell;
    firstPart = new ModelPanel(colors);
    secondPart = new ModelPanel(colors);
    JPanel parts = new JPanel(new GridLayout(1, 2));
    parts.add(firstPart);
    parts.add(secondPart);
    setLayout(new BorderLayout());
    add(name, BorderLayout.NORTH);
    add(parts, BorderLayout.CENTER);
    listener = new ModelRefreshListener(this, null);
    listener.colorModelChanged(colors);
  }

  public FxCell getCell()
  {
    return cell;
  }

  /** Shows the entry's name and the bid and ask of its quote. */
  public void repaintCell(boolean full)
  {
    name.setText(cell.getEntry().getName());
    if (quote != null)
    {
      firstPart.setText(formatPrice(quote.getBidPrice()));
      secondPart.setText(formatPrice(quote.getAskPrice()));
    }
    repaint();
  }

  /** Follows the quote of the cell's entry from now on. */
  public void entryChanged()
  {
    Contract2 contract = cell.getEntry().getMarket().getContract();
    MarketData md = contract == null ? null : contract.getMarketData();
    if (md != quote)
    {
      if (quote != null)
        quote.removeObserver(this);
      quote = md;
      if (quote != null)
        quote.addObserver(this, 0);
    }
    listener.modelUpdated();
  }

  public void onFeedEvent(FeedEvent event)
  {
    listener.modelUpdated();
  }

  /** A price the feed has not sent shows empty. */
  private String formatPrice(double price)
  {
    if (!MarketData.isValid(price) || price == 0)
      return "";
    MarketRule rule = cell.getEntry().getMarket().getContract().priceFormat();
    return (rule != null ? rule : MarketRule.DEFAULT).format(price);
  }

  static ModelPanel getFirstPart(CellPanel panel)
  {
    return panel.firstPart;
  }

  static ModelPanel getSecondPart(CellPanel panel)
  {
    return panel.secondPart;
  }

  static ColorModel getColorModel(CellPanel panel)
  {
    return panel.colorModel;
  }

  static void setColorModel(CellPanel panel, ColorModel colors)
  {
    panel.colorModel = colors;
  }
}
