/*
 * Logs a user in with email and password and, on success, opens AfterWatchRequest with the
 * returned user id. A tap on the login button checks that both trimmed fields are non-empty and
 * URL-encodes them into a form-style request. It then disables the button until the asynchronous
 * answer arrives. Every callback path re-enables the button and hides the spinner, showing a toast
 * when it fails. Touches on the root view hide the keyboard, and browser makes two logos open home
 * pages in a browser.
 */
package gr.dorranix.metamorfosi.activities;

import API.API_2;

import Responses.LoginResponse1;
import Responses.LoginResponse1Data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import gr.dorranix.metamorfosi.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class FMC extends AppCompatActivity {

    ImageView closeWatchRequest;
    EditText emailEditText, passwordEditText;
    LinearLayout loginLinearLayout;
    ProgressBar progressBar;
    ImageView dimosLogo;
    ImageView icLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fmc);

        closeWatchRequest = findViewById(R.id.closeWatchRequest);
        emailEditText = findViewById(R.id.emailEditText);
        passwordEditText = findViewById(R.id.passwordEditText);
        loginLinearLayout = findViewById(R.id.loginButton);
        progressBar = findViewById(R.id.progressBar1);

        closeWatchRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        loginLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input counts as empty; the trimmed values are also what is sent,
                // so leading or trailing spaces in a password are removed.
                if (!emailEditText.getText().toString().trim().isEmpty()
                        && !passwordEditText.getText().toString().trim().isEmpty())
                {

                    progressBar.setVisibility(View.VISIBLE);
                    // The button is disabled while a request is in flight so a second tap cannot
                    // send another login. Every answer below enables it again.
                    loginLinearLayout.setEnabled(false);
                    loginLinearLayout.setClickable(false);

                    // Only email and password pass through encode; for example "a&b c" becomes
                    // "a%26b+c", so the '&' cannot split the query, while ic_id and device are
                    // inserted as they are.
                    String requestString = "op=get&item=fmc-mobile-get-user-access-status-with-info&email=" + encode(emailEditText.getText().toString().trim()) + "&password=" + encode(passwordEditText.getText().toString().trim()) + "&ic_id=" + getString(R.string.ic_id) + "&device%5Buuid%5D=" + getString(R.string.device);

                    // A new Retrofit instance with the default OkHttp client and default timeouts
                    // is built on every valid tap.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(getString(R.string.base_url) + "/")
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

                    API_2 api = retrofit.create(API_2.class);

                    Call<LoginResponse1> call = api.login(requestString);

                    call.enqueue(new Callback<LoginResponse1>() {
                        @Override
                        public void onResponse(Call<LoginResponse1> call, Response<LoginResponse1> response) {
                            // isSuccessful covers HTTP 2xx; other codes fall to the
                            // connection-error toast, the same one that onFailure shows.
                            if (response.isSuccessful()) {
                                LoginResponse1 responseBody = response.body();
                                // Valid HTTP answers whose status or statustext is not "success"
                                // are treated as wrong credentials.
                                if (Objects.equals(responseBody.getStatus(), "success") && Objects.equals(responseBody.getStatustext(), "success"))
                                {
                                    LoginResponse1Data data = responseBody.getData();

                                    Intent intent = new Intent(getApplicationContext(), AfterWatchRequest.class);
                                    // The user id travels to AfterWatchRequest under the key "id".
                                    intent.putExtra("id", data.getUserID());

                                    // This activity stays on the stack under AfterWatchRequest.
                                    loginLinearLayout.setEnabled(true);
                                    loginLinearLayout.setClickable(true);
                                    progressBar.setVisibility(View.GONE);
                                    startActivity(intent);
                                }
                                else
                                {
                                    loginLinearLayout.setEnabled(true);
                                    loginLinearLayout.setClickable(true);
                                    progressBar.setVisibility(View.GONE);
                                    toast("Λάθος στοιχεία σύνδεσης.");
                                }
                            } else {
                                loginLinearLayout.setEnabled(true);
                                loginLinearLayout.setClickable(true);
                                progressBar.setVisibility(View.GONE);
                                toast("Αδυναμία σύνδεσης με την πλατφόρμα Intelligent City");
                            }
                        }

                        @Override
                        public void onFailure(Call<LoginResponse1> call, Throwable t) {
                            loginLinearLayout.setEnabled(true);
                            loginLinearLayout.setClickable(true);
                            System.out.println(t);
                            progressBar.setVisibility(View.GONE);
                            toast("Αδυναμία σύνδεσης με την πλατφόρμα Intelligent City");
                        }
                    });
                }
                else
                {
                    toast("Παρακαλούμε εισάγετε τα στοιχεία σας");
                }
            }
        });

        View rootView = findViewById(android.R.id.content);

        // Returning false lets the touch continue to the views underneath after the keyboard is
        // hidden.
        rootView.setOnTouchListener((view, event) -> {
            hideKeyboard();
            return false;
        });

        // Call browser
        browser();
    }

    // URL-encodes a form value so characters like '&', '=' or '+' keep their meaning
    private static String encode(String value) {
        // UTF-8 is always supported by the Java platform, so the catch exists only because the
        // checked exception must be handled; it falls back to the unencoded value.
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Does nothing when no view has focus; otherwise it uses the focused view's window token to
     * close the soft keyboard.
     */
    private void hideKeyboard() {
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    /**
     * Same better_toast layout as Drawer's toast, but with no margins set and long duration.
     */
    public void toast(String string)
    {
        Toast toast = new Toast(this);

        // Inflate the custom layout
        View toastView = LayoutInflater.from(this).inflate(R.layout.better_toast, null);

        // Set the text of the TextView
        TextView textView = toastView.findViewById(R.id.betterToastText);
        textView.setText(string);

        // Set the custom view to the Toast
        toast.setView(toastView);

        // Set the gravity to the bottom center
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // Set the duration of the toast message
        toast.setDuration(Toast.LENGTH_LONG);

        // Show the toast
        toast.show();
    }

    /**
     * Each logo is highlighted while pressed and opens its home page only when released inside the
     * bounds recorded at press time.
     */
    private void browser()
    {
        icLogo = findViewById(R.id.icLogo7);
        icLogo.setClickable(true);

        icLogo.setOnTouchListener(new View.OnTouchListener() {
            private Rect rect;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                switch (action) {

                    case MotionEvent.ACTION_DOWN:

                        // The bounds are saved in the parent's coordinates for the release check.
                        icLogo.setBackground(AppCompatResources.getDrawable(FMC.this, R.drawable.deeper_blue));
                        rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

                        break;

                    case MotionEvent.ACTION_UP:

                        // Adding the view's left and top turns the view-relative touch point into
                        // parent coordinates, so it can be compared with the saved bounds.
                        if (rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                            icLogo.setBackground(null);

                            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.ic_home_url))));
                        } else {
                            // The highlight is cleared on both outcomes, so a release outside the
                            // logo leaves no blue background behind.
                            icLogo.setBackground(null);
                        }

                        break;

                    case MotionEvent.ACTION_CANCEL:

                        icLogo.setBackground(null);

                        break;

                    default:

                        break;
                }

                // Not consuming the event lets the clickable view's own handling keep the gesture,
                // so UP and CANCEL still reach this listener.
                return false;
            }
        });

        dimosLogo = findViewById(R.id.dimosLogo7);
        dimosLogo.setClickable(true);

        // Mirrors the icLogo listener, but opens the municipality home page.
        dimosLogo.setOnTouchListener(new View.OnTouchListener() {
            private Rect rect;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                switch (action) {

                    case MotionEvent.ACTION_DOWN:

                        dimosLogo.setBackground(AppCompatResources.getDrawable(FMC.this, R.drawable.deeper_blue));
                        rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());

                        break;

                    case MotionEvent.ACTION_UP:

                        if (rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                            dimosLogo.setBackground(null);

                            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.dimos_home_url))));
                        } else {
                            dimosLogo.setBackground(null);
                        }

                        break;

                    case MotionEvent.ACTION_CANCEL:

                        dimosLogo.setBackground(null);

                        break;

                    default:

                        break;
                }

                return false;
            }
        });
    }
}
