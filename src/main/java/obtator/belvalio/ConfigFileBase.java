package obtator.belvalio;

public class ConfigFileBase {
}
