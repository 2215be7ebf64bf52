package jfix;

public class ContractReply {
}
