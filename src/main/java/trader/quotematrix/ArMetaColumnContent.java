package trader.quotematrix;

public class ArMetaColumnContent {
}
