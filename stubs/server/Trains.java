// Stand-in data for the train sites (api.indianrails.in, runningstatus.in and the others): the
// trains of the asset databases, and each run's live position computed from the schedule, a
// delay derived from train and date, and the current time.
package server;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * When the class loads, each blank-line-separated block of DATA becomes a Train holding its Stops.
 * A Run offsets that schedule by a delay of 0 to 14 minutes and compares each stop's time with the
 * minutes elapsed since the start date's midnight. schedule, liveJson and liveHtml render the
 * schedule, and runs built from it, as JSON or HTML.
 */
final class Trains {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final String[] DAYS = {"MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"};

    // number | name | running days | classes, then one stop a line:
    // code | name | km | arrival | departure | day | platform ("--" = none)
    private static final String DATA = """
            12627|KARNATAKA EXPRESS|MON TUE WED THU FRI SAT SUN|1A 2A 3A SL
            SBC|KSR BENGALURU|0|--|19:20|1|1
            YNK|YELAHANKA JN|14|19:43|19:45|1|2
            DMM|DHARMAVARAM JN|197|22:33|22:35|1|1
            GTL|GUNTAKAL JN|324|00:50|01:00|2|3
            SUR|SOLAPUR JN|749|07:25|07:35|2|1
            BPL|BHOPAL JN|1781|01:30|01:40|3|2
            JHS|VIRANGANA LAKSHMIBAI JHANSI JN|2072|05:42|05:50|3|1
            AGC|AGRA CANTT|2287|08:53|08:55|3|2
            NDLS|NEW DELHI|2482|12:40|--|3|8

            12723|TELANGANA EXPRESS|MON TUE WED THU FRI SAT SUN|2A 3A SL
            HYB|HYDERABAD DECAN|0|--|06:00|1|4
            KZJ|KAZIPET JN|141|08:13|08:15|1|1
            BPQ|BALHARSHAH|374|11:35|11:45|1|2
            NGP|NAGPUR|514|14:10|14:15|1|3
            ET|ITARSI JN|811|19:05|19:15|1|4
            BPL|BHOPAL JN|903|20:55|21:00|1|1
            JHS|VIRANGANA LAKSHMIBAI JHANSI JN|1194|01:10|01:18|2|2
            AGC|AGRA CANTT|1410|04:15|04:17|2|1
            NDLS|NEW DELHI|1605|06:40|--|2|16

            12951|MUMBAI RAJDHANI|MON TUE WED THU FRI SAT SUN|1A 2A 3A
            MMCT|MUMBAI CENTRAL|0|--|17:00|1|3
            BVI|BORIVALI|30|17:22|17:24|1|6
            ST|SURAT|263|19:43|19:48|1|2
            BRC|VADODARA JN|392|21:06|21:16|1|4
            RTM|RATLAM JN|653|00:50|00:53|2|5
            KOTA|KOTA JN|918|03:15|03:20|2|1
            NDLS|NEW DELHI|1386|08:32|--|2|3

            12301|HOWRAH RAJDHANI|MON TUE WED THU FRI SAT|1A 2A 3A
            HWH|HOWRAH JN|0|--|16:50|1|9
            ASN|ASANSOL JN|200|19:03|19:05|1|5
            DHN|DHANBAD JN|259|19:57|20:02|1|2
            GAYA|GAYA JN|458|22:32|22:35|1|1
            DDU|PT DEEN DAYAL UPADHYAYA JN|661|01:30|01:40|2|3
            PRYJ|PRAYAGRAJ JN|814|03:32|03:35|2|4
            CNB|KANPUR CENTRAL|1007|05:25|05:30|2|1
            NDLS|NEW DELHI|1447|10:00|--|2|14

            12859|GITANJALI EXPRESS|MON TUE WED THU FRI SAT SUN|2A 3A SL
            CSMT|CHHATRAPATI SHIVAJI MAHARAJ TERMINUS|0|--|06:00|1|16
            KYN|KALYAN JN|54|06:43|06:45|1|5
            NK|NASIK ROAD|187|09:03|09:05|1|2
            BSL|BHUSAVAL JN|443|12:10|12:15|1|4
            NGP|NAGPUR|837|18:50|18:55|1|1
            R|RAIPUR JN|1130|23:15|23:20|1|2
            BSP|BILASPUR JN|1240|00:55|01:05|2|3
            TATA|TATANAGAR JN|1725|08:30|08:40|2|1
            KGP|KHARAGPUR JN|1860|10:35|10:40|2|4
            HWH|HOWRAH JN|1968|12:40|--|2|12
            """;

    static final class Stop {
        String code, name, pf;
        int km, arr, dep, day;   // arr/dep in minutes of the day, -1 at the source/destination
    }

