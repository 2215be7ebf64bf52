package belvalio;

public class BlotterSettings {
}
