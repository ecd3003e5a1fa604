/*
 * Bundles a host, an optional Handler2 and a Settings record of integer bounds, assembled through
 * the nested Builder and queried by testing a caller's int against a stored bound with an
 * inclusive >= check. The Builder owns one ProxyOptions from the moment it is constructed. Its
 * setters write straight into that instance's Settings, and build or buildWith fill in host,
 * handler, names and size and return that same instance. A setter called after build therefore
 * changes options already handed out.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import java.util.List;
import java.util.Objects;

public final class ProxyOptions {

    private Host host;
    private Handler2 handler;
    /**
     * Created eagerly so Builder setters can write bounds before build supplies names and size.
     * Until a setter overwrites them, the bounds hold -1 or Integer.MAX_VALUE.
     */
    private Settings settings = new Settings();

    /**
     * The byte argument is ignored; construction goes to the private no-argument constructor.
     */
    ProxyOptions(byte unused) {
        this();
    }

    private ProxyOptions() {
    }

    public final Host getHost() {
        return host;
    }

    public final Handler2 getHandler() {
        return handler;
    }

    public final List<String> getNames() {
        return settings.names;
    }

    public final int getSize() {
        return settings.size;
    }

    /**
     * With the default lowerBound of -1, any n of -1 or more passes: 0 gives true and -2 gives
     * false.
     */
    public final boolean exceedsLowerBound(int n) {
        return isAtLeast(n, settings.lowerBound);
    }

    /**
     * Returns the stored priority only once n reaches upperBound, else 0. With upperBound 5 and
     * priority 3, n = 7 gives 3 and n = 4 gives 0; with both defaults at -1, n = 0 returns -1.
     */
    public final int getPriority(int n) {
        if (isAtLeast(n, settings.upperBound)) {
            return settings.priority;
        } else {
            return 0;
        }
    }

    public final boolean isWithinBound(int midBound) {
        return isAtLeast(midBound, settings.midBound);
    }

    /**
     * threshold defaults to Integer.MAX_VALUE, so until a setter lowers it only n ==
     * Integer.MAX_VALUE returns true; exceedsLimit behaves the same with limit.
     */
    public final boolean exceedsThreshold(int n) {
        return isAtLeast(n, settings.threshold);
    }

    public final boolean exceedsLimit(int n) {
        return isAtLeast(n, settings.limit);
    }

    public final boolean isEnabled() {
        return settings.enabled;
    }

    /**
     * Writes the class into the one shared Settings and returns that object, not a copy. Because
     * type takes part in equals and hashCode, a Settings already used as a hash key gets a new
     * hash.
     */
    public final Settings settingsFor(Class<?> clazz) {
        settings.type = clazz;
        return settings;
    }

    /**
     * equals compares every field and hashCode mixes the same fields, so a field added to one must
     * be added to the other.
     */
    static final class Settings {
        private List<String> names;
        private int size;
        private int lowerBound = -1;
        private int upperBound = -1;
        private int priority = -1;
        private int midBound = -1;
        private int limit = Integer.MAX_VALUE;
        private int threshold = Integer.MAX_VALUE;
        private boolean enabled = true;
        private Object payload;
        private Class<?> hostClass;
        private Class<?> delegateClass;
        private Class<?> type;

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Settings that = (Settings) o;
            return size == that.size &&
                    lowerBound == that.lowerBound &&
                    upperBound == that.upperBound &&
                    priority == that.priority &&
                    midBound == that.midBound &&
                    limit == that.limit &&
                    threshold == that.threshold &&
                    enabled == that.enabled &&
                    Objects.equals(type, that.type) &&
                    Objects.equals(hostClass, that.hostClass) &&
                    Objects.equals(delegateClass, that.delegateClass) &&
                    Objects.equals(names, that.names) &&
                    Objects.equals(payload, that.payload);
        }

        @Override
        public final int hashCode() {
            int result = type != null ? type.hashCode() : 0;
            result = 31 * result + (hostClass != null ? hostClass.hashCode() : 0);
            result = 31 * result + (delegateClass != null ? delegateClass.hashCode() : 0);
            result = 31 * result + (names != null ? names.hashCode() : 0);
            result = 31 * result + size;
            result = 31 * result + lowerBound;
            result = 31 * result + upperBound;
            result = 31 * result + priority;
            result = 31 * result + midBound;
            result = 31 * result + limit;
            result = 31 * result + threshold;
            result = 31 * result + (enabled ? 1 : 0);
            result = 31 * result + (payload != null ? payload.hashCode() : 0);
            return result;
        }
    }

    /**
     * Setters return this for chaining. A later call on the same bound wins, including the Flag
     * variants, which overwrite the same fields.
     */
    public static final class Builder {
        private ProxyOptions options;

        public Builder() {
            options = new ProxyOptions((byte) 0);
        }

        public final Builder setMinLevel(int minLevel) {
            options.settings.lowerBound = minLevel;
            return this;
        }

        public final Builder setUpperBound(int upperBound) {
            options.settings.upperBound = upperBound;
            return this;
        }

        public final Builder setPriority(int priority) {
            options.settings.priority = priority;
            return this;
        }

        public final Builder setMidBound(int midBound) {
            options.settings.midBound = midBound;
            return this;
        }

        public final Builder setThreshold(int threshold) {
            options.settings.threshold = threshold;
            return this;
        }

        public final Builder setLimit(int limit) {
            options.settings.limit = limit;
            return this;
        }

        public final Builder setEnabled(boolean enabled) {
            options.settings.enabled = enabled;
            return this;
        }

        public final Builder setPayload(Object payload) {
            options.settings.payload = payload;
            return this;
        }

        /**
         * Same as buildWith with no handler, which leaves delegateClass null.
         */
        public final ProxyOptions build(Host host, List<String> names, int size) {
            return buildWith(host, null, names, size);
        }

        public final ProxyOptions buildWith(Host host, Handler2 handler, List<String> names, int size) {
            options.host = host;
            options.handler = handler;
            options.settings.names = names;
            options.settings.size = size;
            // host must be non-null, since getClass on null throws NullPointerException; handler
            // may be null.
            options.settings.hostClass = host.getClass();
            options.settings.delegateClass = handler != null ? handler.getClass() : null;
            return options;
        }

        public final Builder setUpperBoundFlag(boolean upperBoundFlag) {
            // true stores -1, so any n of -1 or more passes getPriority's check; false stores
            // Integer.MAX_VALUE, so only that exact value passes.
            options.settings.upperBound = upperBoundFlag ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setMidBoundFlag(boolean midBoundFlag) {
            options.settings.midBound = midBoundFlag ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setThresholdFlag(boolean thresholdFlag) {
            options.settings.threshold = thresholdFlag ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setLimitFlag(boolean limitFlag) {
            options.settings.limit = limitFlag ? -1 : Integer.MAX_VALUE;
            return this;
        }
    }

    /**
     * Inclusive: isAtLeast(5, 5) is true.
     */
    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }
}
