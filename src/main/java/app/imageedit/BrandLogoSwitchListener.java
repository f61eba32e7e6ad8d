package app.imageedit;

import android.view.View;
import android.widget.CompoundButton;

import developer.prabir.smsfile.makeImage;

/**
 * The logo switch shows the logo image while on and hides it while off.
 */
public class BrandLogoSwitchListener implements CompoundButton.OnCheckedChangeListener {
	public final makeImage editor;

	public BrandLogoSwitchListener(makeImage editor) {
		this.editor = editor;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		editor.logoImageView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
	}
}
