package veldaren;

public class ComponentRegion extends NodeBounds {
}
