package trader.quotematrix;

public class MetaColumnContent {
}
