package belvalio;

public class RSSFreshnessColors {
}
