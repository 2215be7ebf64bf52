/*
 * Declares no members; LegRow's constructor takes one as its last argument.
 */
package feature.blotter;

public class LegTableAccess {
}
