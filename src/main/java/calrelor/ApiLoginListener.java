package calrelor;

public class ApiLoginListener {
}
