package jfix;

/** A request on the financial dimensions (the account models) that the client sends. */
public class DimensionMessage extends FixRequest {
}
