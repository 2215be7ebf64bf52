package jfix;

public interface ContractDescriptor {
}
