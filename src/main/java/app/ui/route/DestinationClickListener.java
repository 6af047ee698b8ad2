/*
 * Opens a searchable station list for picking the destination when its view is clicked. It reads
 * the station names held by the HyderabadMetro.LoadStationsTask it was given, shows the activity's
 * list frame and hides the main content, then adds a StationListFragment whose "click" argument
 * tells it that the pick is for the destination.
 */
package app.ui.route;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.hyderabad.HyderabadMetro;

public  class DestinationClickListener implements View.OnClickListener {

    public final HyderabadMetro.LoadStationsTask owner;

    public DestinationClickListener(HyderabadMetro.LoadStationsTask loadStationsTask) {
        this.owner = loadStationsTask;
    }

    @Override
    public void onClick(View view) {

        // An empty name list means the stations are not loaded yet, so the user is asked to try
        // again instead of seeing an empty picker.
        if (owner.stationNames.size() > 0) {
            owner.metro.frameLayout.setVisibility(View.VISIBLE);
            owner.metro.contentLayout.setVisibility(View.INVISIBLE);

            StationListFragment fragment = new StationListFragment();
            Bundle args = new Bundle();
            args.putString("click", "destination");
            args.putStringArrayList("stations_list", owner.stationNames);

            FragmentManager fragmentManager = owner.metro.getSupportFragmentManager();

            fragment.setArguments(args);

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.frame, fragment,
                    "MetroListFragmentTag");

            transaction.commit();
        } else {
            Toast.makeText(owner.metro, "Try again", Toast.LENGTH_SHORT).show();
        }

    }
}
