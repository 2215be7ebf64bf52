package jalrorio.strategy.filter;

public interface ItemPredicate {
}
