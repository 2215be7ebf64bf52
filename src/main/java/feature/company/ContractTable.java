package feature.company;

public interface ContractTable {
}
