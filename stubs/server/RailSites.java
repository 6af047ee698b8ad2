// Stand-in pages of the PNR site (www.trainspnrstatus.com), the fare site (erail.in) and the
// seat-availability site (www.trainman.in), computed from the trains in Trains and a few bookings.
package server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

final class RailSites {

    // PNR | train | journey date (days from today) | class | from | to | passengers
    // (booking status, current status, coach; one passenger after another, ';'-separated)
    private static final String[] BOOKINGS = {
            "4521876390|12627|3|SL|SBC|NDLS|CNF/S5/32/LB,CNF/S5/32/LB,S5;CNF/S5/35/UB,CNF/S5/35/UB,S5",
            "2214097735|12723|1|3A|HYB|NGP|GNWL 12,RAC 4,-;GNWL 13,RAC 5,-;GNWL 14,WL 2,-",
            "8640031752|12951|-1|2A|MMCT|KOTA|CNF/A1/22/LB,CNF/A1/22/LB,A1",
            "6102558843|12859|-2|SL|KYN|HWH|RLWL 5,CNF/S3/41/MB,S3",
    };

    /** POST /pnrformcheck.php with lccp_pnrno1. */
    static StandInServer.Reply pnr(String pnr) {
        // Matching "pnr|" takes the whole PNR, so "4521" finds nothing; a null or unknown PNR
        // leaves b null and gives the not-valid page.
        String[] b = null;
        for (String row : BOOKINGS)
            if (pnr != null && row.startsWith(pnr.trim() + "|")) b = row.split("\\|");
        StringBuilder sb = new StringBuilder("<html><head><title>PNR Status</title></head><body>\n");
        if (b == null)
            return StandInServer.html(sb.append("<p class=\"alert\">PNR No. is not valid or has been flushed.</p></body></html>").toString());
        // The booking's train and station codes must be known to Trains, as these lookups are used
        // unchecked.
        Trains.Train t = Trains.get(b[1]);
        Trains.Stop from = t.stops.get(t.index(b[4])), to = t.stops.get(t.index(b[5]));
        // b[2] counts days from today ("-2" is two days back); with from.dep 600, 10:00 in
        // minutes, the chart counts as prepared from 06:00 that date, and a departure before 04:00
        // moves that moment into the day before.
        LocalDate date = LocalDate.now().plusDays(Integer.parseInt(b[2]));
        // The chart is prepared four hours before the train leaves the boarding station.
        boolean chart = !LocalDateTime.now().isBefore(date.atStartOfDay().plusMinutes(from.dep - 240));
        sb.append("<table class=\"table table-striped table-bordered\">\n")
                .append("<tr><th colspan=\"4\">PNR Number: ").append(b[0]).append("</th></tr>\n")
                .append("<tr><th>Train Number</th><th>Train Name</th><th>Boarding Date</th><th>Class</th></tr>\n")
                .append(row("td", t.no, t.name, Trains.DATE.format(date), b[3]))
                .append("<tr><th>From</th><th>To</th><th>Reserved Upto</th><th>Boarding Point</th></tr>\n")
                .append(row("td", from.code, to.code, to.name, from.name))
                .append("</table>\n<table class=\"table table-striped table-bordered\">\n")
                .append("<tr><th>Passenger</th><th>Booking Status</th><th>Current Status</th><th>Coach</th></tr>\n");
        // Passengers split on ';' and their fields on ',', so 2214097735 gives three rows, the
        // last "GNWL 14", "WL 2", "-".
        String[] passengers = b[6].split(";");
        for (int i = 0; i < passengers.length; i++)
            sb.append("<tr><th>Passenger ").append(i + 1).append("</th>").append(cells("td", passengers[i].split(","))).append("</tr>\n");
        return StandInServer.html(sb.append("</table>\n<p>Charting Status: ")
                .append(chart ? "Chart Prepared" : "Chart Not Prepared").append("</p></body></html>").toString());
    }

    /**
     * Shared with MumbaiMetro; the texts go in as they are, without HTML escaping, and no texts
     * give an empty "<tr></tr>" row.
     */
    static String row(String cell, String... texts) {
        return "<tr>" + cells(cell, texts) + "</tr>\n";
    }

    static String cells(String cell, String... texts) {
        StringBuilder sb = new StringBuilder();
        for (String s : texts) sb.append('<').append(cell).append('>').append(s).append("</").append(cell).append('>');
        return sb.toString();
    }

