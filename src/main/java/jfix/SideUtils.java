package jfix;

public class SideUtils {
}
