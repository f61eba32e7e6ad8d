/*
 * Runnable that copies the splash screen's current progress value into its progress bar and
 * percentage label, reading the value when it runs rather than when it was created.
 */
package app.imageedit;

import developer.prabir.smsfile.Splash_screen;

/**
 * @noinspection ALL
 */
public class SplashProgressUpdater implements Runnable {
	public final Splash_screen screen;

	public SplashProgressUpdater(Splash_screen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		screen.progressBar.setProgress(screen.progress);
		// With progress 45 the label reads "45%".
		screen.progressText.setText(screen.progress+"%");
	}
}
