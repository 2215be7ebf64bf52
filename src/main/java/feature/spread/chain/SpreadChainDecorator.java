package feature.spread.chain;

public class SpreadChainDecorator {
}
