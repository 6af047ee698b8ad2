// Stand-in for the Mumbai metro lookup (go4mumbai.com/metrolookup.php): the Line 1 trains
// between two stations in the hour asked, computed from the line's stations and a timetable.
package server;

import java.time.LocalTime;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MumbaiMetro {

    // Line 1 from Versova to Ghatkopar, as the codes the app sends, with km from Versova.
    private static final List<String> CODES = Arrays.asList("versova-M-12-Versova", "dnnagar-M-11-DN+Nagar",
            "azadnagar-M-10-Azad+Nagar", "andheri-M-9-Andheri", "westernexp-M-8-Western+Express+Highway",
            "chakala-M-7-Chakala", "airportroad-M-6-Airport+Road", "marol-M-5-Marol", "sakinaka-M-4-Saki+Naka",
            "asalpha-M-3-Asalpha", "jagrutinagar-M-2-Jagruti+Nagar", "ghatkopar-M-1-Ghatkopar");
    private static final double[] KM = {0.0, 1.0, 2.0, 3.1, 4.3, 5.2, 6.0, 7.0, 8.0, 9.6, 10.6, 11.4};
    private static final int FIRST = 5 * 60 + 30, LAST = 23 * 60 + 30, CARS = 4;

    /** Seconds from the terminus the train starts at: 90 s a km and 30 s at each stop between. */
    private static int offset(int terminus, int station) {
        return (int) Math.round(Math.abs(KM[station] - KM[terminus]) * 90) + 30 * Math.max(0, Math.abs(station - terminus) - 1);
    }

    /** Minutes between trains leaving a terminus: every 4 minutes in the peaks, else 6 or 8. */
    private static int headway(int minute) {
        return minute < 8 * 60 ? 8 : minute < 11 * 60 ? 4 : minute < 17 * 60 ? 6 : minute < 21 * 60 ? 4 : 8;
    }

    static int tokenFare(double km) {
        return km <= 2 ? 10 : km <= 5 ? 20 : km <= 8 ? 30 : 40;
    }

    /** The station's name as the code ends, with '+' for each space. */
    private static String tail(int i) {
        return CODES.get(i).substring(CODES.get(i).lastIndexOf('-') + 1);
    }

    private static String name(int i) {
        return tail(i).replace('+', ' ');
    }

    /** GET /metrolookup.php?source=&destination=&time=HH:mm&Submit=Search */
    static StandInServer.Reply lookup(Map<String, String> p) {
        int from = index(p.get("source")), to = index(p.get("destination"));
        StringBuilder summary = new StringBuilder(), trains = new StringBuilder();
        String note;
        if (from < 0 || to < 0) note = "Please select a valid source and destination.";
        else if (from == to) note = "Source and destination are the same station.";
        else {
            double km = Math.abs(KM[to] - KM[from]);
            int start = from < to ? 0 : CODES.size() - 1, end = CODES.size() - 1 - start;
            int minutes = (offset(start, to) - offset(start, from) + 59) / 60;
            int fare = tokenFare(km);
            summary.append(RailSites.row("td", "Travel", tail(from) + "+to+" + tail(to)))
                    .append(RailSites.row("td", "Distance", String.format(Locale.ROOT, "%.1f km", km)))
                    .append(RailSites.row("td", "Time", minutes + " min"))
                    .append(RailSites.row("td", "Token Fare", "Rs " + fare))
                    .append(RailSites.row("td", "Card Fare", "Rs " + Math.round(fare * 0.9)));
            int since = minuteOf(p.get("time"));
            for (int dep = FIRST; dep <= LAST; dep += headway(dep)) {
                int at = dep * 60 + offset(start, from), arrive = dep * 60 + offset(start, to);
                if (at < since * 60 || at >= (since + 60) * 60) continue;
                String route = name(start) + (from == start ? "" : " \u2192 " + name(from)) + " \u2192 " + name(to)
                        + (to == end ? "" : " \u2192 " + name(end));
                trains.append(RailSites.row("td", route, "Slow", "" + CARS, clock(at), clock(arrive),
                        dep == FIRST ? "First train of the day" : dep + headway(dep) > LAST ? "Last train of the day" : ""));
            }
            note = trains.length() == 0 ? "No trains run between these stations in this hour." : "";
        }
        return StandInServer.html("<html><head><title>Mumbai Metro</title></head><body>\n<p>" + note + "</p>\n"
                + "<table class=\"train\">\n" + RailSites.row("th", "Item", "Value") + summary + "</table>\n"
                + "<table class=\"train\">\n" + RailSites.row("th", "Train", "Speed", "Cars", "From", "To", "Information")
                + trains + "</table></body></html>");
    }

    private static int index(String code) {
        return code == null ? -1 : CODES.indexOf(code.trim().replace(' ', '+'));
    }

    /** The start of the hour asked for ("HH:mm"), or the current time when none is sent. */
    private static int minuteOf(String time) {
        try {
            LocalTime t = LocalTime.parse(time);
            return t.getHour() * 60 + t.getMinute();
        } catch (RuntimeException e) {
            return LocalTime.now().getHour() * 60 + LocalTime.now().getMinute();
        }
    }

    private static String clock(int seconds) {
        return Trains.hhmm(seconds / 60);
    }
}
