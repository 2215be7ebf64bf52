package norveza;

public class ClickTrader {
}
