package app.portfolio;

public class Trade {
}
