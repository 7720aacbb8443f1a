/*
 * Names the four consent states a consent controller can report.
 */
package com.jalvotia.videodownloader.Utils;

/**
 * The consent status as ConsentController reports it (stored codes 0 to 3).
 */
public enum CMPStatus {
    UNKNOWN, NOT_REQUIRED, REQUIRED, OBTAINED
}
