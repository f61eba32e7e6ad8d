package app.imageedit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import developer.prabir.smsfile.R;
import developer.prabir.smsfile.makeImage;

import java.lang.reflect.Field;

/**
 * Lists the default typeface and every font in res/font. A choice sets the editor's text typeface,
 * keeping its bold and italic style, and records it in makeImage.fontResId (0 for the default).
 */
public class FontListDialog extends DialogFragment implements DialogInterface.OnClickListener {
	public final String target;
	public final Field[] fonts = R.font.class.getFields();

	/** The fragment manager recreates the dialog through this one, for the editor's text. */
	public FontListDialog() {
		this("text");
	}

	public FontListDialog(String target) {
		this.target = target;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		String[] names = new String[fonts.length + 1];
		names[0] = "Default";
		for (int i = 0; i < fonts.length; i++) {
			names[i + 1] = fonts[i].getName();
		}
		return new AlertDialog.Builder(getActivity()).setTitle("Choose font").setItems(names, this).create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int fontResId = 0;
		Typeface typeface = null;
		if (which > 0) {
			try {
				fontResId = fonts[which - 1].getInt(null);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
			typeface = ResourcesCompat.getFont(requireContext(), fontResId);
		}
		makeImage.editText.setTypeface(typeface, makeImage.textStyle);
		makeImage.fontResId = fontResId;
		dismiss();
	}
}
