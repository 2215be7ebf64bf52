package belvalio;

public class OptionTraderContent {
}
