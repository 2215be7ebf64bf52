package jfa.alias;

public class AliasOverlayPanel {
}
