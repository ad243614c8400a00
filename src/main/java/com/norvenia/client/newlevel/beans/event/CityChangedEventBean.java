package com.norvenia.client.newlevel.beans.event;

/**
 * Posted when the user picks another current city.
 */
public class CityChangedEventBean {
}
