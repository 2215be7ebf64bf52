package jalrorio.strategy;

public class RecalcTask {
}
