// Stand-in for the Places SDK's AutocompleteActivity (not served by the registry): a screen where the user types a place; the typed text comes back as the place.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;

/**
 * Shows one search box and does no place lookup: on the search action or an Enter key release, the
 * trimmed typed text returns as the name and address, so the id and position stay unset, and an
 * empty box does nothing. Without Places.initialize, the screen finishes at once with
 * RESULT_ERROR.
 */
public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;

    private EditText query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Places.isInitialized()) {
            finishWithError("Places must be initialized first.");
            return;
        }
        query = new EditText(this);
        query.setHint("Search");
        query.setSingleLine(true);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setOnEditorActionListener((view, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_UP;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                submit();
                return true;
            }
            return false;
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(query, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** Returns the typed text as the place (as name and address, when those fields were asked for). */
    public void submit() {
        String text = query.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        ArrayList<String> fields = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        Intent result = new Intent();
        if (fields == null || fields.contains(Place.Field.NAME.name())) {
            result.putExtra(Autocomplete.EXTRA_PLACE_NAME, text);
        }
        if (fields == null || fields.contains(Place.Field.ADDRESS.name())) {
            result.putExtra(Autocomplete.EXTRA_PLACE_ADDRESS, text);
        }
        setResult(RESULT_OK, result);
        finish();
    }

    private void finishWithError(String message) {
        Intent result = new Intent();
        result.putExtra(Autocomplete.EXTRA_STATUS_CODE, CommonStatusCodes.DEVELOPER_ERROR);
        result.putExtra(Autocomplete.EXTRA_STATUS_MESSAGE, message);
        setResult(RESULT_ERROR, result);
        finish();
    }
}
