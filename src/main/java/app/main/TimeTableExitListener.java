/*
 * Dialog button handler that finishes the TimeTable activity held by its ScheduleLoader, ignoring
 * both the dialog and the button index.
 */
package app.main;

import android.content.DialogInterface;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.TimeTable;

public class TimeTableExitListener implements DialogInterface.OnClickListener {
    public final TimeTable.ScheduleLoader host;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.timeTable.finish();
    }
    public TimeTableExitListener(TimeTable.ScheduleLoader loader) {
        this.host = loader;
    }
}
