/*
 * RecyclerView adapter that lists message texts as cards, each with edit, copy and share buttons.
 * The texts live in a static list that the adapter only reads, so whoever fills it drives what is
 * shown, and creating an adapter empties it. Each view holder handles its own button clicks and
 * reaches the hosting screen by casting the listener it was given to Message.
 */
package app.imageedit;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import developer.prabir.smsfile.Message;
import developer.prabir.smsfile.R;
import developer.prabir.smsfile.makeImage;

import java.util.ArrayList;
import java.util.List;

/**
 * @noinspection ALL
 */
public class SmsAdapter extends RecyclerView.Adapter<SmsAdapter.SmsViewHolder> {

	/**
	 * Passed to every view holder; the click handler requires it to be a Message, or the cast
	 * throws ClassCastException.
	 */
	public SmsItemListener itemListener;
	public Context context;
	/**
	 * Static, so one list is shared by every adapter instance and outlives any one of them.
	 */
	public static List<String> items = new ArrayList<>();
	/**
	 * Set by each new view holder, so it refers to the card of the most recently created row.
	 */
	public CardView cardView;
	public SmsAdapter(Context context, SmsItemListener listener) {
		this.context = context;
		this.itemListener = listener;
		// Clearing here empties the shared list for any other adapter as well, so the list must be
		// filled after construction.
		items.clear();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public long getItemId(int i) {
		// Uses the position as the id, so an item's id changes when it moves.
		return i;
	}

	@Override
	public void onBindViewHolder(@NonNull SmsViewHolder holder, int position) {
		holder.textView.setText(items.get(position));
	}

	@NonNull
	@Override
	public SmsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.modern_row_layout, parent, false);
		return new SmsViewHolder(view, itemListener);
	}

	/**
	 * Declares no methods; it only carries a reference to the Message screen.
	 */
	public interface SmsItemListener {
	}

	public class SmsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public SmsItemListener listener;
		public TextView textView;
		public LinearLayout editButton, copyButton, shareButton;

		public SmsViewHolder(View itemView, SmsItemListener listener) {
			super(itemView);
			textView = itemView.findViewById(R.id.smsTextId);
			editButton = itemView.findViewById(R.id.editSmsToImageId);
			copyButton = itemView.findViewById(R.id.copySmsId);
			shareButton = itemView.findViewById(R.id.shareSmsId);
			cardView = itemView.findViewById(R.id.mCardId);
			this.listener = listener;
			editButton.setOnClickListener(this);
			copyButton.setOnClickListener(this);
			shareButton.setOnClickListener(this);
			// The row itself also routes to onClick; a view id that matches none of the cases does
			// nothing.
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.editSmsToImageId: {
					// The position is read at click time so it matches the current list.
					int position = getAdapterPosition();
					Activity activity = (Message) listener;
					Intent intent = new Intent(activity, makeImage.class);
					intent.putExtra("EditText", items.get(position));
					activity.startActivity(intent);
					break;
				}
				case R.id.copySmsId: {
					int position = getAdapterPosition();
					Message message = (Message) listener;
					((ClipboardManager) message.getSystemService(Context.CLIPBOARD_SERVICE))
							.setPrimaryClip(ClipData.newPlainText("Copied", items.get(position)));
					Toast.makeText(message, "Copied", Toast.LENGTH_SHORT).show();
					// When the Message screen's state is 1, a copy also sets its pendingExit flag;
					// share does the same.
					if (message.state == 1) {
						message.pendingExit = true;
					}
					break;
				}
				case R.id.shareSmsId: {
					int position = getAdapterPosition();
					Message message = (Message) listener;
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_SUBJECT, "Status Master");
					intent.putExtra(Intent.EXTRA_TEXT, items.get(position));
					message.startActivity(Intent.createChooser(intent, "Share with.."));
					if (message.state == 1) {
						message.pendingExit = true;
					}
					break;
				}
			}
		}
	}
}
