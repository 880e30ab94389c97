/*
 * Shows the fields of one request in seven text views. onCreate inflates the layout, looks up each
 * view, then reads the FmcRequest passed as the "fmcRequest" extra. It copies its category,
 * subcategory, number, date, status, address and text into those views.
 */
package gr.dorranix.metamorfosi.activities;

import Responses.FmcRequest;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import gr.dorranix.metamorfosi.R;

/**
 * Shows one request, the FmcRequest of the "fmcRequest" extra that RequestAdapter sends.
 */
public class DetailActivity extends AppCompatActivity {

    TextView categoryTextView, subcategoryTextView, requestNumberTextView, dateTextView, statusTextView, addressTextView, requestTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set first, since the lookups below search it and would return null
        // before it exists.
        setContentView(R.layout.activity_detail);

        categoryTextView = findViewById(R.id.detailCategoryText);
        subcategoryTextView = findViewById(R.id.detailSubcategoryText);
        requestNumberTextView = findViewById(R.id.detailRequestNumberText);
        dateTextView = findViewById(R.id.detailDateText);
        statusTextView = findViewById(R.id.detailStatusText);
        addressTextView = findViewById(R.id.detailAddressText);
        requestTextView = findViewById(R.id.detailRequestText);

        // The cast holds because the sender put a Serializable FmcRequest under this key.
        // AfterWatchRequestTest builds this screen from that very intent.
        FmcRequest fmcRequest = (FmcRequest) getIntent().getSerializableExtra("fmcRequest");

        categoryTextView.setText(fmcRequest.getCategory());
        subcategoryTextView.setText(fmcRequest.getSubcategory());
        requestNumberTextView.setText(fmcRequest.getpID());
        dateTextView.setText(fmcRequest.getDate());
        statusTextView.setText(fmcRequest.getCurrentStatus());
        addressTextView.setText(fmcRequest.getAddress());
        requestTextView.setText(fmcRequest.getReqText());
    }
}
