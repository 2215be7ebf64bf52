package calrelor;

public class DefaultEndpoint {
}
