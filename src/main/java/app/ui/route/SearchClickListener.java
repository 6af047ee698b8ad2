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
        // The lastLanguage field holds the source text and lastSearchText the destination text.
        owner.metro.lastLanguage = owner.metro.sourceSpinner.getText()
                .toString();
        owner.metro.lastSearchText = owner.metro.destinationSpinner.getText()
                .toString();
        // Empty source, empty destination and equal names are rejected in that order, each with
        // its own toast.
        if (owner.metro.lastLanguage.trim().isEmpty()) {
            Toast.makeText(owner.metro, "Enter source", Toast.LENGTH_LONG)
                    .show();
        } else if (owner.metro.lastSearchText.trim().isEmpty()) {
            Toast.makeText(owner.metro, "Enter destination",
                    Toast.LENGTH_LONG).show();
        } else if (owner.metro.lastLanguage.trim()
                .equals(owner.metro.lastSearchText.trim())) {
            Toast.makeText(owner.metro,
                    "source destination can't same",
                    Toast.LENGTH_LONG).show();

        } else {
            int index_lang;
            int index_search;
            // Ids are looked up by name position, so stationNames and sourceIds must stay parallel
            // lists. The lookup uses the untrimmed text, while the checks above use trimmed text.
            index_lang = owner.stationNames.indexOf(owner.metro.lastLanguage);
            index_search = owner.stationNames
                    .indexOf(owner.metro.lastSearchText);

            Intent searchRouteIntent = new Intent(
                    owner.metro, MetroRoutes.class);
            // Source and destination ids both come from sourceIds.
            searchRouteIntent.putExtra("src_id",
                    owner.sourceIds.get(index_lang));
            searchRouteIntent
                    .putExtra("src_name", owner.metro.lastLanguage);
            searchRouteIntent.putExtra("dst_id",
                    owner.sourceIds.get(index_search));
            searchRouteIntent.putExtra("dst_name",
                    owner.metro.lastSearchText);
            owner.metro.startActivity(searchRouteIntent);

            // The interstitial is shown only when its ready check passes, after the routes screen
            // has been started.
            if (owner.metro.interstitialAd.isLoaded()) {

                owner.metro.interstitialAd.show();
            }
        }
    }
}
