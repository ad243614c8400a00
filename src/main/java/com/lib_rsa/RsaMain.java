package com.lib_rsa;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

/**
 * Device key sent as "dvkey": the public half of an RSA key pair made once per install.
 */
public class RsaMain {
    private static final String PREFS = "lib_rsa";
    private static final String KEY_PUBLIC = "device_public_key";
    private static String deviceKey;

    /**
     * Returns the Base64 (X.509) public key, generating and storing the pair on first use.
     */
    public static synchronized String getDeviceKey(Context context) {
        if (deviceKey != null) {
            return deviceKey;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        deviceKey = prefs.getString(KEY_PUBLIC, null);
        if (deviceKey == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                byte[] encoded = generator.generateKeyPair().getPublic().getEncoded();
                deviceKey = Base64.encodeToString(encoded, Base64.NO_WRAP);
                prefs.edit().putString(KEY_PUBLIC, deviceKey).apply();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return deviceKey;
    }
}
