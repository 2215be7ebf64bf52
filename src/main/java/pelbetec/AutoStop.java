package pelbetec;

public class AutoStop {
}
