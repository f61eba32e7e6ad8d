/*
 * Screen that collects a name and an issue text and, when the send button is pressed, builds an
 * email send intent to a fixed feedback address and opens a chooser of apps that can handle it.
 * Both fields are read only at click time. Any exception while building or starting the intent is
 * reported with a toast.
 */
package developer.prabir.smsfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class FeddbackActivity extends AppCompatActivity {
    public EditText nameField,issueField;
    public String nameText,messageText;
    public Button sendButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feddback);
        // getSupportActionBar() returns null when the theme has no action bar, and the catch stops
        // that from halting onCreate.
        try{
            getSupportActionBar().hide();
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        nameField=findViewById(R.id.userNameId);
        issueField=findViewById(R.id.userIssueId);
        sendButton=findViewById(R.id.sendFeedbackId);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    nameText=nameField.getText().toString();
                    messageText=issueField.getText().toString();

                    Intent intent=new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});

                    intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from app");
                    // For a name "x" and a message "y", the body is "Name: x", a newline, then "
                    // Message: y" with a leading space.
                    intent.putExtra(Intent.EXTRA_TEXT, "Name: " + nameText + "\n"+" Message: "+ messageText);

                    // The message/rfc822 type steers the chooser toward email apps.
                    intent.setType("message/rfc822");
                    //starting activity

                    startActivity(Intent.createChooser(intent, "Send Email using"));
                }
                catch (Exception ex){
                    // Any exception from reading the fields or starting the chooser ends here and
                    // is shown as a missing email client.
                    Toast.makeText(FeddbackActivity.this,"No email clients installed.",Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
