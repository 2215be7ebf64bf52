package feature.company.fundamentals.types;

import feature.company.fundamentals.HoverHandler;

public class Section implements HoverHandler {
}
