package app.main;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.Fun_Dev_Exit;

/**
 * Banner listener for the exit screen; errors are ignored.
 */
public class ExitAdListener extends b.e.b.a.a.b_2 {

	public final Fun_Dev_Exit exit;
	
	public ExitAdListener(Fun_Dev_Exit exit) {
		this.exit = exit;
	}

	@Override
	public void a(int errorCode) {}
}
