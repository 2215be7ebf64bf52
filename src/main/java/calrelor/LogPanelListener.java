package calrelor;

public class LogPanelListener {
}
