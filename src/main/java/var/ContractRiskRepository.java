package var;

public class ContractRiskRepository {
}
