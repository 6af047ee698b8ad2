/*
 * Handles the result of the seat availability request. In every outcome it dismisses the
 * activity's progress dialog. When an HTML body arrives, it parses the body with Jsoup into the
 * activity and has the activity fill its seat table and then its journey header. It shows a toast
 * when there is no body or when filling fails.
 */
package app.main;

import app.util.AppUtils;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.SeatsCheck_Activity;

import org.jsoup.Jsoup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeatsCheckResponseCallback implements Callback<String> {
	
	public final SeatsCheck_Activity activity;
	
	public SeatsCheckResponseCallback(SeatsCheck_Activity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onFailure(Call<String> call, Throwable t) {
		// A failed call only hides the dialog; no message is shown.
		activity.progressDialog.dismiss();
    }
    
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
    	// The dialog is dismissed before the body is checked, so it closes even when the body is
    	// missing or parsing fails.
    	activity.progressDialog.dismiss();
    	final String html = response.body();
    	if (html != null) {
    		try {
    			activity.htmlDocument = Jsoup.parse(html);
        		SeatsCheck_Activity.fillSeatTable(activity);
        		SeatsCheck_Activity.fillJourneyHeader(activity);
        	} catch (Exception e) {
        		AppUtils.showToast(activity, "No Data Available.");
        	}
        	// Rows are cleared after use, and after a parse or fill error too.
        	activity.seatRows.clear();
    	} else AppUtils.showToast(activity, "No Data Available.");
    }
}
