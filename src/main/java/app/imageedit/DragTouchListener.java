/*
 * Touch handler that lets the user drag a view around the screen and, when the finger lifts,
 * starts sub-text styling for the current selection of the editor's shared EditText. On down it
 * records the offset between the view and the touch point in the editor's drag fields, and on move
 * it reapplies that offset. On up it opens either a notice dialog or the sub-text dialog,
 * depending on isReady.
 */
package app.imageedit;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import developer.prabir.smsfile.R;
import developer.prabir.smsfile.makeImage;

/**
 * @noinspection ALL
 */
public class DragTouchListener implements View.OnTouchListener {
	public final makeImage editor;

	public DragTouchListener(makeImage editor) {
		this.editor = editor;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN: {
				// Raw coordinates are screen-based, so the offset stays valid while the view
				// moves: view x 100 with a touch at raw x 150 gives -50, and a later move to raw
				// 200 places the view at 150.
				editor.dragOffsetX = v.getX() - event.getRawX();
				editor.dragOffsetY = v.getY() - event.getRawY();
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				v.setY(event.getRawY() + editor.dragOffsetY);
				v.setX(event.getRawX() + editor.dragOffsetX);
				break;
			}
			case MotionEvent.ACTION_UP: {
				// The selection is read now and passed to SubTextConfirmListener, so Ok uses the
				// range selected at touch-up.
				if (editor.isReady) {
					int selectionStart = makeImage.editText.getSelectionStart();
					int selectionEnd = makeImage.editText.getSelectionEnd();
					AlertDialog.Builder builder = new AlertDialog.Builder(editor);
					builder.setTitle("Notice for Sub-Text!").setMessage(R.string.after_substring_change_dialog);
					builder.setCancelable(false);
					builder.setPositiveButton("Ok", new SubTextConfirmListener(editor, selectionStart, selectionEnd));
					builder.setNegativeButton("Dismiss", new CancelSubTextListener(editor));
					builder.show();
				} else {
					makeImage.showSubTextDialog(editor, makeImage.editText.getSelectionStart(), makeImage.editText.getSelectionEnd());
				}
				break;
			}
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
