package calrelor;

public class ConnectionSettings {
}
