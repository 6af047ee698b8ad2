package fun.dev.trainrunningstatus.railtimetable.musical.team.util;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Fare of a train between two stations; the ints are the positions chosen in the passenger and
 * quota spinners. The reply is the HTML page the fare screen parses.
 */
public interface FareService {
    /**
     * The path is relative, so it resolves against the base URL of whichever Retrofit instance
     * builds this service.
     */
    @GET("getFare")
    Call<String> getFare(@Query("trainNo") String trainNo,
                         @Query("source") String source,
                         @Query("destination") String destination,
                         @Query("adult") int adult,
                         @Query("child") int child,
                         @Query("quota") int quota,
                         @Query("smale") int smale);
}
