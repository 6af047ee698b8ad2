/*
 * Shows a searchable list of station names and sends the chosen one back to the host
 * HyderabadMetro activity. The names and the "click" mode come from the fragment arguments set by
 * the source and destination click listeners. A tap hides the list and writes the name into
 * sourceSpinner or destinationSpinner, while typing in the search box filters the list.
 */
package app.ui.route;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.hyderabad.HyderabadMetro;

import java.util.ArrayList;

public class StationListFragment extends Fragment {
    public ImageView closeButton;
    public EditText searchBox;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                  Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.station_list_fragment,
                container, false);

        // The host must be a HyderabadMetro, because every callback casts getActivity() to that
        // type. Closing leaves both station fields as they were.
        closeButton = rootView.findViewById(R.id.close_fragment);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                ((HyderabadMetro) getActivity()).hideStationList();

            }
        });

        searchBox = rootView.findViewById(R.id.search_station);

        // getArguments() is used at once without a check, so the fragment must be created with
        // arguments, as the click listeners do.
        Bundle args = getArguments();

        ArrayList<String> stationList = args.getStringArrayList("stations_list");
        final String click = args.getString("click");

        final ListView stations_list = rootView
                .findViewById(R.id.stations_list_frag);

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, stationList);
        stations_list.setAdapter(adapter);

        stations_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                ((HyderabadMetro) getActivity())
                        .hideStationList();

                // The name is read from the adapter, not from stationList, because after a search
                // the position indexes the filtered rows; position 0 is then the first match, not
                // the first station.
                String stationName = parent.getAdapter().getItem(position).toString();

                // A "click" value other than source or destination only hides the list.
                if (click.equalsIgnoreCase("source")) {

                    ((HyderabadMetro) getActivity()).sourceSpinner
                            .setText(stationName);
                } else if (click.equalsIgnoreCase("destination")) {
                    ((HyderabadMetro) getActivity())
                            .destinationSpinner
                            .setText(stationName);
                }
            }
        });

        searchBox.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                try {
                    // The query is read from the box rather than from s. An empty query brings
                    // back the full list, and any exception from filtering is swallowed.
                    String query = searchBox.getText().toString();
                    if (adapter != null)
                        adapter.getFilter().filter(query);
                } catch (Exception e) {
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return rootView;
    }
}
