// Stand-in for Remote Config's ConfigFetchHandler; ha.h_2 is the same class under its other name.
package com.google.firebase.remoteconfig.internal;

public abstract class ConfigFetchHandler {

    public enum FetchType {
        BASE("BASE");

        private final String value;

        FetchType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
