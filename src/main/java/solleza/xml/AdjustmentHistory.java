package solleza.xml;

public class AdjustmentHistory {
}