    // Per class: rate (Rs/km), minimum base fare, reservation and superfast charges, the Tatkal
    // charge's bounds (30% of the base fare; 0 = no Tatkal), seat capacity and RAC places.
    private static final List<String> CLASSES = Arrays.asList("1A", "2A", "3A", "SL");
    /**
     * These arrays run parallel to CLASSES and are read at the index k of a train's class, so a
     * new class needs a value in each of them.
     */
    private static final double[] RATE = {2.00, 1.20, 0.85, 0.33};
    private static final int[] MIN = {500, 300, 250, 100}, RES = {60, 50, 40, 20}, SF = {75, 45, 45, 30},
            TK_MIN = {0, 400, 300, 100}, TK_MAX = {0, 500, 400, 200}, SEATS = {18, 92, 256, 576}, RAC = {0, 8, 32, 72};
    private static final String[] QUOTAS = {"General", "Tatkal", "Ladies", "Senior Citizen"};

    /** GET /getFare?trainNo=&source=&destination=&adult=&child=&quota=&smale= (spinner positions). */
    static StandInServer.Reply fare(Map<String, String> p) {
        Trains.Train t = Trains.get(p.get("trainNo"));
        int a, c, q, s;
        // A missing or non-numeric count or quota makes parseInt throw, and the reply is null
        // instead of a page.
        try {
            a = Integer.parseInt(p.get("adult"));
            c = Integer.parseInt(p.get("child"));
            q = Integer.parseInt(p.get("quota"));
            s = Integer.parseInt(p.get("smale"));
        } catch (RuntimeException e) {
            return null;
        }
        // q indexes QUOTAS: 0 General, 1 Tatkal, 2 Ladies, 3 Senior Citizen; Ladies gets the
        // General prices.
        if (t == null || a < 0 || c < 0 || s < 0 || q < 0 || q >= QUOTAS.length) return null;
        int from = t.index(p.get("source")), to = t.index(p.get("destination"));
        // Fares exist only in the train's own direction: the destination must come after the
        // source among its stops.
        if (from < 0 || to <= from) return null;
        int km = t.stops.get(to).km - t.stops.get(from).km;
        // One label column plus one per class; table() skips rows with a null label, so the Tatkal
        // or concession row shows only for quota 1 or 3 and a passenger row only for a count above
        // zero.
        String[][] single = new String[6][t.classes.length + 1], total = new String[5][t.classes.length + 1];
        single[0][0] = QUOTAS[q] + " Quota";
        single[1][0] = "Base Fare";
        single[2][0] = "Reservation Charge";
        single[3][0] = "Superfast Charge";
        single[4][0] = q == 1 ? "Tatkal Charge" : q == 3 ? "Senior Concession" : null;
        single[5][0] = "Total Fare";
        total[0][0] = "Passengers";
        total[1][0] = a > 0 ? "Adult x " + a : null;
        total[2][0] = c > 0 ? "Child x " + c : null;
        total[3][0] = s > 0 ? "Senior Male x " + s : null;
        total[4][0] = "Total";
        for (int j = 1; j <= t.classes.length; j++) {
            // Each class a train lists must be in CLASSES, as a -1 here is out of range for the
            // arrays.
            int k = CLASSES.indexOf(t.classes[j - 1]);
            // SL over 500 km: base max(100, 165) = 165, charges 20 + 30 = 50, so a General adult
            // pays 215, a child 83 + 50 = 133, a senior 165 - 66 + 50 = 149; Tatkal's 30%,
            // round(49.5) = 50, rises to the floor of 100, so all pay 315.
            int base = Math.max(MIN[k], (int) Math.round(km * RATE[k])), charges = RES[k] + SF[k];
            int concession = (int) Math.round(base * 0.4);
            int tatkal = Math.min(TK_MAX[k], Math.max(TK_MIN[k], (int) Math.round(base * 0.3)));
            // A Tatkal request for a class without Tatkal, 1A with bounds 0, sets its charge,
            // total and passenger cells to "-".
            boolean none = q == 1 && TK_MAX[k] == 0;
            // Tatkal tickets carry no concession; a child pays half the base fare, a senior 60%.
            int adult = base + charges + (q == 1 ? tatkal : q == 3 ? -concession : 0);
            int child = q == 1 ? adult : (base + 1) / 2 + charges;
            int senior = q == 1 ? adult : base - concession + charges;
            single[0][j] = total[0][j] = t.classes[j - 1];
            single[1][j] = "" + base;
            single[2][j] = "" + RES[k];
            single[3][j] = "" + SF[k];
            // Under General or Ladies this cell holds "-" + concession but stays hidden, as its
            // row's label is null.
            single[4][j] = none ? "-" : q == 1 ? "" + tatkal : "-" + concession;
            single[5][j] = none ? "-" : "" + adult;
            total[1][j] = none ? "-" : "" + a * adult;
            total[2][j] = none ? "-" : "" + c * child;
            total[3][j] = none ? "-" : "" + s * senior;
            total[4][j] = none ? "-" : "" + (a * adult + c * child + s * senior);
        }
        Trains.Stop src = t.stops.get(from), dst = t.stops.get(to);
        return StandInServer.html("<html><head><title>Fare</title></head><body>\n<h3>" + t.no + " " + t.name + ": "
                + src.name + " (" + src.code + ") to " + dst.name + " (" + dst.code + "), " + km + " km</h3>\n"
                + table(single) + table(total) + "</body></html>");
    }

