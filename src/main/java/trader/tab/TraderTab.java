package trader.tab;

public class TraderTab extends TabModel {
}
