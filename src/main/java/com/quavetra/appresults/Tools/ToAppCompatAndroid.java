/*
 * Checks at startup that the running app's package name hashes to a fixed SHA-1 value, and throws
 * when it does not. Open stores the context, getPackageNameDigest hashes the package name, and
 * toHexString turns the 20-byte digest into 40 lowercase hex characters for the string comparison.
 */
package com.quavetra.appresults.Tools;

import android.content.Context;

import java.security.MessageDigest;

public class ToAppCompatAndroid {

    static Context context;

    public static void Open(Context context_){
        // Must be set first because getPackageNameDigest reads this field.
        context = context_;

        // the SHA-1 of the package name must match the expected value
        if(getPackageNameDigest().equals("8d81d70a6ed9b65b9f6428baedc185648f5c4fd6")){
            //successfully open
        }else{
            //application closed
            throw new RuntimeException("");
        }

    }

    private static String toHexString(byte[] bytes) {

        StringBuilder stringBuilder = new StringBuilder();

        // Each byte becomes two characters, high nibble first; the body runs twice as numKey goes
        // from 0 to 1. Example: byte 0xd5, stored as -43, gives (b >>> 4) & 0xf = 0xd, printed
        // 'd', then b & 0xf = 5, printed '5'. The mask discards the sign bits that remain after
        // the shift on the int-promoted byte.
        for (byte b : bytes) {
            int i = 0;
            i = (b >>> 4) & 0xf;
            int numKey = 0;

            do {

                if (0 <= i && i <= 9) {
                    stringBuilder.append((char) ('0' + i));
                } else {
                    stringBuilder.append((char) ('a' + (i - 10)));
                }

                i = b & 0xf;

            } while (numKey++ < 1);

        }
        return stringBuilder.toString();
    }

    public static String getPackageNameDigest() {
        byte[] digest = null;
        try {

            String packageName = context.getApplicationContext().getPackageName();
            MessageDigest generateDigest = MessageDigest.getInstance("SHA-1");
            // ISO-8859-1 maps each char up to U+00FF to one byte, so an ASCII package name is
            // hashed as its plain byte sequence.
            byte[] bytes = packageName.getBytes("iso-8859-1");
            generateDigest.update(bytes, 0, bytes.length);
            digest = generateDigest.digest();

        } catch (Exception e) {

        }

        return toHexString(digest);
    }

}
