package rallero;

public class ContractList
{
}
