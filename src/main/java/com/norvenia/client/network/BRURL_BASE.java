/*
 * Holds the candidate server roots and the mutable baseUrl that BRURL's relative endpoints are
 * built from.
 */
package com.norvenia.client.network;

public class BRURL_BASE {

    public static final String productionUrl = "http://www.freight-app.example";

    public static final String testUrl = "http://test.freight-app.example";
    public static final String intUrl = "http://www.int.freight-app.example";
    public static final String fallbackUrl = "http://www.freight-app.example";
    public static final String devUrl = "http://www.dev.freight-app.example:81";
    private static String testUrlWithPort = "http://test.freight-app.example:80";


    /**
     * Not final, so BRURL reads it during its own initialization. Assigning a new value afterwards
     * does not change BRURL's constants.
     */
    public static String baseUrl = "http://www.freight-app.example";

}
