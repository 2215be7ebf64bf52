package pelbetec;

public class BaseLayoutColumn {
}
