package solleza;

public class HmdsModel {
}
