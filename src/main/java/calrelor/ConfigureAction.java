package calrelor;

public class ConfigureAction {
}
