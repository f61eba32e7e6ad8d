/*
 * Click handler that closes its dialog and shows a fixed set of sample background drawables in the
 * editor's background list. It fills the editor's shared image list and background adapter, shows
 * the list in place of the layer seek bar, and installs an item listener that puts the chosen
 * drawable into the editor's image view.
 */
package app.imageedit;

import android.app.AlertDialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import developer.prabir.smsfile.R;
import developer.prabir.smsfile.makeImage;

import java.util.Arrays;
import java.util.List;

/**
 * @noinspection ALL
 */
public class TemplatePickerListener implements View.OnClickListener {
	public final makeImage editor;
	public final AlertDialog dialog;

	public TemplatePickerListener(makeImage editor, AlertDialog dialog) {
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Twenty-five drawable ids in display order; the adapter position indexes this list.
		Integer[] tempList = new Integer[]{R.drawable.timing, R.drawable.birthday_cake, R.drawable.fun_1, R.drawable.fun_2,
				R.drawable.canvas_2, R.drawable.study_2, R.drawable.canvas_3, R.drawable.fun_3, R.drawable.friendship_1,
				R.drawable.study, R.drawable.friendship_2, R.drawable.romantic_1, R.drawable.gd_mr9_1,
				R.drawable.gd_mr9_2, R.drawable.gd_mr9_4, R.drawable.fun_4, R.drawable.love_2, R.drawable.love_3,
				R.drawable.love_4, R.drawable.love_5, R.drawable.romantic_2, R.drawable.propose, R.drawable.sad_2,
				R.drawable.sad_3, R.drawable.sad_4};
		// Arrays.asList gives a fixed-size list backed by the array, so adding or removing items
		// throws.
		editor.backgroundImages = Arrays.asList(tempList);
		BackgroundAdapter adapter = editor.backgroundAdapter;
		List<Integer> images = editor.backgroundImages;
		adapter.category = "Sample";
		adapter.images = images;
		// The adapter is updated and re-attached before the list becomes visible.
		adapter.notifyDataSetChanged();
		editor.backgroundRecycler.setAdapter(editor.backgroundAdapter);
		editor.backgroundLayerSeekBar.setVisibility(View.GONE);
		editor.backgroundRecycler.setVisibility(View.VISIBLE);
		editor.backgroundAdapter.itemListener = new BackgroundAdapter.BackgroundItemListener() {
			@Override
			public void onItemClick(int position) {
				// Each pick resets the background colour to transparent and scaling to
				// CENTER_CROP, with the button label kept in step.
				editor.imageView.setBackgroundColor(Color.TRANSPARENT);
				editor.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				editor.imageAdjustButton.setText("ScaleType (CENTER_CROP)");
				// The list is read from the editor at click time, so the position indexes whatever
				// backgroundImages holds then.
				editor.imageView.setImageDrawable(ContextCompat.getDrawable(editor, editor.backgroundImages.get(position)));
				Log.d("TAG", "ArrayList content Size: " + editor.backgroundImages.size());
			}
		};
	}
}
