package ixnorel;

public class ReportHandler {
}