    static final class Train {
        String no, name, days;
        String[] classes;
        List<Stop> stops = new ArrayList<>();

        boolean runsOn(LocalDate date) {
            return days.contains(DAYS[date.getDayOfWeek().ordinal()]);
        }

        int index(String code) {
            for (int i = 0; i < stops.size(); i++)
                if (stops.get(i).code.equalsIgnoreCase(code)) return i;
            return -1;
        }

        Stop first() { return stops.get(0); }
        Stop last() { return stops.get(stops.size() - 1); }
    }

    static final Map<String, Train> ALL = new LinkedHashMap<>();

    static {
        for (String block : DATA.split("\n\n")) {
            String[] lines = block.trim().split("\n");
            String[] h = lines[0].split("\\|");
            Train t = new Train();
            t.no = h[0];
            t.name = h[1];
            t.days = h[2];
            t.classes = h[3].split(" ");
            for (int i = 1; i < lines.length; i++) {
                String[] f = lines[i].split("\\|");
                Stop s = new Stop();
                s.code = f[0];
                s.name = f[1];
                s.km = Integer.parseInt(f[2]);
                s.arr = minutes(f[3]);
                s.dep = minutes(f[4]);
                s.day = Integer.parseInt(f[5]);
                s.pf = f[6];
                t.stops.add(s);
            }
            ALL.put(t.no, t);
        }
    }

    static Train get(String no) {
        return no == null ? null : ALL.get(no.trim());
    }

