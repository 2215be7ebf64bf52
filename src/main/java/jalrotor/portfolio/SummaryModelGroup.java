package jalrotor.portfolio;

public class SummaryModelGroup {
}
