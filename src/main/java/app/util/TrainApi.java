package app.util;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Seat availability of a train; the reply is the HTML page the seat screen parses.
 */
public interface TrainApi {
    /**
     * The path resolves against the Retrofit base URL, and trainNumber becomes a query parameter.
     */
    @GET("getSeatAvailability")
    Call<String> getSeatAvailability(@Query("trainNumber") String trainNumber);
}
