package feature.messages.ticker;

public class TickerDropEvents {
}
