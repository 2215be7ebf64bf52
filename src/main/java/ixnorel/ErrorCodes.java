/*
 * Error codes 2, 3, 4, 9 and 10, which ApiServer and BuildFlags send to API clients.
 */
package ixnorel;

public class ErrorCodes {
    public static final ErrorCode DUPLICATE_ID = new ErrorCode(2, "A request with this id is already active.");
    public static final ErrorCode MKT_DEPTH_HALTED = new ErrorCode(3, "Market depth was reset; clear the book before applying new entries.");
    public static final ErrorCode FUNDAMENTALS_ERROR = new ErrorCode(4, "Fundamentals data is not available:");
    public static final ErrorCode REQUEST_FAILED = new ErrorCode(9, "The request failed:");
    /**
     * ApiServer.serve sends this when a request's type is unknown or its fields cannot be read,
     * then drops the connection.
     */
    public static final ErrorCode NOT_SERVED = new ErrorCode(10, "This request is not served:");
}
