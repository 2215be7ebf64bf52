package var;

public class ContractPriceListener {
}
