package gr.dorranix.metamorfosi.activities;

import API.API_2;

import Classes.CityPointsClusterRenderer;
import Classes.CityPointsItem;
import Classes.DrawerItem;

import Responses.StoixeiaKatagrafisResponseData;
import Responses.StoixeioKatagrafis;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterManager;

import gr.dorranix.metamorfosi.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Shows the points of the drawer's category or software (the "data" extra) on a map, as clustered
 * markers drawn by CityPointsClusterRenderer. When they can't be loaded it goes back to Drawer with
 * the "error" extra.
 */
public class ShowAllPoints extends AppCompatActivity implements OnMapReadyCallback {

    DrawerItem drawerItem;
    private ClusterManager<CityPointsItem> clusterManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_all_points);

        drawerItem = (DrawerItem) getIntent().getSerializableExtra("data");

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        clusterManager = new ClusterManager<>(this, googleMap);
        clusterManager.setRenderer(new CityPointsClusterRenderer(this, googleMap, clusterManager));
        // Clusters split and merge again whenever the camera stops moving.
        googleMap.setOnCameraIdleListener(clusterManager);

        // A category's points are asked for by its sID, a software's by its softID.
        String requestString = "op=get&item=apo-mobile-get-stoixeia-katagrafis&" + (drawerItem.isSoftware() ? "softID=" : "sID=") + drawerItem.getId() + "&ic_id=" + getString(R.string.ic_id) + "&device%5Buuid%5D=" + getString(R.string.device);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.base_url) + "/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API_2 api = retrofit.create(API_2.class);

        api.getStoixeiaKatagrafis(requestString).enqueue(new Callback<StoixeiaKatagrafisResponseData>() {
            @Override
            public void onResponse(Call<StoixeiaKatagrafisResponseData> call, Response<StoixeiaKatagrafisResponseData> response) {
                // A non-success answer carries no "points", so they stay null.
                if (response.isSuccessful() && response.body() != null && response.body().getPoints() != null)
                {
                    for (StoixeioKatagrafis point : response.body().getPoints())
                    {
                        clusterManager.addItem(new CityPointsItem(new LatLng(point.getLat(), point.getLng()), point.getTitle(), drawerItem.getImageUrl()));
                    }
                    clusterManager.cluster();
                }
                else
                {
                    System.out.println(response.toString());
                    showError();
                }
            }

            @Override
            public void onFailure(Call<StoixeiaKatagrafisResponseData> call, Throwable t) {
                System.out.println(t.getMessage());
                showError();
            }
        });
    }

    /**
     * Drawer, opened with "error" as a fresh task, shows the map's error toast.
     */
    private void showError()
    {
        Intent intent = new Intent(getApplicationContext(), Drawer.class);
        intent.putExtra("error", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
