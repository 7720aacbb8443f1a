// Stand-in for the datatransport SchedulerConfig: a clock and a ConfigValue per Priority.
package scheduling;

import java.util.Map;

import time.TimeSource;

public final class SchedulingConfig {

    public final TimeSource clock;
    public final Map values;

    public SchedulingConfig(TimeSource clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