    private static String table(String[][] rows) {
        StringBuilder sb = new StringBuilder("<table class=\"tableSingleFare table table-bordered table-condensed\">\n");
        for (int i = 0; i < rows.length; i++)
            if (rows[i][0] != null) sb.append(row(i == 0 ? "th" : "td", rows[i]));
        return sb.append("</table>\n").toString();
    }

    /** GET /getSeatAvailability?trainNumber=N: the next ten running dates, General quota. */
    static StandInServer.Reply seats(String no) {
        Trains.Train t = Trains.get(no);
        if (t == null) return null;
        String[] head = new String[t.classes.length + 1];
        head[0] = "Date";
        System.arraycopy(t.classes, 0, head, 1, t.classes.length);
        StringBuilder sb = new StringBuilder("<html><head><title>Seat Availability</title></head><body>\n")
                .append("<div class=\"mat-select-value\">").append(t.first().name).append(" (").append(t.first().code).append(")</div>\n")
                .append("<div class=\"mat-select-value\">").append(t.last().name).append(" (").append(t.last().code).append(")</div>\n")
                .append("<div class=\"mat-select-value\">General</div>\n")
                .append("<table class=\"table text-center table-bordered ng-star-inserted\">\n").append(row("th", head));
        LocalDate today = LocalDate.now();
        // d counts calendar days and rows the dates shown; days the train does not run add no row,
        // so a train running once a week spans about ten weeks.
        for (int d = 0, rows = 0; rows < 10; d++) {
            LocalDate date = today.plusDays(d);
            if (!t.runsOn(date)) continue;
            String[] day = new String[head.length];
            day[0] = DateTimeFormatter.ofPattern("EEE, dd MMM", Locale.ENGLISH).format(date);
            // Only on today's row, once the clock has passed the first stop's departure (dep in
            // minutes, so 1050 is 17:30), every class reads DEPARTED.
            for (int j = 1; j < day.length; j++)
                day[j] = d == 0 && !LocalTime.now().isBefore(LocalTime.of(t.first().dep / 60, t.first().dep % 60))
                        ? "DEPARTED" : status(t, head[j], date, d);
            sb.append(row("td", day));
            rows++;
        }
        return StandInServer.html(sb.append("</table></body></html>").toString());
    }

    /** Capacity less the bookings made so far, which grow as the date comes nearer. */
    static String status(Trains.Train t, String cls, LocalDate date, int daysAhead) {
        int k = CLASSES.indexOf(cls);
        // The booked share is 70 to 130% of capacity, from a Random seeded by train, class and
        // date so repeated requests agree, less 5 points a day ahead; dividing last keeps 256 ×
        // 130 / 100 at 332.
        int booked = SEATS[k] * (70 + new Random(Objects.hash(t.no, cls, date.toEpochDay())).nextInt(61) - 5 * daysAhead) / 100;
        // SL drawing 40 two days ahead: 576 × 100 / 100 = 576 is not below 576, so over is 1 and
        // the status is "RAC 1".
        if (booked < SEATS[k]) return "AVL " + (SEATS[k] - booked);
        int over = booked - SEATS[k] + 1;
        if (over <= RAC[k]) return "RAC " + over;
        // 3A drawing 60 today books 332: over is 77, past its 32 RAC places, so wl is 45 and the
        // chance hits its 5% floor, "WL 45 5%"; 1A has no RAC places and goes straight to WL.
        int wl = over - RAC[k];
        return "WL " + wl + " " + Math.max(5, 95 - 2 * wl) + "%";
    }
}
