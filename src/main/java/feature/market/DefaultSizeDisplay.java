package feature.market;

public class DefaultSizeDisplay {
}
