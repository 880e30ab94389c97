/*
 * Declares the Retrofit calls to the platform. Every one posts a form-encoded String body to the
 * same relative path "api", so only the fields in the body pick what the server answers. When the
 * builder adds the Scalars converter ahead of Gson, as ShowAllPoints does, the String body goes
 * out unchanged and Gson parses the JSON reply into the Responses type that each Call names.
 */
package API;

import Responses.KatigoriesDimouResponse;
import Responses.LoginResponse1;
import Responses.RequestTypesResponse;
import Responses.RequestsResponse;
import Responses.SoftwareResponse;
import Responses.StoixeiaKatagrafisResponseData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The platform's calls. Each posts its whole form string ("op=get&item=...") as the body, and the
 * item in it tells the server what to answer.
 */
public interface API_2 {

    /**
     * The header is needed because a String body would otherwise be sent as plain text, and the
     * server must read it as form fields.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api")
    Call<KatigoriesDimouResponse> getKatigoriesDimou(@Body String body);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api")
    Call<SoftwareResponse> getSoftwareDimou(@Body String body);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api")
    Call<StoixeiaKatagrafisResponseData> getStoixeiaKatagrafis(@Body String body);

    /**
     * A matching log-in answers with the user's id under data, which the caller reads through
     * LoginResponse1Data.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api")
    Call<LoginResponse1> login(@Body String body);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api")
    Call<RequestsResponse> getAllRequests(@Body String body);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api")
    Call<RequestTypesResponse> getRequestTypes(@Body String body);
}
