package calrelor;

public class StartupHelper {
}
