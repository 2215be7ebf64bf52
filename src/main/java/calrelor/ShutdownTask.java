package calrelor;

public class ShutdownTask {
}
