/*
 * ListView adapter that draws a train's stations as a vertical timeline, one livestatus_listitem_2
 * row per map in stations. getView reuses rows through a StationRowHolder kept in the view tag and
 * picks the timeline segment type from the position. The station flagged isCurStn is marked with a
 * pulsing pointer, a tinted background and the liveStatusText banner. Times and platform are
 * written with placeholders for zero or missing values.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alorma.timeline.RoundTimelineView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

import java.util.ArrayList;
import java.util.HashMap;

public class StationTimelineAdapter extends BaseAdapter {
    public Activity activity;
    /**
     * Each map is read for isCurStn, stnName, schArrTime, schDepTime, actArr, actDep and pfNo, and
     * isCurStn must be present because equalsIgnoreCase is called on it directly.
     */
    public ArrayList<HashMap<String, String>> stations;
    /**
     * Overwritten on each new row with the inflater of this adapter's activity.
     */
    public LayoutInflater inflater = null;
    /**
     * Text for the banner under the current station; it must be non-null whenever a row flagged
     * isCurStn is drawn, because it is trimmed there.
     */
    public String liveStatusText;

    public StationTimelineAdapter(Activity activity, ArrayList<HashMap<String, String>> stationList, String liveStatusText) {
        this.activity = activity;
        stations = stationList;
        this.liveStatusText = liveStatusText;
    }

    public int getCount() {
        return stations.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        StationRowHolder holder;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // child views are looked up once into a holder.
        if (convertView==null) {
            inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating without a parent means the root's XML layout params are not applied at
            // this point.
            convertView = inflater.inflate(R.layout.livestatus_listitem_2, null);

            holder = new StationRowHolder();
            holder.row = (LinearLayout)convertView.findViewById(R.id.row_ll);
            holder.bottomSpace = (LinearLayout)convertView.findViewById(R.id.ll_bottom_space);
            holder.liveStatusLayout = (LinearLayout)convertView.findViewById(R.id.live_status_ll);
            holder.stationName = (TextView) convertView.findViewById(R.id.lslv_station_name);
            holder.scheduledArrival = (TextView)convertView.findViewById(R.id.lslv_sch_arrival);
            holder.scheduledDeparture = (TextView)convertView.findViewById(R.id.lslv_sch_dep);
            holder.actualArrival = (TextView)convertView.findViewById(R.id.lslv_act_arrival);
            holder.actualDeparture= (TextView)convertView.findViewById(R.id.lslv_act_dep);
            holder.platform = (TextView)convertView.findViewById(R.id.lslv_platform);
            holder.liveStatus = (TextView)convertView.findViewById(R.id.live_status);
            holder.timeline = (RoundTimelineView)convertView.findViewById(R.id.timeline_img);
            holder.pointer = (ImageView)convertView.findViewById(R.id.pointer);
            convertView.setTag(holder);

        } else {

            // A recycled row keeps its earlier visibility, background and animation, which is why
            // both branches below reset those views.
            holder = (StationRowHolder)convertView.getTag();

        }

        // With an empty list, only the text fields get dashes; the timeline, pointer and banner
        // keep whatever state the view already had.
        if(stations.size()<=0) {
            holder.stationName.setText("-");
            holder.scheduledArrival.setText("-");
            holder.scheduledDeparture.setText("-");
            holder.actualArrival.setText("-");
            holder.actualDeparture.setText("-");
            holder.platform.setText("-");
        }
        else
        {

            // Position picks the segment type: 0 for the first stop, 3 for the last and 1 for
            // those between, with the bottom spacer shown only under the last. With one station,
            // position 0 is also the last index, but this branch is tested first, so it gets type
            // 0 and no spacer.
            if (position == 0) {
                 holder.timeline.setTimelineType(0);
                 holder.bottomSpace.setVisibility(View.GONE);
            }
            else if (position == (stations.size()-1)) {
                holder.timeline.setTimelineType(3);
                holder.bottomSpace.setVisibility(View.VISIBLE);
            }
            else {
                holder.timeline.setTimelineType(1);
                holder.bottomSpace.setVisibility(View.GONE);
            }


            // Only the value true, in any letter case, marks the current station; every other row
            // goes to the else branch, which undoes any highlight a recycled row carried.
            if(stations.get(position).get("isCurStn").equalsIgnoreCase("true")) {

                // If loading or starting the pulse fails, the row still draws, just without the
                // animation.
                try {
                    Animation animation = AnimationUtils.loadAnimation(activity,R.anim.pulse);
                    holder.pointer.startAnimation(animation);
                }
                catch (Exception e) { }

                holder.pointer.setVisibility(View.VISIBLE);
                holder.row.setBackgroundColor(activity.getResources().getColor(R.color.background_window));

                // Trimming first means text made only of spaces hides the banner as well as an
                // empty one.
                if(liveStatusText.trim().equalsIgnoreCase("")) {
                    holder.liveStatusLayout.setVisibility(View.GONE);
                }
                else {
                    holder.liveStatusLayout.setVisibility(View.VISIBLE);
                    holder.liveStatus.setText(liveStatusText);
                }

            }
            else {

                holder.liveStatusLayout.setVisibility(View.GONE);

                // Clearing the animation matters for recycled rows that were the current station
                // before.
                try {
                    holder.pointer.clearAnimation();
                }
                catch (Exception e) { }

                holder.pointer.setVisibility(View.GONE);
                holder.row.setBackgroundColor(Color.TRANSPARENT);
            }

            // String.valueOf turns a missing name into the text null instead of throwing.
            holder.stationName.setText(String.valueOf(stations.get(position).get("stnName")));

            // A missing key becomes the string null through String.valueOf, so the checks below
            // test for null text as well as a zero time.
            String schArr = String.valueOf(stations.get(position).get("schArrTime")).trim();
            String schDep = String.valueOf(stations.get(position).get("schDepTime")).trim();
            String actArr = String.valueOf(stations.get(position).get("actArr")).trim();
            String actDep = String.valueOf(stations.get(position).get("actDep")).trim();

            // A zero or missing scheduled arrival shows SRC; any other value is shown untrimmed,
            // so a stored " 10:05" keeps its leading space.
            if(schArr.equalsIgnoreCase("00:00") || schArr.equalsIgnoreCase("null"))
                holder.scheduledArrival.setText("SRC");
            else holder.scheduledArrival.setText(String.valueOf(stations.get(position).get("schArrTime")));



            // A zero or missing scheduled departure shows DST.
            if(schDep.equalsIgnoreCase("00:00") || schDep.equalsIgnoreCase("null"))
                holder.scheduledDeparture.setText("DST");
            else holder.scheduledDeparture.setText(String.valueOf(stations.get(position).get("schDepTime")));

            // Actual times use the same SRC and DST placeholders as the scheduled ones.
            if(actArr.equalsIgnoreCase("00:00") || actArr.equalsIgnoreCase("null"))
                holder.actualArrival.setText("SRC");
            else holder.actualArrival.setText(String.valueOf(stations.get(position).get("actArr")));

            if(actDep.equalsIgnoreCase("00:00") || actDep.equalsIgnoreCase("null"))
                holder.actualDeparture.setText("DST");
            else holder.actualDeparture.setText(String.valueOf(stations.get(position).get("actDep")));

            // Unlike the times, the platform is displayed trimmed: pfNo "0" or missing shows NA,
            // while " 3" shows 3.
            String platformNo = String.valueOf(stations.get(position).get("pfNo")).trim();

            if(platformNo.equalsIgnoreCase("0") || platformNo.equalsIgnoreCase("null"))
                holder.platform.setText("NA");
            else holder.platform.setText(platformNo);

        }

        return convertView;
    }


    /**
     * Plain field holder; getView fills every field once per inflated row and stores it as that
     * row's tag.
     */
    public static class StationRowHolder {

        public TextView scheduledArrival, scheduledDeparture, stationName;
        public TextView actualArrival, actualDeparture, liveStatus;
        public TextView platform;
        public ImageView pointer;
        public RoundTimelineView timeline;
        public LinearLayout row, bottomSpace, liveStatusLayout;
    }
}
