package feature.optionhedger;

public class OptionChainLoader {
}
