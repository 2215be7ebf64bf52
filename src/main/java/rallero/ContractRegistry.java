package rallero;

public class ContractRegistry
{
}
