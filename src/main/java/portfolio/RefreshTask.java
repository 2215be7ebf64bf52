package portfolio;

public class RefreshTask {
}
