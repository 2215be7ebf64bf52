package feature.company.fundamentals.ui;

import java.awt.Component;

public class DataPanel extends Component
{
}
