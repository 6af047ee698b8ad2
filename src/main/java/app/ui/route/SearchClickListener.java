/*
 * Checks the chosen source and destination and, when both are set and differ, opens MetroRoutes
 * with their ids and names. The names are read from the activity's two text fields and written
 * back to its sourceName and destinationName fields. Each id is taken from the owner task's
 * stationIds at that name's position in stationNames. If an interstitial ad is loaded, it is shown
 * after the route screen starts.
 */
package app.ui.route;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.hyderabad.HyderabadMetro;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.hyderabad.MetroRoutes;

public  class SearchClickListener implements View.OnClickListener {

    public final HyderabadMetro.LoadStationsTask owner;

    public SearchClickListener(HyderabadMetro.LoadStationsTask loadStationsTask) {
        this.owner = loadStationsTask;
    }

    @Override
    public void onClick(View view) {
        owner.metro.sourceName = owner.metro.sourceSpinner.getText()
                .toString();
        owner.metro.destinationName = owner.metro.destinationSpinner.getText()
                .toString();
        // The checks run in order and stop at the first failure, so a blank source is reported
        // before a blank destination. Because the comparison trims both names, "A " and " A" count
        // as the same station.
        if (owner.metro.sourceName.trim().isEmpty()) {
            Toast.makeText(owner.metro, "Enter source", Toast.LENGTH_LONG)
                    .show();
        } else if (owner.metro.destinationName.trim().isEmpty()) {
            Toast.makeText(owner.metro, "Enter destination",
                    Toast.LENGTH_LONG).show();
        } else if (owner.metro.sourceName.trim()
                .equals(owner.metro.destinationName.trim())) {
            Toast.makeText(owner.metro,
                    "source destination can't same",
                    Toast.LENGTH_LONG).show();

        } else {
            int sourceIndex;
            int destinationIndex;
            // Ids are looked up by name position, so stationNames and stationIds must stay parallel
            // lists. The lookup uses the untrimmed text, while the checks above use trimmed text.
            sourceIndex = owner.stationNames.indexOf(owner.metro.sourceName);
            destinationIndex = owner.stationNames
                    .indexOf(owner.metro.destinationName);

            Intent searchRouteIntent = new Intent(
                    owner.metro, MetroRoutes.class);
            // Source and destination ids both come from stationIds.
            searchRouteIntent.putExtra("src_id",
                    owner.stationIds.get(sourceIndex));
            searchRouteIntent
                    .putExtra("src_name", owner.metro.sourceName);
            searchRouteIntent.putExtra("dst_id",
                    owner.stationIds.get(destinationIndex));
            searchRouteIntent.putExtra("dst_name",
                    owner.metro.destinationName);
            owner.metro.startActivity(searchRouteIntent);

            // The ad is shown after startActivity, so it appears over the route screen; when no ad
            // is loaded, the user goes straight to the routes.
            if (owner.metro.interstitialAd.isLoaded()) {

                owner.metro.interstitialAd.show();
            }
        }
    }
}
