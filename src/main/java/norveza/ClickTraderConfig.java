package norveza;

public class ClickTraderConfig {
}
