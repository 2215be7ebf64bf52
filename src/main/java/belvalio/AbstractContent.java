package belvalio;

import feature.description.DescriptionWindowContent;

public class AbstractContent extends DescriptionWindowContent {
}
