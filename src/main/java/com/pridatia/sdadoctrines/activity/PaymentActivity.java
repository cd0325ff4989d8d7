/*
 * Collects a contribution amount and, depending on the chosen method, either opens PaymentWebview
 * with that amount or dials a USSD code built from the amount and a mobile money number.
 * onRadioButtonClicked sets methodused and shows the fields each method needs; the contribute
 * button reads methodused, checks the fields and branches. When CALL_PHONE is not yet granted, the
 * amount and number are kept in fields, and onRequestPermissionsResult later dials the same code
 * from them. ussdToCallableUri turns the code into a tel: URI for ACTION_CALL.
 */
package com.pridatia.sdadoctrines.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pridatia.sdadoctrines.R;

public class PaymentActivity extends AppCompatActivity {

    EditText editnumber;
    EditText editTextDialogUserInput;
    /**
     * Set with amount just before a dial or a permission request; onRequestPermissionsResult reads
     * both to rebuild the USSD code.
     */
    String phone;
    String amount;
    LinearLayout cent;
    Button contribute;
    ImageView back;
    TextView pitch, title, currency, ugxcurrency, providenumber;

    LinearLayout share, content, corrections;
    /**
     * Starts empty, so until a radio button is checked the contribute button takes the mobile
     * money branch, because only "paypal" selects the web path.
     */
    String methodused = "";
    private RadioGroup radioGroup;
    private RadioButton radioButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.prompt);
        title = findViewById(R.id.titleTextView);
        title.setText("Make a Contribution");
        contribute = findViewById(R.id.contribute);

        back = findViewById(R.id.sdaback);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });


        share = findViewById(R.id.share);

        cent = findViewById(R.id.cent);

        currency = findViewById(R.id.curreny);
        ugxcurrency = findViewById(R.id.ugxcurreny);
        providenumber = findViewById(R.id.textView2);
        editnumber = findViewById(R.id.editnumber);
        editTextDialogUserInput = findViewById(R.id.editTextDialogUserInput);

        contribute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any other value, including the initial empty string, falls through to the mobile
                // money checks below.
                if (methodused.equalsIgnoreCase("paypal")) {


                    if (editTextDialogUserInput.getText().length() > 0) {

                        // The amount must parse as a number of at least 1. An empty field gets the
                        // same message.
                        if (Double.valueOf(editTextDialogUserInput.getText().toString()) < 1) {

                            Toast.makeText(PaymentActivity.this, "Dear SDA Beliefs User, Minimum Amount to Contribute is 1, Thank you", Toast.LENGTH_LONG).show();

                        } else {

                            Intent it = new Intent(PaymentActivity.this, PaymentWebview.class);
                            // The raw text is passed, not the parsed double, so an entry such as
                            // 10.50 reaches the web page exactly as typed.
                            it.putExtra("amount", editTextDialogUserInput.getText().toString());
                            startActivity(it);
                        }


                    } else {

                        Toast.makeText(PaymentActivity.this, "Dear SDA Beliefs User, Minimum Amount to Contribute is 1, Thank you", Toast.LENGTH_LONG).show();
                    }

                } else {

                    if (editTextDialogUserInput.getText().length() > 0) {

                        if (Double.valueOf(editTextDialogUserInput.getText().toString()) < 1) {

                            Toast.makeText(PaymentActivity.this, "Dear SDA Beliefs User, Minimum Amount to Contribute is 1, Thank you", Toast.LENGTH_LONG).show();

                        } else {


                            // Only the length is checked: any entry of 10 or more characters
                            // passes.
                            if (editnumber.getText().length() < 10) {

                                Toast.makeText(PaymentActivity.this, "Dear SDA Beliefs User, Please provide a valid MM Number, Thank you", Toast.LENGTH_LONG).show();

                            } else {

                                // Keep the entered values for the USSD code, also after a permission request
                                amount = editTextDialogUserInput.getText().toString();
                                phone = editnumber.getText().toString();

                                // Without CALL_PHONE the dial is postponed: the request with code
                                // 100 leads to onRequestPermissionsResult, which dials with the
                                // amount and phone saved just above.
                                if (ContextCompat.checkSelfPermission(PaymentActivity.this, Manifest.permission.CALL_PHONE)
                                        != PackageManager.PERMISSION_GRANTED) {


                                    // Both outcomes of the rationale check send the same request
                                    // with code 100.
                                    if (ActivityCompat.shouldShowRequestPermissionRationale(PaymentActivity.this,
                                            Manifest.permission.CALL_PHONE)) {


                                        ActivityCompat.requestPermissions(PaymentActivity.this,
                                                new String[]{Manifest.permission.CALL_PHONE},
                                                100);


                                    } else {

                                        ActivityCompat.requestPermissions(PaymentActivity.this,
                                                new String[]{Manifest.permission.CALL_PHONE},
                                                100);
                                    }

                                } else {


                                    // The code is prefix, amount, '*', phone, then '#'; for
                                    // example amount 500 and phone 0712345678 give the prefix
                                    // followed by 500*0712345678#.
                                    String ussdPrefix = "*284*28*00*";
                                    String ussdSuffix = "#";


                                    // Example of creating a simple USSD code
                                    String ussdCode = ussdPrefix + amount + "*" + phone + ussdSuffix;
                                    // Create the intent
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    // The '#' has to be encoded by ussdToCallableUri, since a raw
                                    // '#' in a URI starts a fragment and would cut the code short.
                                    intent.setData(ussdToCallableUri(ussdCode));

//Starting a Ussd sessions
                                    try {
                                        // A SecurityException from ACTION_CALL is only printed;
                                        // the user sees no message.
                                        startActivity(intent);
                                    } catch (SecurityException e) {
                                        e.printStackTrace();

                                    }
                                }


                            }


                        }


                    } else {

                        Toast.makeText(PaymentActivity.this, "Dear SDA Beliefs User, Minimum Amount to Contribute is 1, Thank you", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });


    }

    /**
     * Casts the clicked view to RadioButton, so it must only be bound to radio buttons. Both
     * choices show the amount field and the contribute button; mobile money also shows the UGX
     * label and number field and hides the other currency label, PayPal does the reverse.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        int id = view.getId();
        if (id == R.id.mm) {
            // methodused changes only when the button ends up checked, but the visibility below is
            // updated on every click.
            if (checked) {
                methodused = "mm";
            }
            editTextDialogUserInput.setVisibility(View.VISIBLE);
            ugxcurrency.setVisibility(View.VISIBLE);
            providenumber.setVisibility(View.VISIBLE);
            editnumber.setVisibility(View.VISIBLE);
            contribute.setVisibility(View.VISIBLE);
            currency.setVisibility(View.GONE);
        } else if (id == R.id.paypal) {
            if (checked) {
                methodused = "paypal";
            }
            editTextDialogUserInput.setVisibility(View.VISIBLE);
            currency.setVisibility(View.VISIBLE);
            ugxcurrency.setVisibility(View.GONE);
            providenumber.setVisibility(View.GONE);
            editnumber.setVisibility(View.GONE);
            contribute.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Prefixes "tel:" unless already present and replaces each '#' with its encoded form %23,
     * copying every other character as is; for example "*1*2#" becomes "tel:*1*2%23".
     */
    private Uri ussdToCallableUri(String ussd) {

        String uriString = "";

        if (!ussd.startsWith("tel:"))
            uriString += "tel:";

        for (char c : ussd.toCharArray()) {

            if (c == '#')
                uriString += Uri.encode("#");
            else
                uriString += c;
        }

        return Uri.parse(uriString);
    }


    /**
     * Rebuilds the same USSD code as the contribute button from the saved amount and phone, so
     * both fields must be set before the request with code 100 is made.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        switch (requestCode) {
            case 100: {


                // An empty grantResults, which the platform delivers when the request is
                // cancelled, is treated as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                    String ussdPrefix = "*284*28*00*";
                    String ussdSuffix = "#";


                    // Example of creating a simple USSD code
                    String ussdCode = ussdPrefix + amount + "*" + phone + ussdSuffix;
                    // Create the intent
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(ussdToCallableUri(ussdCode));

//Starting a Ussd sessions
                    try {
                        startActivity(intent);
                    } catch (SecurityException e) {
                        e.printStackTrace();

                    }


                } else {

                    // Nothing is retried here; the user has to tap contribute again after allowing
                    // the permission.
                    Toast.makeText(PaymentActivity.this, "Please allow SDA Beliefs", Toast.LENGTH_SHORT).show();
                    // permission denied

                }

            }

        }
    }
}
