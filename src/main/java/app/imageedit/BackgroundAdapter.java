/*
 * Shows a list of drawable resource ids as tappable thumbnails in a RecyclerView. The item count
 * comes from images, each bound holder shows the drawable at its position, and a tap hands the
 * holder's adapter position to itemListener. Callers replace images and itemListener and then call
 * notifyDataSetChanged, so itemListener has to be set before the first tap reaches a holder.
 */
package app.imageedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import developer.prabir.smsfile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnails of the background drawables in images, one per item. The listener picks what a tap
 * does, so the same adapter serves the sample templates and the gradients.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {

	/**
	 * Holds drawable resource ids. The gradient listener replaces this list whole and then calls
	 * notifyDataSetChanged, so the adapter never copies it.
	 */
	public List<Integer> images = new ArrayList<>();
	public String category;
	public BackgroundItemListener itemListener;

	@Override
	public int getItemCount() {
		return images.size();
	}

	@NonNull
	@Override
	public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView attaches and recycles the item view
		// itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.background_item_layout, parent, false);
		return new BackgroundViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull BackgroundViewHolder holder, int position) {
		holder.imageView.setImageResource(images.get(position));
	}

	public interface BackgroundItemListener {
		void onItemClick(int position);
	}

	public class BackgroundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public ImageView imageView;

		public BackgroundViewHolder(View itemView) {
			super(itemView);
			imageView = itemView.findViewById(R.id.backgroundItemImageId);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			// The position is read at tap time, so a rebound holder reports its current index into
			// the same images list the listener reads.
			itemListener.onItemClick(getAdapterPosition());
		}
	}
}
