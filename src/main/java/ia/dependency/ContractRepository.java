package ia.dependency;

public class ContractRepository {
}
