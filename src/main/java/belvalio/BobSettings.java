package belvalio;

public class BobSettings {
}
