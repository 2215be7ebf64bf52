package trader.action;

public class TicketsView {
}
