package pelbetec;

public class ConfigureOrderDefaultsAction {
}
