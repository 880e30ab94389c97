/*
 * Fills a RecyclerView with one row per DrawerItem, showing its category name and image, and opens
 * ShowAllPoints for the row that is tapped. The list passed to the constructor is held by
 * reference and read on every bind and count. Changes to it therefore appear only after the
 * adapter is notified. Each row's image comes from the item's URL through Glide, or from the local
 * pin drawable when that URL is empty or equals the base_url string resource.
 */
package Classes;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import gr.dorranix.metamorfosi.R;
import gr.dorranix.metamorfosi.activities.ShowAllPoints;

import java.util.ArrayList;
import java.util.Objects;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.MyViewHolder>{

    /**
     * Backing list. Its size is the row count, and each index maps one-to-one to an adapter
     * position.
     */
    ArrayList<DrawerItem> drawerItemArrayList;
    Context context;


    public DrawerAdapter(Context context, ArrayList<DrawerItem> drawerItemArrayList) {
        this.context = context;
        this.drawerItemArrayList = drawerItemArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent so layout parameters apply, but not attached, because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.drawer_item_layout, parent, false);


        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        System.out.println(drawerItemArrayList.get(position).getCategoryName());
        holder.categoryNameView.setText(drawerItemArrayList.get(position).getCategoryName());

        // An empty URL, or one equal to the base_url resource, counts as no image. For example, an
        // item whose URL is exactly that resource shows the pin.
        if(!drawerItemArrayList.get(position).getImageUrl().isEmpty() && !Objects.equals(drawerItemArrayList.get(position).getImageUrl(), context.getString(R.string.base_url))){
            Glide.with(context).load(drawerItemArrayList.get(position).getImageUrl()).into(holder.categoryImageView);

            }
        else{
            Glide.with(context).load(R.drawable.pin).into(holder.categoryImageView);
        }

        // The listener captures the position passed to this bind and sends that row's item to the
        // next screen under the "data" key.
        holder.categoryItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context , ShowAllPoints.class);
                // The new-task flag lets the start succeed when the stored context is not an
                // Activity, such as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("data" , drawerItemArrayList.get(position));
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return drawerItemArrayList.size();
    }


    /**
     * Caches the three child views of drawer_item_layout so binding does not search the view
     * hierarchy again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView categoryImageView;
        TextView categoryNameView;
        RelativeLayout categoryItemLayout;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryImageView = itemView.findViewById(R.id.categoryItemImageView);
            categoryNameView = itemView.findViewById(R.id.categoryItemName);
            categoryItemLayout = itemView.findViewById(R.id.categoryItemLayout);
        }
    }
}
