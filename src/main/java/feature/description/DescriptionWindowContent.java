package feature.description;

import feature.yieldoptimizer.OptimizerContent;

public class DescriptionWindowContent extends OptimizerContent {
}
