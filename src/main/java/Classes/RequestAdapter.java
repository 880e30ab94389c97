/*
 * Lists FmcRequest records as cards in a RecyclerView and opens DetailActivity for the one tapped.
 * Each card shows the request's category, its pID as the request number, and its date, all taken
 * as strings straight from the model. The whole FmcRequest travels to DetailActivity as a
 * Serializable extra under the "fmcRequest" key. The detail screen thus receives the record itself
 * rather than an index into this list.
 */
package Classes;

import Responses.FmcRequest;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import gr.dorranix.metamorfosi.R;
import gr.dorranix.metamorfosi.activities.DetailActivity;

import java.util.List;

public class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.MyViewHolder> {

    Context context;
    /**
     * Held by reference. getItemCount reads its size on each call, so it must not be null.
     */
    List<FmcRequest> fmcRequestList;

    public RequestAdapter(Context context, List<FmcRequest> fmcRequestList) {
        this.context = context;
        this.fmcRequestList = fmcRequestList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.request_card_view, parent, false);


        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Final so the anonymous click listener below uses the same object bound to this row.
        final FmcRequest fmcRequest = fmcRequestList.get(position);
        holder.categoryTextView.setText(fmcRequest.getCategory());
        // pID is a String, so setText shows it as text; an int passed here would be read as a
        // resource id instead.
        holder.requestNumberTextView.setText(fmcRequest.getpID());
        holder.dateTextView.setText(fmcRequest.getDate());

        holder.requestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,DetailActivity.class);
                intent.putExtra("fmcRequest" , fmcRequest);
                // Needed when the stored context is not an Activity, since starting an activity
                // from any other context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        return fmcRequestList.size();
    }




    /**
     * Looks up the card's child views once per inflated view, by their ids in request_card_view.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView goToDetailImageView;
        TextView categoryTextView;
        TextView requestNumberTextView;
        TextView dateTextView;
        TextView statusTextView;
        LinearLayout requestLayout;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);


            goToDetailImageView = itemView.findViewById(R.id.goToDetailView);
            categoryTextView = itemView.findViewById(R.id.categoryText);
            requestNumberTextView = itemView.findViewById(R.id.requestNumberText);
            dateTextView = itemView.findViewById(R.id.dateText);
            requestLayout = itemView.findViewById(R.id.requestLayout);


        }
    }
}
