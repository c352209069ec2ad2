// Stand-in for the Places SDK's AutocompleteActivityMode (not served by the registry): how the picker screen is shown.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN, OVERLAY
}
