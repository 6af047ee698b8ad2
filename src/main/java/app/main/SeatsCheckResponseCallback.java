package app.main;

import app.util.AppUtils;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.SeatsCheck_Activity;

import org.jsoup.Jsoup;

/**
 * Handles the seat availability response by parsing the HTML and filling the screen.
 */
public class SeatsCheckResponseCallback implements h.d_2<String> {
	
	public final SeatsCheck_Activity activity;
	
	public SeatsCheckResponseCallback(SeatsCheck_Activity activity) {
		this.activity = activity;
	}
	
	@Override
    public void a(h.b_2<String> call, Throwable t) {
		// The dialog is dismissed on failure too, so it never stays up.
		activity.progressDialog.dismiss();
    }
    
    @Override
    public void a(h.b_2<String> call, h.n<String> response) {
    	activity.progressDialog.dismiss();
    	final String html = response.b;
    	if (html != null) {
    		try {
    			// The table is filled before the header, and both read this parsed document.
    			activity.htmlDocument = Jsoup.parse(html);
        		SeatsCheck_Activity.fillSeatTable(activity);
        		SeatsCheck_Activity.fillJourneyHeader(activity);
        	} catch (Exception e) {
        		e.toString();
        		AppUtils.showToast(activity, "No Data Available.");
        	}
        	// Rows are cleared after use, and after a parse or fill error too.
        	activity.seatRows.clear();
    	} else AppUtils.showToast(activity, "No Data Available.");
    }
}
