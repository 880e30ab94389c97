package Classes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * One point on the map. CityPointsClusterRenderer draws it with the picture at icon, the URL of its
 * category's or software's image.
 */
public class CityPointsItem implements ClusterItem {

    private final LatLng position;
    private final String title;
    public String icon;

    public CityPointsItem(LatLng position, String title, String icon) {
        this.position = position;
        this.title = title;
        this.icon = icon;
    }

    @NonNull
    @Override
    public LatLng getPosition() {
        return position;
    }

    @Nullable
    @Override
    public String getTitle() {
        return title;
    }

    @Nullable
    @Override
    public String getSnippet() {
        return null;
    }

    @Nullable
    @Override
    public Float getZIndex() {
        return null;
    }
}
