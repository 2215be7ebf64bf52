package jfix;

/**
 * A request for a contract's definition (the security definition request of a scanner position).
 */
public class ContractRequest extends SecDefRequest {
}
