/*
 * API error codes 5 to 8 for orders and contracts.
 */
package ixnorel;

public class ApiErrors {
    public static final ErrorCode UNKNOWN_ORDER = new ErrorCode(5, "No order with this id.");
    public static final ErrorCode NO_ALGO_EXCHANGES = new ErrorCode(6, "No exchange offers the algo for this contract.");
    public static final ErrorCode UNSUPPORTED_CONTRACT = new ErrorCode(7, "The contract is not supported for this request.");
    /**
     * The text ends in a colon because withMessage appends the failing conid or symbol after a
     * space.
     */
    public static final ErrorCode CONTRACT_ERROR = new ErrorCode(8, "The contract could not be resolved:");
}