    static int minutes(String hhmm) {
        return hhmm.equals("--") ? -1 : Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3));
    }

    static String hhmm(int minutes) {
        int m = Math.floorMod(minutes, 1440);
        return String.format("%02d:%02d", m / 60, m % 60);
    }

    /** The run of a train that starts on a date, seen at the current time. */
    static final class Run {
        final Train t;
        final LocalDate start;
        final int delay;     // minutes late at every stop after the source departure
        final long now;      // minutes since the start date's midnight

        Run(Train t, LocalDate start) {
            this.t = t;
            this.start = start;
            delay = Math.floorMod(Integer.parseInt(t.no) + 7 * (int) start.toEpochDay(), 15);
            now = Duration.between(start.atStartOfDay(), LocalDateTime.now()).toMinutes();
        }

        int arrAt(int i) { return (t.stops.get(i).day - 1) * 1440 + t.stops.get(i).arr + delay; }
        int depAt(int i) { return (t.stops.get(i).day - 1) * 1440 + t.stops.get(i).dep + delay; }
        boolean arrived(int i) { return i > 0 && arrAt(i) <= now; }
        boolean departed(int i) { return i < t.stops.size() - 1 && depAt(i) <= now; }

        /** Index of the last stop the train has reached (the source before it departs). */
        int current() {
            int cur = 0;
            for (int i = 0; i < t.stops.size(); i++)
                if (reached(i)) cur = i;
            return cur;
        }

        /** A stop the train has reached (left, for the source) has its actual times; the others repeat the schedule. */
        boolean reached(int i) { return i == 0 ? departed(0) : arrived(i); }
        String actArr(int i) { return hhmm(reached(i) ? arrAt(i) : t.stops.get(i).arr); }
        String actDep(int i) { return hhmm(reached(i) ? depAt(i) : t.stops.get(i).dep); }
    }

    static String daysRunning(Train t) {
        return "Runs On: " + t.days;
    }

    /** GET /v1/newtrainschedule?trainNum=N */
    static StandInServer.Reply schedule(String no) {
        Train t = get(no);
        if (t == null) return null;
        StringBuilder sb = new StringBuilder("{\"trainNumber\":\"" + t.no + "\",\"trainName\":\"" + t.name
                + "\",\"daysRunning\":\"" + daysRunning(t) + "\",\"scheduleData\":[");
        for (int i = 0; i < t.stops.size(); i++) {
            Stop s = t.stops.get(i);
            // avgDelay is what the app shows in its halt column: the stop's halt in minutes.
            String halt = s.arr < 0 || s.dep < 0 ? "-" : Math.floorMod(s.dep - s.arr, 1440) + " min";
            sb.append(i == 0 ? "" : ",").append("{\"stationName\":\"").append(s.name)
                    .append("\",\"stationCode\":\"").append(s.code)
                    .append("\",\"arrivalTime\":\"").append(s.arr < 0 ? "Source" : hhmm(s.arr))
                    .append("\",\"departureTime\":\"").append(s.dep < 0 ? "Destination" : hhmm(s.dep))
                    .append("\",\"distance\":\"").append(s.km)
                    .append("\",\"avgDelay\":\"").append(halt)
                    .append("\",\"platform\":\"").append(s.pf)
                    .append("\",\"day\":\"").append(s.day).append("\"}");
        }
        return StandInServer.json(sb.append("]}").toString());
    }

    /** GET /v1/newlivestatus?trainNum=N: the runs that start yesterday, today and tomorrow. */
    static StandInServer.Reply liveJson(String no) {
        Train t = get(no);
        if (t == null) return null;
        StringBuilder sb = new StringBuilder("[");
        for (int d = -1; d <= 1; d++) {
            LocalDate start = LocalDate.now().plusDays(d);
            sb.append(d < 0 ? "" : ",").append("{\"startDate\":\"").append(DATE.format(start)).append('"');
            if (!t.runsOn(start)) {
                sb.append(",\"departed\":false,\"curStn\":\"\",\"stations\":[]}");
                continue;
            }
            Run run = new Run(t, start);
            sb.append(",\"departed\":").append(run.departed(0))
                    .append(",\"curStn\":\"").append(t.stops.get(run.current()).code).append("\",\"stations\":[");
            for (int i = 0; i < t.stops.size(); i++) {
                Stop s = t.stops.get(i);
                boolean first = i == 0, last = i == t.stops.size() - 1;
                sb.append(first ? "" : ",").append("{\"stnCode\":\"").append(s.code)
                        .append("\",\"actArr\":\"").append(first ? "00:00" : run.actArr(i))
                        .append("\",\"actDep\":\"").append(last ? "00:00" : run.actDep(i))
                        .append("\",\"dayCnt\":\"").append(s.day)
                        .append("\",\"schArrTime\":\"").append(first ? "00:00" : hhmm(s.arr))
                        .append("\",\"schDepTime\":\"").append(last ? "00:00" : hhmm(s.dep))
                        .append("\",\"distance\":\"").append(s.km)
                        .append("\",\"journeyDate\":\"").append(DATE.format(start.plusDays(s.day - 1)))
                        .append("\",\"pfNo\":\"").append(s.pf).append("\"}");
            }
            sb.append("]}");
        }
        return StandInServer.json(sb.append("]").toString());
    }

    /** GET /status/N-today: the page of the run that starts today. */
    static StandInServer.Reply liveHtml(String no) {
        Train t = get(no);
        if (t == null) return null;
        LocalDate today = LocalDate.now();
        Run run = new Run(t, today);
        int cur = run.current();
        Stop c = t.stops.get(cur);
        String late = run.delay == 0 ? "on time" : run.delay + " min late";
        String status;
        if (!t.runsOn(today)) status = "Does not run today (" + daysRunning(t) + ")";
        else if (!run.departed(0)) status = "Not Started. Departs " + t.first().name + " at " + hhmm(t.first().dep);
        else if (run.departed(cur)) status = "Currently departed from " + c.name + " (" + c.code + "), " + late;
        else status = "Currently " + (cur == t.stops.size() - 1 ? "reached " : "at ") + c.name + " (" + c.code + "), " + late;
        StringBuilder sb = new StringBuilder("<html><head><title>" + t.no + " Running Status</title></head><body>\n"
                + "<div class=\"card-header\"><h1>" + t.no + " " + t.name + " Running Status</h1> " + status
                + " | <small>Updated " + LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))
                + "</small></div>\n<table class=\"table table-bordered table-responsive\">\n<thead><tr><th>Station</th>"
                + "<th>Arrival</th><th>Departure</th><th>Platform</th><th>Distance</th></tr></thead>\n<tbody>\n");
        for (int i = 0; t.runsOn(today) && run.departed(0) && i < t.stops.size(); i++) {
            Stop s = t.stops.get(i);
            sb.append(i == cur ? "<tr class=\"table-success\">" : "<tr>")
                    .append("<td><abbr title=\"").append(s.code).append("\">").append(s.name).append("</abbr></td><td>")
                    .append(i == 0 ? "<span>Source</span>" : timeCell(s.arr, run.actArr(i), run.reached(i), late))
                    .append("</td><td>")
                    .append(i == t.stops.size() - 1 ? "<span>Destination</span>" : timeCell(s.dep, run.actDep(i), run.reached(i), late))
                    .append("</td><td>PF: ").append(s.pf).append("</td><td>").append(s.km).append(" km</td></tr>\n");
        }
        return StandInServer.html(sb.append("</tbody></table></body></html>").toString());
    }

    private static String timeCell(int scheduled, String actual, boolean passed, String late) {
        return hhmm(scheduled) + " / <span>" + actual + "</span>" + (passed ? " <small>" + late + "</small>" : "");
    }
}
