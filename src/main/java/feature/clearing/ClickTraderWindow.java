package feature.clearing;

public class ClickTraderWindow {
}
