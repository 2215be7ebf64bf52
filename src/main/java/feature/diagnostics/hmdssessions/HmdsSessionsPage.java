package feature.diagnostics.hmdssessions;

public class HmdsSessionsPage {
}
