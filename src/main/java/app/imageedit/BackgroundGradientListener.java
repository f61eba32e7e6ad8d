/*
 * Turns the shared background adapter into a strip of four gradients when the gradient choice is
 * tapped. It closes the chooser dialog, stores the list on the editor, rebinds the adapter, and
 * shows the strip in place of the layer seek bar. It then installs an item listener that draws the
 * tapped gradient into the editor's image view.
 */
package app.imageedit;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import developer.prabir.smsfile.R;
import developer.prabir.smsfile.makeImage;

import java.util.Arrays;

/**
 * Shows the gradient backgrounds in the background strip; a tapped gradient becomes the image.
 */
public class BackgroundGradientListener implements View.OnClickListener {
	public final makeImage editor;
	public final AlertDialog dialog;

	public BackgroundGradientListener(makeImage editor, AlertDialog dialog) {
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// The same list object goes to editor.backgroundImages and to adapter.images, so the index
		// the item listener gets selects the drawable that thumbnail showed.
		editor.backgroundImages = Arrays.asList(R.drawable.gradient_1, R.drawable.gradient_2, R.drawable.gradient_3, R.drawable.gradient_4);
		BackgroundAdapter adapter = editor.backgroundAdapter;
		adapter.category = "Gradient";
		adapter.images = editor.backgroundImages;
		adapter.notifyDataSetChanged();
		editor.backgroundRecycler.setAdapter(adapter);
		editor.backgroundLayerSeekBar.setVisibility(View.GONE);
		editor.backgroundRecycler.setVisibility(View.VISIBLE);
		adapter.itemListener = new BackgroundAdapter.BackgroundItemListener() {
			@Override
			public void onItemClick(int position) {
				// Clears a solid background colour so the gradient is what shows.
				editor.imageView.setBackgroundColor(Color.TRANSPARENT);
				// Position 0 loads gradient_1 and position 3 loads gradient_4, the same order the
				// thumbnails were bound in.
				editor.imageView.setImageDrawable(ContextCompat.getDrawable(editor, editor.backgroundImages.get(position)));
			}
		};
	}
}
