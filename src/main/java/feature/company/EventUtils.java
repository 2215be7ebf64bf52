package feature.company;

public class EventUtils {
}
