package jclient;

public class ChartModel {
}
