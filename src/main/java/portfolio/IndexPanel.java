package portfolio;

public class IndexPanel {
}
