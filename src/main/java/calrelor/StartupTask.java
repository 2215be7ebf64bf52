package calrelor;

public class StartupTask {
}
