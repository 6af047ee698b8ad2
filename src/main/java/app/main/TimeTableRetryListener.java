/*
 * Dialog button handler that calls loadTimeTable again on the TimeTable held by its
 * ScheduleLoader, for any button index.
 */
package app.main;

import android.content.DialogInterface;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.TimeTable;

public class TimeTableRetryListener implements DialogInterface.OnClickListener {
    public final TimeTable.ScheduleLoader host;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.timeTable.loadTimeTable();
    }
    public TimeTableRetryListener(TimeTable.ScheduleLoader loader) {
        this.host = loader;
    }
}
