package belvalio;

public class LinkPattern {
}
