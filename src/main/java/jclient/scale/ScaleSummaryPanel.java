package jclient.scale;

public class ScaleSummaryPanel {
}
