package calrelor;

public class StatusChangeTask {
}
