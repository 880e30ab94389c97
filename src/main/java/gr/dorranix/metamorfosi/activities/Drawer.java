/*
 * Loads two category lists from the server and shows them together in one RecyclerView. A skeleton
 * over 20 blank rows and a scroll view that swallows touches stand in until both lists arrive.
 * Each request callback appends its items to the shared categoriesList, sets its own flag and
 * calls displayCategories, which acts only once both flags are true. The "error" extra decides
 * whether the back image restarts MainActivity or just finishes, while browser wires two logos to
 * open home pages in a browser.
 */
package gr.dorranix.metamorfosi.activities;

import API.API_2;

import Classes.DrawerAdapter;
import Classes.DrawerItem;

import Responses.CityPointsSoftware;
import Responses.Datum;
import Responses.KatigoriesDimouResponse;
import Responses.SoftwareResponse;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.faltenreich.skeletonlayout.Skeleton;

import gr.dorranix.metamorfosi.R;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class Drawer extends AppCompatActivity {

    private API_2 api;
    ImageView goBackImage;
    String requestString;
    RecyclerView drawerView;
    /**
     * Filled by both callbacks, so the final order depends on which response arrives first;
     * municipality categories are added with false and software entries with true.
     */
    ArrayList<DrawerItem> categoriesList = new ArrayList<>();
    /**
     * Set true only in each request's success branch; if either request fails, its flag stays
     * false, so only the progress bar is hidden and the placeholders stay.
     */
    Boolean cityPointsCategoriesBool, softwareCategoriesBool;
    ProgressBar progressBar;
    private Skeleton skeleton;
    private NestedScrollView nestedScrollView;
    ImageView dimosLogo;
    ImageView icLogo;

    /**
     * Boxed Boolean fields would otherwise start as null, and unboxing them in displayCategories
     * would throw a NullPointerException.
     */
    public Drawer(){
        this.cityPointsCategoriesBool = false;
        this.softwareCategoriesBool = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_drawer);

        // With the "error" extra set, the back image restarts MainActivity in a cleared task
        // instead of returning to whatever launched this screen.
        if (getIntent().getBooleanExtra("error", false))
        {

            toast("Αδυναμία φόρτωσης χάρτη. Δοκιμάστε ξανά!");

            goBackImage = findViewById(R.id.back);

            goBackImage.setOnClickListener(view -> {

                // Clears the window's not-touchable flag so touch input is not blocked before
                // switching screens.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);

                // NEW_TASK together with CLEAR_TASK empties the current task, so MainActivity
                // becomes its only activity and back from it cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                startActivity(intent);
            });
        }
        else
        {

            goBackImage = findViewById(R.id.back);

            goBackImage.setOnClickListener(view -> {
                finish();
            });
        }

        // Form-style query string; %5B and %5D are the percent-encoded brackets of the key
        // device[uuid].
        requestString = "op=get&item=apo-mobile-get-katigories-apotyposis&ic_id=" + this.getString(R.string.ic_id) + "&device%5Buuid%5D=" + this.getString(R.string.device);

        // Call browser
        browser();

        skeleton = findViewById(R.id.skeletonLayout);

        drawerView = findViewById(R.id.drawerView);

        // Placeholder items shown behind the skeleton while loading
        ArrayList<DrawerItem> empty = new ArrayList<>();
        // Twenty blank rows give the skeleton something to mask, so the loading view has a list's
        // height before any data exists.
        for (int i = 0; i < 20; i++)
        {
            empty.add(new DrawerItem("", "", 0, false));
        }

        DrawerAdapter adapter = new DrawerAdapter(this.getApplicationContext(), empty);

        drawerView.setAdapter(adapter);

        drawerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));

        // Stays in skeleton mode until displayCategories calls showOriginal.
        skeleton.showSkeleton();

        nestedScrollView = findViewById(R.id.scrollView);

        // Block scrolling while loading
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        progressBar = findViewById(R.id.progressBar2);
        progressBar.setVisibility(View.VISIBLE);

        // All three timeouts are Integer.MAX_VALUE milliseconds, 2147483647 ms or about 24.8 days,
        // so in practice a slow server keeps the request waiting.
        OkHttpClient localClient = new OkHttpClient.Builder()
                .connectTimeout(Integer.MAX_VALUE, TimeUnit.MILLISECONDS)
                .readTimeout(Integer.MAX_VALUE, TimeUnit.MILLISECONDS)
                .writeTimeout(Integer.MAX_VALUE, TimeUnit.MILLISECONDS)
                .build();

        // Retrofit needs a base URL ending in "/", hence the appended slash; the scalars converter
        // is listed first, so String bodies go to it and other types fall through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.base_url) + "/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(localClient)
                .build();

        api = retrofit.create(API_2.class);

        // Both calls are enqueued from onCreate and run concurrently; on Android, Retrofit
        // delivers their callbacks on the main thread, so the UI and categoriesList are updated
        // from one thread.
        Call<KatigoriesDimouResponse> call = api.getKatigoriesDimou(requestString);

        call.enqueue(new Callback<KatigoriesDimouResponse>() {
            @Override
            public void onResponse(Call<KatigoriesDimouResponse> call, Response<KatigoriesDimouResponse> response) {
                if (response.isSuccessful() && response.body() != null)
                {
                    KatigoriesDimouResponse responseBody = response.body();
                    // A response counts as success only when both status and statustext equal
                    // "success"; Objects.equals makes a null value a plain mismatch.
                    if (Objects.equals(responseBody.getStatus(), "success") && Objects.equals(responseBody.getStatustext(), "success"))
                    {
                        for (Datum elem: responseBody.getData())
                        {
                            // Titles containing any of the four exact spellings are skipped;
                            // contains is case-sensitive, so a title such as "Test" contains none
                            // of them and is kept.
                            if (!elem.getTitle().contains("τεστ") && !elem.getTitle().contains("test") && !elem.getTitle().contains("ΤΕΣΤ") && !elem.getTitle().contains("TEST"))
                            {
                                if (elem.getIcon() == null)
                                {
                                    elem.setIcon("");
                                }

                                categoriesList.add(new DrawerItem(elem.getTitle(), elem.getHttp_icon(), elem.getsID(), false));
                            }
                        }

                        cityPointsCategoriesBool = true;

                        // If the software list has not arrived yet, this call leaves the skeleton
                        // in place.
                        displayCategories();
                    }
                    else
                    {
                        // A non-success status hides the spinner but leaves the skeleton and
                        // scroll block in place.
                        System.out.println(responseBody.toString());
                        progressBar.setVisibility(View.GONE);
                    }
                }
                else
                {
                    System.out.println(response.toString());
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<KatigoriesDimouResponse> call, Throwable t) {
                System.out.println(t.getMessage());
                progressBar.setVisibility(View.GONE);
            }
        });

        // The first call has already been given its string, so reusing the field for the second
        // request does not change it.
        requestString = "op=get&item=apo-get-available-software&ic_id=" + this.getString(R.string.ic_id) + "&device%5Buuid%5D=" + this.getString(R.string.device);

        Call<SoftwareResponse> softwareCall = api.getSoftwareDimou(requestString);

        softwareCall.enqueue(new Callback<SoftwareResponse>() {
            @Override
            public void onResponse(Call<SoftwareResponse> call, Response<SoftwareResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    SoftwareResponse responseBody = response.body();
                    if (Objects.equals(responseBody.getStatus(), "success") && Objects.equals(responseBody.getStatustext(), "success")) {
                        for (CityPointsSoftware elem : responseBody.getData()) {
                            // A null logo becomes an empty string, so the DrawerItem is never
                            // built with a null logo.
                            if (elem.getLogo() == null)
                            {
                                elem.setLogo("");
                            }
                            categoriesList.add(new DrawerItem(elem.getTitle(), elem.getLogo(), elem.getSoftID(), true));
                            System.out.println(elem.getTitle());
                        }

                        softwareCategoriesBool = true;

                        // Whichever callback finishes second is the one whose displayCategories
                        // call actually replaces the placeholders.
                        displayCategories();
                    } else {
                        System.out.println(responseBody.toString());
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    System.out.println(response.toString());
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<SoftwareResponse> call, Throwable t) {
                System.out.println(t.getMessage());
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Called from both success callbacks; the first returns without changes and the second builds
     * a fresh adapter over the combined categoriesList.
     */
    public void displayCategories()
    {
        if (cityPointsCategoriesBool && softwareCategoriesBool)
        {
            DrawerAdapter adapter = new DrawerAdapter(this.getApplicationContext(), categoriesList);

            drawerView.setAdapter(adapter);

            drawerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));

            progressBar.setVisibility(View.GONE);
            skeleton.showOriginal(); // let go and display normal

            // Returning false hands touches back to the scroll view, undoing the block set during
            // loading.
            nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
    }

    /**
     * Builds a custom toast from the better_toast layout, shown briefly at the bottom centre.
     */
    public void toast(String string)
    {
        Toast toast = new Toast(this);

        // Inflate the custom layout
        View toastView = LayoutInflater.from(this).inflate(R.layout.better_toast, null);

        // Add margins to the custom layout
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT

        );
        layoutParams.setMargins(10, 10, 10, 10);
        // Inflating with a null parent drops the root's XML layout parameters, so width, height
        // and the 10-pixel margins on each side are set here in code.
        toastView.setLayoutParams(layoutParams);

        // Set the text of the TextView
        TextView textView = toastView.findViewById(R.id.betterToastText);
        textView.setText(string);

        // Set the custom view to the Toast
        toast.setView(toastView);

        // Set the gravity to the bottom center
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // Set the duration of the toast message
        toast.setDuration(Toast.LENGTH_SHORT);

        // Show the toast
        toast.show();
    }

    /**
     * System back never calls super, so instead of finishing, this screen always restarts
     * MainActivity in a cleared task, whatever the "error" extra says.
     */
    @Override
    public void onBackPressed() {

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(intent);
    }

    /**
     * Each logo is highlighted while pressed and opens its home page in a browser when released over it.
     */
    private void browser()
    {
        icLogo = findViewById(R.id.icLogo6);
        icLogo.setClickable(true);

        // On press, records the view's bounds in its parent's coordinates; on release, opens the
        // page only if the finger is still inside them.
        icLogo.setOnTouchListener(new View.OnTouchListener() {
            private Rect rect;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                switch (action) {

                    case MotionEvent.ACTION_DOWN:

                        icLogo.setBackground(AppCompatResources.getDrawable(Drawer.this, R.drawable.deeper_blue));
                        rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

                        break;

                    case MotionEvent.ACTION_CANCEL:

                        icLogo.setBackground(null);

                        break;

                    case MotionEvent.ACTION_UP:

                        icLogo.setBackground(null);

                        // Event coordinates are relative to the view, so adding left and top moves
                        // them into the parent's space; with bounds (100,50,180,90), a release at
                        // x=90 gives 190, which is outside, so nothing opens.
                        if (rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.ic_home_url))));
                        }

                        break;

                    default:

                        break;
                }

                // Returning false lets the view handle the event itself; because it is clickable,
                // it consumes ACTION_DOWN and keeps receiving the later UP or CANCEL.
                return false;
            }
        });

        dimosLogo = findViewById(R.id.dimosLogo6);
        dimosLogo.setClickable(true);

        // Same press-highlight and release-inside check as the icLogo listener, but opening the
        // municipality home page.
        dimosLogo.setOnTouchListener(new View.OnTouchListener() {
            private Rect rect;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                switch (action) {

                    case MotionEvent.ACTION_DOWN:

                        dimosLogo.setBackground(AppCompatResources.getDrawable(Drawer.this, R.drawable.deeper_blue));
                        rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

                        break;

                    case MotionEvent.ACTION_CANCEL:

                        dimosLogo.setBackground(null);

                        break;

                    case MotionEvent.ACTION_UP:

                        dimosLogo.setBackground(null);

                        if (rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.dimos_home_url))));
                        }

                        break;
                    default:

                        break;
                }

                return false;
            }
        });
    }
}
