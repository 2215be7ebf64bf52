package veldaren.plaf;

public class ResizePacerTask
{
}
