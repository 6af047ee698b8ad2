/*
 * Handles the Retrofit reply to a Mumbai metro train search. Jsoup parses the HTML body, two train
 * tables are flattened into lists of string maps on the activity, and the result screen is opened
 * with those lists. The progress dialog is dismissed on success, HTTP error and network failure
 * alike. This callback only appends to the activity's lists and never clears them.
 */
package app.metro.mumbai;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.mumbai.MetroTrainActivity;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.mumbai.MetroTrainResultActivity;

import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MetroTrainSearchCallback implements Callback<String> {
	public final MetroTrainActivity activity;
	public MetroTrainSearchCallback(MetroTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Call<String> call,  Response<String> response) {

		// isSuccessful covers 2xx status codes; any other code only shows a short "failed!" toast.
		if (response.isSuccessful()) {
			System.out.println("-----"+response.raw().request().url());
			System.out.println("----body "+response.body());
			String body = response.body();
			// The parsed document is kept on the activity as htmlDocument, and the two tables below
			// are read from it.
			activity.htmlDocument = Jsoup.parse(body);

			System.out.println("-----doc "+activity.htmlDocument);
			activity.progressDialog.dismiss();


			// Index 1 of the table[class=train] matches feeds trainResults; index 0 feeds
			// summaryResults.
			Elements trainTables = activity.htmlDocument.select("table[class=train]").eq(1);
			Elements summaryTables = activity.htmlDocument.select("table[class=train]").eq(0);

			for (Element tab : summaryTables) {

				// tr:gt(0) skips row 0 of each table and keeps the rows at index 1 and above.
				for (Element row : tab.select("tr:gt(0)")) {
					HashMap<String, String> map = new HashMap<String, String>();

					Elements cols = row.select("td");

					// Each summary row needs at least two td cells; with fewer, get throws
					// IndexOutOfBoundsException.
					map.put("name", cols.get(0).text());
					map.put("info", cols.get(1).text());

					activity.summaryResults.add(map);
				}
			}


			for (Element tab : trainTables) {

				for (Element row : tab.select("tr:gt(0)")) {
					HashMap<String, String> map = new HashMap<String, String>();

					Elements cols = row.select("td");
					// Train rows need six cells, mapped in order from column 0 (TrainDetails)
					// through column 5 (Information).
					map.put("TrainDetails", cols.get(0).text());
					map.put("Speed", cols.get(1).text());
					map.put("Cars", cols.get(2).text());
					map.put("from", cols.get(3).text());
					map.put("to", cols.get(4).text());
					map.put("Information", cols.get(5).text());

					activity.trainResults.add(map);
				}
			}

			// An empty list on either side shows the error dialog instead of navigating. For
			// example, a page with a single train table gives an empty selection for eq(1), so
			// trainResults stays empty.
			if ((activity.summaryResults.size() == 0) || activity.trainResults.size() == 0) {

				AlertDialog errorDialog = new AlertDialog.Builder(activity).create();
				errorDialog.setMessage("Service Unavailable.");
				errorDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new MetroTrainDialogDismissListener(activity));
				errorDialog.show();
			} else {
				// Launching new activity
				final Intent resultIntent = new Intent(activity, MetroTrainResultActivity.class);
				// summaryResults goes as arraylistFirst and trainResults as
				// arraylistSecond.
				resultIntent.putExtra("arraylistFirst", activity.summaryResults);
				resultIntent.putExtra("arraylistSecond", activity.trainResults);

				// The result screen starts before the interstitial shows, and an ad that has not
				// loaded is simply skipped.
				activity.startActivity(resultIntent);
				if (activity.interstitialAd.isLoaded()) {
					activity.interstitialAd.show();
				}
			}

		} else {
			activity.progressDialog.dismiss();
			Toast.makeText(activity, "failed!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(Call<String> call, Throwable throwable) {
		// On a transport failure no toast or dialog appears; the error is only printed and the
		// progress dialog is closed.
		System.out.println(throwable.toString()+"-----");
		activity.progressDialog.dismiss();
	}
}
