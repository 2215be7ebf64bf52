package calrelor;

public class MainWindowListener {
}
