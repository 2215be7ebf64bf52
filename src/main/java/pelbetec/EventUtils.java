package pelbetec;

public class EventUtils {
}
