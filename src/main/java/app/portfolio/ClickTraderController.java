package app.portfolio;

public class ClickTraderController {
}
