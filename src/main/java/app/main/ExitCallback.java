package app.main;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.Fun_Dev_Exit;

/**
 * Callback for the exit screen; it does nothing.
 */
public class ExitCallback extends b.e.b.a.a.k.a_2 {

	public final Fun_Dev_Exit exit;
	
	public ExitCallback(Fun_Dev_Exit exit) {
		this.exit = exit;
	}

	@Override
	public void a() {
	}
}
