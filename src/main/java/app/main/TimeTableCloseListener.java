/*
 * Dialog button handler that finishes the TimeTable activity reached through the given
 * ScheduleLoader, whichever button is pressed.
 */
package app.main;

import android.content.DialogInterface;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.TimeTable;

public class TimeTableCloseListener implements DialogInterface.OnClickListener {
    public final TimeTable.ScheduleLoader host;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.timeTable.finish();
    }
    public TimeTableCloseListener(TimeTable.ScheduleLoader loader) {
        this.host = loader;
    }
}
