package developer.prabir.smsfile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a short text on how the editor works.
 */
public class TutorialActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
    }
}
