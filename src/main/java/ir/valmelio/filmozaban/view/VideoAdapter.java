/*
 * Binds a list of ListVideoObj to RecyclerView rows. onCreateViewHolder inflates the caller's
 * layout; Holder finds its two views and registers itself as the row's click listener;
 * onBindViewHolder fills the title and the image for a position. A click reads the holder's
 * current adapter position and sends that item's fields to DetailActivity as string extras. The
 * items list belongs to the caller, who must notify the adapter after changing it.
 */
package ir.valmelio.filmozaban.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ir.valmelio.filmozaban.DetailActivity;
import ir.valmelio.filmozaban.R;
import ir.valmelio.filmozaban.model.ListVideoObj;

import java.util.ArrayList;

/**
 * Shows each video's image and title in the given item layout (with the views item_image and
 * item_title); a tap opens DetailActivity for it. The type callers pass changes nothing here, so
 * it is not kept.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {
    Context context;
    int layout;
    ArrayList<ListVideoObj> items;

    public VideoAdapter(Context context, int type, int layout, ArrayList<ListVideoObj> items) {
        this.context = context;
        this.layout = layout;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ListVideoObj item = items.get(position);
        holder.title.setText(item.getTitle());
        // Picasso loads asynchronously and shows the loading drawable until the image arrives;
        // fit() needs the view laid out, which a bound row is. An exception from the request is
        // caught, so the title still shows.
        try {
            Picasso.with(context).load(item.getImage()).placeholder(R.drawable.loading).fit().centerCrop().into(holder.image);
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list live, so its size always matches whatever the list holds now.
        return items.size();
    }

    /**
     * Every value DetailActivity reads from its intent.
     */
    void openDetail(ListVideoObj item) {
        Intent i = new Intent(context, DetailActivity.class);
        // These keys must match the names DetailActivity reads; a key renamed on only one side
        // loses that value.
        i.putExtra("c_id", item.getId());
        i.putExtra("c_title", item.getTitle());
        i.putExtra("c_image", item.getImage());
        i.putExtra("c_video", item.getVideo());
        i.putExtra("c_author", item.getAuthor());
        i.putExtra("c_price", item.getPrice());
        i.putExtra("c_time", item.getTime());
        i.putExtra("c_view", item.getView());
        i.putExtra("c_like", item.getLike());
        i.putExtra("c_free", item.getFree());
        i.putExtra("c_ulike", item.getUserlike());
        context.startActivity(i);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;
        TextView title;

        Holder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.item_image);
            title = (TextView) view.findViewById(R.id.item_title);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Uses the position at click time, not at bind time, so a recycled row opens the item
            // it shows now.
            openDetail(items.get(getAdapterPosition()));
        }
    }
}
