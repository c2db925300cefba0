package com.zenvafen.imageconverter.config;

/**
 * The app's remote configuration, read by Gson from the config JSON:
 * {"convertLimit": 3, "keys": {"cloudConvertKey": "...", "cloudConvertKeyV2": "..."}}
 */
public class AppConfig {

    /** Free conversions allowed (see PrefUtil.isFreeConversionAvailable). */
    private int convertLimit;
    private Keys keys;

    public int getConvertLimit() {
        return convertLimit;
    }

    public Keys getKeys() {
        return keys;
    }

    /** API keys of the conversion services: CloudConvert API v1 and v2. */
    public static class Keys {
        private String cloudConvertKey;
        private String cloudConvertKeyV2;

        public String getCloudConvertKey() {
            return cloudConvertKey;
        }

        public String getCloudConvertKeyV2() {
            return cloudConvertKeyV2;
        }
    }
}
