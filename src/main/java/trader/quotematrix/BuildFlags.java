package trader.quotematrix;

public class BuildFlags {
}
