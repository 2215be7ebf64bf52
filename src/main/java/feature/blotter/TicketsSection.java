package feature.blotter;

public class TicketsSection {
}
