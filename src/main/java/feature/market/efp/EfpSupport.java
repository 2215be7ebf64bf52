/*
 * An empty class of the EFP package that declares no fields or methods.
 */
package feature.market.efp;

public class EfpSupport {
}
