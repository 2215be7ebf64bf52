/*
 * An empty class that ActionProvider's getActionContext returns, null by default.
 */
package trader.action;

public class ActionContext {
}
