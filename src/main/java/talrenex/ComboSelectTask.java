/*
 * Runnable that, when run, selects in the instrument's tree view whichever item its combo box
 * shows at that moment.
 */
package talrenex;

class ComboSelectTask implements Runnable
{
    final Instrument2 instrument;

    ComboSelectTask(Instrument2 instrument)
    {
        this.instrument = instrument;
    }

    public void run()
    {
        TreeView.selectItem(instrument.view, TreeView.getComboBox(instrument.view).getSelectedItem());
    }

}
