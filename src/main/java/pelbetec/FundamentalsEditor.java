package pelbetec;

import feature.dividends.DividendPackage;
import feature.dividends.ScheduleCallbackBase;

import jutils.StringUtils;

/** Takes the answer to the private hotkeys' dividend query and writes it to the log. */
public class FundamentalsEditor implements ScheduleCallbackBase {
    final HotkeyAction action;

    FundamentalsEditor(HotkeyAction action) {
        this.action = action;
    }

    public void onSchedule(DividendPackage dp) {
        StringUtils.log(action.getDescription() + ": " + dp.getKey() + " " + dp.getSchedule());
    }

    public void onFailure() {
        StringUtils.log(action.getDescription() + ": no dividends known");
    }
}
