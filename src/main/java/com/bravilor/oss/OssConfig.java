package com.bravilor.oss;

import org.json.JSONObject;

/**
 * Upload settings from the payload of GET config/oss: temporary credentials for one bucket.
 */
public final class OssConfig {

    static String endpoint;
    static String bucket;
    static String securityToken;
    /** End of the credentials' validity, ms since the epoch. */
    static long expiration;

    public static void parseJSON(JSONObject payload) {
        endpoint = payload.optString("endpoint");
        bucket = payload.optString("bucket");
        securityToken = payload.optString("securityToken");
        expiration = payload.optLong("expiration");
    }

    /** True once parsed and until the credentials expire. */
    public static boolean isValid() {
        return endpoint != null && System.currentTimeMillis() < expiration;
    }
}
