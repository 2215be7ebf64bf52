package calrelor;

public class SecondBoxListener {
}
