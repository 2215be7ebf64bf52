package belvalio;

public class UpgradeHistory {
}
