package calrelor;

public class FirstBoxListener {
}
