/*
 * Passes a click on an address row's view to a listener, along with the row's index.
 */
package com.norvenia.client.ui.view.homeview.address;

import android.view.View;

public interface IAddressItemClick {
    void onAddressItemClick(View view, int position);
}
