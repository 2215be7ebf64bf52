/*
 * Represents one quote listener as a diagnostic tree entry, holding the listener, its priority and
 * a market data type, and renders them as one line of text; the three-argument constructor sets
 * the type to TOP.
 */
package feature.diagnostics;

import javax.swing.tree.TreeNode;

import jccp.MarketDataType;

import jclient.QuoteListener;

import obtator.jutils.AppFlags;

/*
 * Node describing a single quote client together with its priority.
 */
public class ClientEntry extends BaseEntry {
  private QuoteListener client;
  private int priority;
  private MarketDataType marketDataType;

  public ClientEntry(TreeNode parent, QuoteListener client, int priority) {
    this(parent, client, priority, MarketDataType.TOP);
  }

  public ClientEntry(TreeNode parent, QuoteListener client, int priority, MarketDataType marketDataType) {
    super(parent);
    this.client = client;
    this.priority = priority;
    this.marketDataType = marketDataType;
  }

  @Override
  public String toString() {
    int flag = DiagnosticNode.flag;
    // Only a type other than TOP adds its name and a space in front, so TOP entries start directly
    // with "class=".
    String text = marketDataType != MarketDataType.TOP ? marketDataType.name() + " " : "";
    text = text + "class=" + this.client.getClass().getName();
    text = text + "  priority=" + priority;
    // The description comes from the listener's own toString, so its wording depends on the
    // listener's class.
    text = text + "  description=" + this.client.toString();
    if (flag != 0) {
      AppFlags.debugFlag = !AppFlags.debugFlag;
    }

    return text;
  }
}
