package ia.var;

public class DetailPanel {
}
