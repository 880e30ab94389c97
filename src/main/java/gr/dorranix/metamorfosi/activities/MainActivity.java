/*
 * Opens the app's two areas from the launch screen. The points button starts Drawer and the Fix My
 * City button starts FixMyCityMenu.
 */
package gr.dorranix.metamorfosi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import gr.dorranix.metamorfosi.R;

/**
 * The launcher. One button opens the drawer of points, the other the Fix My City menu.
 */
public class MainActivity extends AppCompatActivity {

    Button pointsButton, fixMyCityButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        pointsButton = findViewById(R.id.pointsButton);
        fixMyCityButton = findViewById(R.id.fixMyCityButton);

        // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is set to let
        // startActivity launch from it.
        pointsButton.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), Drawer.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));

        fixMyCityButton.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), FixMyCityMenu.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    }
}
