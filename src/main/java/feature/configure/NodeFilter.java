/*
 * Accepts a configuration node only when it is non-null and the panel's tree delegate can accept
 * it.
 */
package feature.configure;

class NodeFilter
  implements ConfigFilter
{
  private NodeFilter(PanelHolder panel) {
    this.panel = panel; }
  final PanelHolder panel;
  public boolean accept(ConfigNode node) {
    if (node != null)
      return PanelHolder.getTreeDelegate(this.panel).canAccept(node); 
    return false;
  }
  
  NodeFilter(PanelHolder panel, QuotePanel scanner) {
    this(panel);
  }
}
