/*
 * A screen that lists the user's submitted requests in three tabs: open, completed and rejected.
 * Each tab shows placeholder rows under a skeleton, then posts a form body through Retrofit and
 * swaps in the real list. On success it also wires a category dialog, and each category choice
 * wires a subcategory dialog. allFmcRequests holds the current tab's list and showFmcRequests the
 * filtered view the adapter shows. The category names come from a separate request started in
 * onCreate, so the dialogs depend on it having answered first.
 */
package gr.dorranix.metamorfosi.activities;

import API.API_2;

import Classes.RequestAdapter;

import Responses.Eidos;
import Responses.FmcRequest;
import Responses.RequestType;
import Responses.RequestTypesResponse;
import Responses.RequestsResponse;
import Responses.RequestsResponseData;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.faltenreich.skeletonlayout.Skeleton;

import gr.dorranix.metamorfosi.R;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The back button and the system back both clear FLAG_NOT_TOUCHABLE and restart FixMyCityMenu in a
 * fresh task, so this screen is removed rather than resumed.
 */
public class AfterWatchRequest extends AppCompatActivity {

    RecyclerView listRequestRecyclerView;
    RequestAdapter requestAdapter;

    ImageView backAfterWatchRequest, pendingButton, completedButton, rejectedButton, dimosLogo, icLogo;
    LinearLayout allRequestsLinearLayout;
    LinearLayout selectorLayout1, selectorLayout2, selectorLayout3, selectCategoryLayout, selectSubcategoryLayout;
    /**
     * userId is replaced in declareVariables by the "id" intent extra and goes into every request
     * body. The two selected names keep the last dialog choice across dialog openings.
     */
    String userId = "", selectedCategory, selectedSubcategory;
    /**
     * Both bodies are form-encoded strings. getRequestTypesBody must be built in declareVariables
     * before getCategories runs, because getCategories only reads it.
     */
    String getRequestTypesBody, getAllRequestsBody;
    RequestsResponse requestsResponse;
    RequestsResponseData requestsResponseData;
    RequestTypesResponse requestTypesResponse;
    /**
     * Holds the full list of the current tab. Both filters start from it, so filtering never
     * narrows an already filtered list.
     */
    ArrayList<FmcRequest> allFmcRequests = new ArrayList<>();
    /**
     * What the adapter is showing. After "all requests" is tapped it is the very same list object
     * as allFmcRequests, not a copy.
     */
    ArrayList<FmcRequest> showFmcRequests = new ArrayList<>();
    ArrayList<RequestType> requestTypes = new ArrayList<>();
    ArrayList<Eidos> subcategories = new ArrayList<>();
    /**
     * Starts as an empty array so that opening the category dialog before the types arrive shows
     * an empty list. Its entries line up index by index with requestTypes.
     */
    String[] typoiAnaforasNames = new String[0];
    /**
     * Stays null until a category is confirmed. It then holds the subcategory texts of that
     * category in the order of type.getEidi().
     */
    String[] parametroiTypouAnaforas;
    TextView categoryTextView2, subcategoryTextView2, noRequestsTextView, allRequestsTextView;
    ProgressBar progressBar;
    NestedScrollView nestedScrollView;
    /**
     * Masks the placeholder rows until a tab's request succeeds. showSkeleton and showOriginal
     * switch between the two states.
     */
    Skeleton skeleton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_watch_request);

        // Declaring all the variables of the activity and info and accordingly
        declareVariables();

        // Fill RecyclerView before the requests get downloaded so that the user can see something while they get downloaded
        populateRequestRecyclerViewWithBufferRequests();

        // This download runs asynchronously. typoiAnaforasNames and requestTypes, which the
        // category dialog reads, stay empty until its response arrives.
        getCategories();
        setOnClickListeners();

        // The open tab is selected by default. Exactly one of the three selector layouts gets the
        // highlight, and the other two are cleared.
        selectorLayout1.setBackground(AppCompatResources.getDrawable(this, R.drawable.deep_blue_square));
        selectorLayout3.setBackground(null);
        selectorLayout2.setBackground(null);
        // The status string doubles as the "item" value of the body, so it picks which server list
        // comes back.
        getAllRequestsOfStatus("fmc-mobile-get-open-requests");
        allRequestsLinearLayout.setVisibility(View.VISIBLE);
        allRequestsTextView.setText("Όλα τα ανοικτά αιτήματα");
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setOnClickListeners() {
        backAfterWatchRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exit path as onBackPressed. NEW_TASK with CLEAR_TASK finishes this activity
                // together with the rest of the task.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Intent intent = new Intent(getApplicationContext(), FixMyCityMenu.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        pendingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab handler shows placeholders again before its request, so stale rows of
                // the previous tab are never visible while loading.
                selectorLayout1.setBackground(AppCompatResources.getDrawable(AfterWatchRequest.this, R.drawable.deep_blue_square));
                selectorLayout3.setBackground(null);
                selectorLayout2.setBackground(null);
                populateRequestRecyclerViewWithBufferRequests();
                getAllRequestsOfStatus("fmc-mobile-get-open-requests");
                allRequestsLinearLayout.setVisibility(View.VISIBLE);
                allRequestsTextView.setText("Όλα τα ανοικτά αιτήματα");
            }
        });
        completedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectorLayout2.setBackground(AppCompatResources.getDrawable(AfterWatchRequest.this, R.drawable.deep_blue_square));
                selectorLayout1.setBackground(null);
                selectorLayout3.setBackground(null);
                populateRequestRecyclerViewWithBufferRequests();
                getAllRequestsOfStatus("fmc-mobile-get-completed-requests");
                allRequestsLinearLayout.setVisibility(View.VISIBLE);
                allRequestsTextView.setText("Όλα τα ολοκληρωμένα αιτήματα");
            }
        });
        rejectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectorLayout3.setBackground(AppCompatResources.getDrawable(AfterWatchRequest.this, R.drawable.deep_blue_square));
                selectorLayout1.setBackground(null);
                selectorLayout2.setBackground(null);
                populateRequestRecyclerViewWithBufferRequests();
                getAllRequestsOfStatus("fmc-mobile-get-rejected-requests");
                allRequestsLinearLayout.setVisibility(View.VISIBLE);
                allRequestsTextView.setText("Όλα τα απορριφθέντα αιτήματα");
            }
        });

        allRequestsLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping "all requests" resets both filter labels and shows the whole current tab
                // again. It needs no network call.
                categoryTextView2.setText("Επιλέξτε κατηγορία");
                subcategoryTextView2.setText("Επιλέξτε υποκατηγορία");
                // This assignment aliases the lists, so later filters that build a new ArrayList
                // reassign showFmcRequests and leave allFmcRequests untouched.
                showFmcRequests = allFmcRequests;
                requestAdapter = new RequestAdapter(getApplicationContext(), showFmcRequests);
                listRequestRecyclerView.setAdapter(requestAdapter);
                if (showFmcRequests.isEmpty()) {
                    noRequestsTextView.setVisibility(View.VISIBLE);
                } else {
                    noRequestsTextView.setVisibility(View.GONE);
                }
                // With clickable false, touches on the subcategory field stop opening its dialog.
                // Confirming a category that has subcategories sets it back to true.
                selectSubcategoryLayout.setClickable(false);
            }
        });
    }

    // Downloads the user's requests of the given status and sets up the category filters
    private void getAllRequestsOfStatus(String status) {
        // The %5B and %5D in the body are percent-encoded square brackets, so the key is the
        // bracketed uuid field under device. The ic_id and device values come from string
        // resources.
        getAllRequestsBody = "op=get&item=" + status + "&uID=" + userId + "&ic_id=" + getString(R.string.ic_id) + "&device%5Buuid%5D=" + getString(R.string.device);
        // A new Retrofit instance is built per call. The scalars converter comes first so the
        // plain String body is sent as text, and Gson parses the RequestsResponse reply.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(getString(R.string.base_url) + "/")
                .build();
        // Any previous category or subcategory filter no longer applies to the list that is about
        // to load, so the labels are reset before the request.
        categoryTextView2.setText("Επιλέξτε κατηγορία");
        subcategoryTextView2.setText("Επιλέξτε υποκατηγορία");
        API_2 api = retrofit.create(API_2.class);
        progressBar.setVisibility(View.VISIBLE);
        api.getAllRequests(getAllRequestsBody).enqueue(new Callback<RequestsResponse>() {
            @Override
            public void onResponse(Call<RequestsResponse> call, Response<RequestsResponse> response) {
                // Success needs three layers to pass: the HTTP status, both status and statustext
                // equal to "success", and the data's own success flag. Each failing layer hides
                // the progress bar and shows the same short toast.
                if (response.isSuccessful()) {
                    requestsResponse = response.body();

                    if (Objects.equals(requestsResponse.getStatus(), "success") && Objects.equals(requestsResponse.getStatustext(), "success")) {
                        requestsResponseData = requestsResponse.getRequestsResponseData();

                        if (requestsResponseData.getSuccess()) {
                            // Both fields are set from the response. The adapter gets
                            // allFmcRequests, so the visible list starts unfiltered.
                            allFmcRequests = requestsResponseData.getAllFmcRequests();
                            showFmcRequests = requestsResponseData.getAllFmcRequests();
                            if (showFmcRequests.isEmpty()) {
                                noRequestsTextView.setVisibility(View.VISIBLE);
                            } else {
                                noRequestsTextView.setVisibility(View.GONE);
                            }
                            // A new adapter replaces the placeholder adapter. The
                            // LinearLayoutManager set in
                            // populateRequestRecyclerViewWithBufferRequests is kept.
                            requestAdapter = new RequestAdapter(getApplicationContext(), allFmcRequests);
                            listRequestRecyclerView.setAdapter(requestAdapter);
                            progressBar.setVisibility(View.GONE);

                            // Only this success branch reveals the real rows. It also swaps the
                            // blocking touch listener for one that returns false, so the scroll
                            // view handles touches again.
                            skeleton.showOriginal();
                            //Re-enable nested scroll
                            nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });

                            //Category filter
                            selectCategoryLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The category listener is set again on every successful load
                                    // and replaces the previous one. Before the first success,
                                    // this screen sets no listener on the category field.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(AfterWatchRequest.this);
                                    builder.setTitle("Κατηγορία*");
                                    // The -1 means no item is preselected. If OK is pressed
                                    // without a choice, selectedCategory keeps its earlier value,
                                    // or null the first time.
                                    builder.setSingleChoiceItems(typoiAnaforasNames, -1, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The chosen name is only stored here. Filtering
                                                    // waits for OK, so Cancel leaves the list and labels
                                                    // unchanged.
                                                    selectedCategory = typoiAnaforasNames[which];
                                                }
                                            })
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The category step first resets the subcategory
                                                    // label. The whole filter then runs synchronously
                                                    // inside this click, between showing and hiding the
                                                    // progress bar.
                                                    progressBar.setVisibility(View.VISIBLE);
                                                    categoryTextView2.setText(selectedCategory);
                                                    subcategoryTextView2.setText("Επιλέξτε υποκατηγορία");
                                                    // This sizing is only a fallback. If a type matches,
                                                    // the array is sized again to that type's
                                                    // subcategory count.
                                                    parametroiTypouAnaforas = new String [typoiAnaforasNames.length];
                                                    for (RequestType type : requestTypes) {
                                                        if (Objects.equals(selectedCategory, type.getName())) {
                                                            // The category is matched by name, and its aID is
                                                            // then the key for requests. For example, a type
                                                            // with aID 7 keeps only requests whose catID is the
                                                            // string "7".
                                                            Integer typeAId = type.getaID();
                                                            subcategories = type.getEidi();
                                                            parametroiTypouAnaforas = new String [subcategories.size()];
                                                            // A fresh list is built so that allFmcRequests stays
                                                            // intact for later filters and for the "all
                                                            // requests" reset.
                                                            showFmcRequests = new ArrayList<>();
                                                            for (FmcRequest fmcRequest : allFmcRequests) {
                                                                System.out.println(fmcRequest.getCatID() + ", " + Integer.toString(typeAId));
                                                                // catID is compared as a string, so the int id is
                                                                // turned into its decimal text first. A catID with
                                                                // leading zeros or spaces would not match.
                                                                if(Objects.equals(fmcRequest.getCatID(), Integer.toString(typeAId))) {
                                                                    showFmcRequests.add(fmcRequest);
                                                                }
                                                            }
                                                            requestAdapter = new RequestAdapter(getApplicationContext(), showFmcRequests);
                                                            listRequestRecyclerView.setAdapter(requestAdapter);
                                                            if (showFmcRequests.isEmpty()) {
                                                                noRequestsTextView.setVisibility(View.VISIBLE);
                                                            } else {
                                                                noRequestsTextView.setVisibility(View.GONE);
                                                            }
                                                            // i fills parametroiTypouAnaforas in the same order
                                                            // as subcategories. That keeps the dialog index, the
                                                            // stored text and the later eID lookup in line.
                                                            int i = 0;
                                                            if (!subcategories.isEmpty()) {
                                                                for (Eidos element : subcategories) {
                                                                    parametroiTypouAnaforas[i] = element.getText();
                                                                    i++;
                                                                }
                                                                // The subcategory listener is set inside the
                                                                // confirmed category, so it captures that category's
                                                                // subcategories and text array at this moment.
                                                                selectSubcategoryLayout.setClickable(true);
                                                                selectSubcategoryLayout.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        AlertDialog.Builder subcategoryBuilder = new AlertDialog.Builder(AfterWatchRequest.this);
                                                                        subcategoryBuilder.setTitle("Υποκατηγορία*");
                                                                        // As in the category dialog, the choice is kept only
                                                                        // on OK. With no choice on the first use,
                                                                        // selectedSubcategory is null.
                                                                        subcategoryBuilder.setSingleChoiceItems(parametroiTypouAnaforas, -1, new DialogInterface.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                                        selectedSubcategory = parametroiTypouAnaforas[which];
                                                                                    }
                                                                                })
                                                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                                        progressBar.setVisibility(View.VISIBLE);
                                                                                        subcategoryTextView2.setText(selectedSubcategory);
                                                                                        // The eID is found by text. If no subcategory text
                                                                                        // matches, the id stays 0 and the filter keeps only
                                                                                        // requests whose subcatID is "0".
                                                                                        int selectedSubcategoryID = 0;
                                                                                        for (Eidos eidos : subcategories) {
                                                                                            if (Objects.equals(selectedSubcategory, eidos.getText())) {
                                                                                                // If two subcategories share the same text, the
                                                                                                // later one wins, because the loop does not stop at
                                                                                                // the first match.
                                                                                                selectedSubcategoryID = eidos.geteID();
                                                                                            }
                                                                                        }
                                                                                        showFmcRequests = new ArrayList<>();
                                                                                        for (FmcRequest request : allFmcRequests) {
                                                                                            // The subcategory filter runs over allFmcRequests,
                                                                                            // not over the category result. It matches a
                                                                                            // request's subcatID against the subcategory's eID.
                                                                                            if (Objects.equals(request.getSubcatID(), Integer.toString(selectedSubcategoryID))) {
                                                                                                showFmcRequests.add(request);
                                                                                            }
                                                                                        }
                                                                                        // The subcategory result replaces the category
                                                                                        // result in the adapter. The category label stays as
                                                                                        // it was.
                                                                                        requestAdapter = new RequestAdapter(getApplicationContext(), showFmcRequests);
                                                                                        listRequestRecyclerView.setAdapter(requestAdapter);
                                                                                        if (showFmcRequests.isEmpty()) {
                                                                                            noRequestsTextView.setVisibility(View.VISIBLE);
                                                                                        } else {
                                                                                            noRequestsTextView.setVisibility(View.GONE);
                                                                                        }
                                                                                        progressBar.setVisibility(View.GONE);
                                                                                        // The progress bar is hidden before the dismiss,
                                                                                        // because all of the work above ran synchronously.
                                                                                        dialog.dismiss();
                                                                                    }
                                                                                })
                                                                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                                        dialog.dismiss();
                                                                                    }
                                                                                });
                                                                        subcategoryBuilder.create().show();
                                                                    }
                                                                });
                                                            } else {
                                                                // If the chosen category has no subcategories, only
                                                                // the label changes. The subcategory field is
                                                                // neither enabled nor given a new listener here.
                                                                subcategoryTextView2.setText("Δεν υπάρχουν υποκατηγορίες");
                                                            }
                                                        }
                                                    }
                                                    // This runs whether or not any type matched, so the
                                                    // progress bar never stays visible after OK.
                                                    progressBar.setVisibility(View.GONE);
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    builder.create().show();
                                }
                            });
                            System.out.println("Done.");
                        } else {
                            // In these failure branches the skeleton and the blocking scroll
                            // listener stay in place. Only the progress bar is hidden.
                            progressBar.setVisibility(View.GONE);
                            System.out.println(requestsResponseData.toString());
                            toast("Why");
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                        System.out.println(requestsResponse.toString());
                        toast("Why");
                    }
                } else {
                    // A non-2xx reply ends here without reading the body. The Response itself is
                    // printed for diagnosis.
                    progressBar.setVisibility(View.GONE);
                    System.out.println(response);
                    toast("Why");
                }
            }

            @Override
            public void onFailure(Call<RequestsResponse> call, Throwable t) {
                // On a network failure the progress bar goes and a toast tells the user. As after
                // an error answer, the placeholder rows stay until a tab loads the list again.
                System.out.println(t);
                progressBar.setVisibility(View.GONE);
                toast("Αδυναμία σύνδεσης με την πλατφόρμα Intelligent City");
            }
        });
    }

    /**
     * Fetches the category tree once per onCreate. It fills requestTypes, and typoiAnaforasNames
     * in the same order, which the category dialog reads by index.
     */
    private void getCategories() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(getString(R.string.base_url) + "/")
                .build();
        API_2 api = retrofit.create(API_2.class);
        // The body was prepared in declareVariables. Calling this earlier would send a null body.
        Call<RequestTypesResponse> call = api.getRequestTypes(getRequestTypesBody);

        call.enqueue(new Callback<RequestTypesResponse>() {
            @Override
            public void onResponse(Call<RequestTypesResponse> call, Response<RequestTypesResponse> response) {
                if (response.isSuccessful()) {
                    requestTypesResponse = response.body();
                    // On a reply that is not a success, requestTypes and typoiAnaforasNames keep
                    // their empty starting values, so the category dialog shows no items.
                    if (Objects.equals(requestTypesResponse.getStatus(), "success") && Objects.equals(requestTypesResponse.getStatustext(), "success")) {
                        requestTypes = requestTypesResponse.getRequestTypesResponseData();
                        int i = 0;
                        // The array is allocated to the exact list size, so index i never
                        // overruns. For example, 5 types give names at indices 0 to 4.
                        typoiAnaforasNames = new String[requestTypes.size()];
                        for(RequestType requestType : requestTypes) {
                            typoiAnaforasNames[i] = requestType.getName();
                            i++;
                        }
                        System.out.println("Done.");
                    } else {
                        System.out.println(requestTypesResponse.toString());
                    }
                } else {
                    System.out.println(response);
                }
            }
            @Override
            public void onFailure(Call<RequestTypesResponse> call, Throwable t) {
                // A network failure here is only printed. The user gets no toast, and the category
                // list stays empty.
                System.out.println(t);
            }
        });
    }

    /**
     * Looks up every view and builds the request-types body. It must run right after
     * setContentView, before any other method touches these fields.
     */
    private void declareVariables() {
        // nestedScrollView and skeleton are looked up before the recycler, because
        // populateRequestRecyclerViewWithBufferRequests (called below) uses both.
        nestedScrollView = findViewById(R.id.nestedScrollView);
        skeleton = findViewById(R.id.skeletonLayout);

        listRequestRecyclerView = findViewById(R.id.listRequestRecyclerView);
        listRequestRecyclerView.setHasFixedSize(false);
        // This first placeholder pass runs before the layout manager lines below. Those lines then
        // set a LinearLayoutManager again and add the item animator.
        populateRequestRecyclerViewWithBufferRequests();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this); //To define Layout Manager.
        listRequestRecyclerView.setLayoutManager(layoutManager); //To get linear layout in list.
        listRequestRecyclerView.setItemAnimator(new DefaultItemAnimator());
        backAfterWatchRequest = findViewById(R.id.backAfterWatchRequest);
        pendingButton = findViewById(R.id.pendingButton);
        completedButton = findViewById(R.id.closedButton);
        rejectedButton = findViewById(R.id.rejectedButton);
        selectorLayout1 = findViewById(R.id.selectorLayout1);
        selectorLayout2 = findViewById(R.id.selectorLayout2);
        selectorLayout3 = findViewById(R.id.selectorLayout3);
        allRequestsLinearLayout = findViewById(R.id.allRequestsButton);
        allRequestsTextView = findViewById(R.id.allRequestsTextView);

        selectCategoryLayout = findViewById(R.id.selectCategoryLayout2);
        selectSubcategoryLayout = findViewById(R.id.selectSubcategoryLayout2);

        // The body has no uID, so the category list is not tied to the user.
        getRequestTypesBody = "op=get&item=fmc-typoi-anaforas&ic_id="+ getString(R.string.ic_id) + "&device%5Buuid%5D=" + getString(R.string.device);

        categoryTextView2 = findViewById(R.id.categoryTextView2);
        subcategoryTextView2 = findViewById(R.id.subcategoryTextView2);
        noRequestsTextView = findViewById(R.id.noRequestsTextView);
        progressBar = findViewById(R.id.progressBar5);

        // browser only wires the two logo views, so its place in this sequence does not matter to
        // the other fields.
        browser();

        //Diavazei to id apo to prohgoumeno activity
        userId = getIntent().getStringExtra("id");
    }

    @Override
    public void onBackPressed() {
        // System back does not call super. Instead it starts FixMyCityMenu with CLEAR_TASK, which
        // removes this activity from the task.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        Intent intent = new Intent(getApplicationContext(), FixMyCityMenu.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Shows a short toast at the bottom centre using the better_toast layout, with the given text
     * in betterToastText.
     */
    public void toast(String text) {
        Toast toast = new Toast(this);
        // The layout is inflated with no parent, so it has no layout params of its own. They are
        // set explicitly below.
        View layout = LayoutInflater.from(this).inflate(R.layout.better_toast, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins are raw pixels, not dp, so their on-screen size depends on screen density.
        params.setMargins(10, 10, 10, 10);
        layout.setLayoutParams(params);
        TextView betterToastText = layout.findViewById(R.id.betterToastText);
        betterToastText.setText(text);
        toast.setView(layout);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Makes the two logos behave like pressed buttons that open their home URLs. Each keeps a
     * press highlight only while the finger is down.
     */
    private void browser() {
        icLogo = findViewById(R.id.icLogo3);
        // A clickable view's own touch handling accepts ACTION_DOWN. Because the listener returns
        // false, this is what lets the later ACTION_UP reach the listener.
        icLogo.setClickable(true);
        icLogo.setOnTouchListener(new View.OnTouchListener() {
            private Rect rect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The rect is kept per listener between events. ACTION_UP reads the rect set by
                // the preceding ACTION_DOWN.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        icLogo.setBackground(AppCompatResources.getDrawable(AfterWatchRequest.this, R.drawable.deeper_blue));
                        // The bounds are in parent coordinates. In ACTION_UP, getX and getY are
                        // relative to the view, so v.getLeft and v.getTop are added before the
                        // test.
                        rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                        break;
                    case MotionEvent.ACTION_UP:
                        icLogo.setBackground(null);
                        // The link opens only when the finger is lifted over the logo, whose
                        // bounds rect holds in parent coordinates. ACTION_CANCEL opens nothing.
                        if (rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.ic_home_url))));
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // user moves the finger out of the layout
                        icLogo.setBackground(null);
                        break;
                }
                // Returning false lets the view's own touch handling run too, so the clickable
                // state and press handling keep working.
                return false;
            }
        });
        // The second logo works like the first, using the deeper_blue highlight and the
        // dimos_home_url resource.
        dimosLogo = findViewById(R.id.dimosLogo3);
        dimosLogo.setClickable(true);
        dimosLogo.setOnTouchListener(new View.OnTouchListener() {
            private Rect rect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dimosLogo.setBackground(AppCompatResources.getDrawable(AfterWatchRequest.this, R.drawable.deeper_blue));
                        // If the view is laid out at left 20 and top 100 with size 80 by 40, the
                        // rect is (20, 100, 100, 140). Lifting at x 30, y 10 tests the point (50,
                        // 110), which lies inside, so the link opens.
                        rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                        break;
                    case MotionEvent.ACTION_UP:
                        dimosLogo.setBackground(null);
                        if (rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.dimos_home_url))));
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // user moves the finger out of the layout
                        dimosLogo.setBackground(null);
                        break;
                }
                // Returning false here is for the same reason as for the first logo.
                return false;
            }
        });
    }

    /**
     * Shows 20 empty rows under the skeleton and blocks scrolling. Only the success branch of
     * getAllRequestsOfStatus undoes both.
     */
    private void populateRequestRecyclerViewWithBufferRequests() {
        // Block scrolling while the placeholder rows are shown
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the NestedScrollView never scrolls while
                // this listener is attached.
                return true;
            }
        });

        // Buffer requests
        ArrayList<FmcRequest> fmcRequests = new ArrayList<>();
        // The placeholder count is fixed at 20 rows, whatever the size of the list that later
        // arrives.
        for(int i = 0; i < 20; i++) {
            // Every field is empty, zero, or an empty list, so the adapter has real objects to
            // bind while the skeleton hides their content.
            fmcRequests.add(new FmcRequest("", "", "", "", "", "", "", "", "", "", "", "", 0, "", new ArrayList<>(), ""));
        }

        RequestAdapter adapter = new RequestAdapter(getApplicationContext(), fmcRequests);
        listRequestRecyclerView.setAdapter(adapter);
        // A new layout manager is set on every call. The application context is used here, while
        // declareVariables uses the activity.
        listRequestRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The skeleton is shown after the adapter is set, so it masks the freshly bound
        // placeholder rows.
        skeleton.showSkeleton();
    }

}
