package feature.integratedticket.orderentry;

public class EditorPanel {
}
