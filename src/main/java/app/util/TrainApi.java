package app.util;

import h.b_2;
import h.s.d_2;
import h.s.p;

/**
 * Seat availability of a train; the reply is the HTML page the seat screen parses.
 */
public interface TrainApi {
    @d_2("getSeatAvailability")
    b_2<String> getSeatAvailability(@p("trainNumber") String trainNumber);
}
