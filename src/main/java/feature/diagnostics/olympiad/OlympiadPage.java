package feature.diagnostics.olympiad;

public class OlympiadPage {
}
