/*
 * Draws each map marker for a CityPointsItem in a clustered Google Map, on top of the clustering
 * library's default renderer. Every single-item marker starts as a default pin tinted to hue 213.
 * When the item has a usable icon URL, Glide fetches the image in the background and swaps it in
 * as a 60 by 60 bitmap. The library calls onBeforeClusterItemRendered before it creates a marker
 * and onClusterItemRendered after. The icon request is therefore issued at both points, once
 * against the options and once against the live marker.
 */
package Classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import gr.dorranix.metamorfosi.R;

public class CityPointsClusterRenderer extends DefaultClusterRenderer<CityPointsItem> {

    /**
     * Context kept for the Glide requests and for reading the base_url string resource that both
     * icon checks compare against.
     */
    private final Context context;

    public CityPointsClusterRenderer(Context context, GoogleMap map, ClusterManager<CityPointsItem> clusterManager) {
        super(context, map, clusterManager);

        this.context = context;
    }

    @Override
    protected void onBeforeClusterItemRendered(@NonNull CityPointsItem item, @NonNull final MarkerOptions markerOptions) {

        // Hue is in degrees on the 0–360 color wheel. This tint stays as the icon whenever the
        // item's icon is rejected below or its download does not finish. The item title becomes
        // the info-window snippet.
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(213))
                .snippet(item.getTitle());
        // An icon is fetched only when it is non-empty, differs from the base_url resource and is
        // not a single space. Any of those three values falls back to the tinted pin.
        if (!item.icon.isEmpty() && !item.icon.equals(context.getString(R.string.base_url)) &&!item.icon.equals(" ")) {
            // Glide decodes at the 25 by 25 size given to CustomTarget. The callback then
            // stretches the result to 60 by 60 pixels without filtering, so the final icon
            // measures 60 by 60 whatever the source size.
            Glide.with(context)
                    .asBitmap()
                    .load(item.icon)
                    .into(new CustomTarget<Bitmap>(25, 25) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Bitmap smallMarker = Bitmap.createScaledBitmap(resource, 60, 60, false);
                            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(smallMarker)).draggable(false);

                        }

                        // Nothing holds on to the bitmap after it is used, so there is nothing to
                        // release when Glide clears the load.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }


    }

    @Override
    protected void onClusterItemRendered(@NonNull CityPointsItem clusterItem, @NonNull final Marker marker) {



        // Same three-way icon check as before rendering. Here the result is applied to the Marker
        // already on the map.
        if (!clusterItem.icon.isEmpty() && !clusterItem.icon.equals(context.getString(R.string.base_url)) &&!clusterItem.icon.equals(" ")) {
            Glide.with(context)
                    .asBitmap()
                    .load(clusterItem.icon)
                    .into(new CustomTarget<Bitmap>(25, 25) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Bitmap smallMarker = Bitmap.createScaledBitmap(resource, 60, 60, false);
                            // Setting the icon on the live marker shows the downloaded image once
                            // the load finishes, without the marker being rebuilt.
                            marker.setIcon(BitmapDescriptorFactory.fromBitmap(smallMarker));
                            marker.setDraggable(false);

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }

    }

}
