package trader.quotematrix;

public class RefreshableMenu {
}
