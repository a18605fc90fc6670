// Stands in for Firebase's FirebaseCommonRegistrar (unserved): a = the value cleaning it applies to library version strings.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
