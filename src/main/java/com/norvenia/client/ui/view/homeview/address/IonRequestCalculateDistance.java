/*
 * Receives the address points, the start and end floors, and a price-recalculation flag when a
 * distance calculation is requested.
 */
package com.norvenia.client.ui.view.homeview.address;

import com.norvenia.client.mode.BRPoi;

import java.util.List;

public interface IonRequestCalculateDistance {

    void onRequestCalculateDistance(List<BRPoi> brPois, int floora, int floorb, boolean requestCalculatePriceFlag);

}
