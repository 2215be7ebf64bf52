/*
 * Lists settlement methods; Undefined is declared first, so its ordinal is zero.
 */
package jsecdef;

public enum SettlementMethod {
    Undefined, Cash, Binary, Trunc, Delivery
}
