package feature.xmlalgo;

public class ResizablePopup {
}
