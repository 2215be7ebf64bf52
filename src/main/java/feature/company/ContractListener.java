package feature.company;

public interface ContractListener {
}
