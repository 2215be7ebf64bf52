package jfix;

public class WarningGroups {
}
