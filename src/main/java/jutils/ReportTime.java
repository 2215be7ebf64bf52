package jutils;

public class ReportTime {
}
