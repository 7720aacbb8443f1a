// Stand-in for the datatransport SchedulerConfig.Flag.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public enum SchedulerConfig$Flag {
    /**
     * This enum has only DEVICE_IDLE, while the library enum also has NETWORK_UNMETERED and
     * DEVICE_CHARGING.
     */
    DEVICE_IDLE
}
