/*
 * Dialog button handler that reloads the schedule by calling loadTimeTable on the TimeTable behind
 * the given ScheduleLoader.
 */
package app.main;

import android.content.DialogInterface;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.TimeTable;

public class TimeTableRefreshListener implements DialogInterface.OnClickListener {
    public final TimeTable.ScheduleLoader host;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.timeTable.loadTimeTable();
    }
    public TimeTableRefreshListener(TimeTable.ScheduleLoader loader) {
        this.host = loader;
    }
}
