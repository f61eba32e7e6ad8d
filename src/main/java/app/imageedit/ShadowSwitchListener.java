package app.imageedit;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import developer.prabir.smsfile.R;
import developer.prabir.smsfile.makeImage;

/**
 * On, the text gets the shadow the shadow sheet sets from shadowRadius and shadowOffset; off, the
 * shadow is cleared.
 */
public class ShadowSwitchListener implements CompoundButton.OnCheckedChangeListener {
	public final makeImage editor;

	public ShadowSwitchListener(makeImage editor) {
		this.editor = editor;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			makeImage.editText.setShadowLayer(editor.shadowRadius / 4, editor.shadowOffset - 20, editor.shadowOffset - 20, ContextCompat.getColor(editor, R.color.black));
		} else {
			makeImage.editText.setShadowLayer(0, 0, 0, 0);
		}
	}
}
