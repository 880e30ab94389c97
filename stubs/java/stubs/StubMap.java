/*
 * Stand-in for Google's map renderer, which needs Google Play services that no machine here has.
 * It gives a GoogleMap whose delegate keeps every marker added to it, with its title, position and
 * icon, and sets up BitmapDescriptorFactory so that icons can be made. The host (a test or
 * AppHost) hands the map to the activity's map callback, as Play services would.
 */
package stubs;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StubMap {

    /**
     * One marker as the map keeps it. CityPointsClusterRenderer puts the point's title in snippet;
     * icon is the Bitmap the marker shows, or null for the default pin.
     */
    public static final class StubMarker {
        public final String snippet;
        public final LatLng position;
        public volatile Bitmap icon;

        StubMarker(MarkerOptions options) {
            snippet = options.getSnippet();
            position = options.getPosition();
            icon = bitmap(options.getIcon() == null ? null : options.getIcon().zza());
        }
    }

    public final List<StubMarker> markers = Collections.synchronizedList(new ArrayList<>());
    public final GoogleMap map;

    /** A map whose camera looks at center from the given zoom. */
    public StubMap(LatLng center, float zoom) {
        initBitmapDescriptorFactory();
        CameraPosition camera = new CameraPosition(center, zoom, 0, 0);
        LatLngBounds world = new LatLngBounds(new LatLng(-85, -180), new LatLng(85, 179.99));
        VisibleRegion region = new VisibleRegion(world.southwest, new LatLng(-85, 179.99), new LatLng(85, -180), world.northeast, world);
        IProjectionDelegate projection = proxy(IProjectionDelegate.class, (self, method, args) -> {
            if (method.getName().equals("getVisibleRegion")) {
                return region;
            }
            if (method.getName().startsWith("toScreenLocation")) {
                return ObjectWrapper.wrap(new Point());
            }
            return method.getName().equals("fromScreenLocation") ? center : answer(self, method, args);
        });
        map = new GoogleMap(proxy(IGoogleMapDelegate.class, (self, method, args) -> {
            switch (method.getName()) {
                case "getCameraPosition":
                    return camera;
                case "getProjection":
                    return projection;
                case "addMarker":
                    StubMarker marker = new StubMarker((MarkerOptions) args[0]);
                    markers.add(marker);
                    return proxy(method.getReturnType(), (markerSelf, markerMethod, markerArgs) -> {
                        // The icon is the one call whose wrapped argument is a Bitmap.
                        if (markerArgs != null && markerArgs.length == 1 && markerArgs[0] instanceof IObjectWrapper && bitmap(markerArgs[0]) != null) {
                            marker.icon = bitmap(markerArgs[0]);
                            return null;
                        }
                        if (markerMethod.getReturnType() == LatLng.class) {
                            return marker.position;
                        }
                        return answer(markerSelf, markerMethod, markerArgs);
                    });
                default:
                    return answer(self, method, args);
            }
        }));
    }

    /** Every factory call answers with its argument, wrapped, so a marker's Bitmap can be read back. */
    private static void initBitmapDescriptorFactory() {
        for (Method method : BitmapDescriptorFactory.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (Modifier.isStatic(method.getModifiers()) && method.getReturnType() == void.class && types.length == 1 && types[0].isInterface()) {
                try {
                    method.invoke(null, proxy(types[0], (self, call, args) -> call.getReturnType() == IObjectWrapper.class ? ObjectWrapper.wrap(args == null ? "default" : args[0]) : answer(self, call, args)));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static Bitmap bitmap(Object wrapper) {
        Object object = wrapper instanceof IObjectWrapper ? ObjectWrapper.unwrap((IObjectWrapper) wrapper) : null;
        return object instanceof Bitmap ? (Bitmap) object : null;
    }

    /** The plain answer: identity for equals and hashCode, else the return type's default. */
    private static Object answer(Object self, Method method, Object[] args) {
        if (method.getReturnType() == boolean.class) {
            return args != null && args.length == 1 && args[0] == self;
        }
        if (method.getReturnType() == int.class) {
            return System.identityHashCode(self);
        }
        if (method.getReturnType() == float.class) {
            return 0f;
        }
        if (method.getReturnType() == String.class) {
            return Integer.toHexString(System.identityHashCode(self));
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }
}
