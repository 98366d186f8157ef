/*
 * Dialog that takes a barcode from the deep link that launched the activity and asks for a
 * quantity. On OK with a numeric value, it saves the pair through PocketBiz. Every way out (OK,
 * the cancel button, tapping outside, or a link with no readable barcode) ends by finishing the
 * host activity.
 */
package gr.garlelia.MyPortal;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class QuantityDialog extends DialogFragment {
    private String barcode = null;
    private EditText quantityField = null;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Take the barcode from the deep link
        Intent intent = getActivity().getIntent();
        Uri data = intent.getData();
        // Assumes the launching intent carries a data URI; only these two markers are recognised.
        if (data.toString().contains("portal.example/barcode")) {
            // The text between the first marker and any later one becomes the barcode, with all
            // slashes removed; for example, a link ending in barcode/5201234/ gives 5201234.
            String[] parts = data.toString().split("barcode/");
            if (parts.length > 1) barcode = parts[1].replaceAll("/","");
        } else if (data.toString().contains("pbsales/")) {
            String[] parts = data.toString().split("pbsales/");
            if (parts.length > 1) barcode = parts[1].replaceAll("/","");
        }
        if (barcode == null) {
            Toast.makeText(PocketBiz.context,"Αδυναμία αναγνώρισης του barcode από τον σύνδεσμο: "+data.toString(),Toast.LENGTH_SHORT).show();
            // finish does not return from this method, so the dialog is still built and shown with
            // a null barcode.
            this.getActivity().finish();
        }

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = requireActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.quantity_dialog,null);
        quantityField = view.findViewById(R.id.quantity);


        builder.setView(view)
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
                .setMessage("Επιλέξτε Ποσότητα για το Είδος: "+this.barcode)
                .setPositiveButton("\u039f\u039a", (dialog, id) -> {
                    // User clicked OK button
                    String qtyString = quantityField.getText().toString();
                    // isNumeric accepts whatever Double.parseDouble accepts, so "1e3" passes as
                    // 1000 while an empty field fails.
                    if (isNumeric(qtyString)) {
                        double quantity = Double.valueOf(qtyString);

                        // Points the shared context at this activity so the save helper can reach
                        // preferences and show its toast.
                        PocketBiz.context = getActivity();
                        PocketBiz.saveToSharedPreferences(barcode, quantity);
                    } else {
                        Toast.makeText(getActivity().getApplication(),"Λανθασμένη Ποσότητα",Toast.LENGTH_SHORT).show();
                    }

                    getActivity().finish();


                })
                .setNegativeButton("Ακύρωση", (dialog, id) -> {
                    // User cancelled the dialog
                    getActivity().finish();
                });
        // Create the AlertDialog object and return it
        Dialog dialog =  builder.create();
        // A tap outside cancels the dialog, which goes through onCancel and finishes the activity.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public static boolean isNumeric(String str) {
        try {
            // A null argument throws NullPointerException here instead of returning false.
            Double.parseDouble(str);
            return true;
        } catch(NumberFormatException e){
            return false;
        }
    }
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        getActivity().finish();
    }
}
