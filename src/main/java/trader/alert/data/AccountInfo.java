/*
 * An empty class, not the jclient.AccountInfo that alert tab pages extend.
 */
package trader.alert.data;

public class AccountInfo {
}
