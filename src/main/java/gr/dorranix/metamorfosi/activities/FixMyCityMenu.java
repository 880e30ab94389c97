package gr.dorranix.metamorfosi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import gr.dorranix.metamorfosi.R;

/**
 * The Fix My City menu. Its button opens FMC, the log-in to follow one's requests.
 */
public class FixMyCityMenu extends AppCompatActivity {

    Button watchRequestButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fix_my_city_menu);

        watchRequestButton = findViewById(R.id.watchRequestButton);

        watchRequestButton.setOnClickListener(view -> startActivity(new Intent(getApplicationContext(), FMC.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    }
}
