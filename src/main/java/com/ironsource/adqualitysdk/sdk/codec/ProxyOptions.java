package com.ironsource.adqualitysdk.sdk.codec;

import java.util.List;
import java.util.Objects;

public final class ProxyOptions {

    private Host host;
    private Handler2 handler;
    private Settings2 settings = new Settings2();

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

    public final boolean exceedsLowerBound(int n) {
        return isAtLeast(n, settings.lowerBound);
    }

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

    public final boolean exceedsThreshold(int n) {
        return isAtLeast(n, settings.limitB);
    }

    public final boolean exceedsLimit(int n) {
        return isAtLeast(n, settings.limitA);
    }

    public final boolean isEnabled() {
        return settings.enabled;
    }

    public final Settings2 settingsFor(Class<?> clazz) {
        settings.type = clazz;
        return settings;
    }

    static final class Settings2 {
        private List<String> names;
        private int size;
        private int lowerBound = -1;
        private int upperBound = -1;
        private int priority = -1;
        private int midBound = -1;
        private int limitA = Integer.MAX_VALUE;
        private int limitB = Integer.MAX_VALUE;
        private boolean enabled = true;
        private Object payload;
        private Class<?> hostClass;
        private Class<?> delegateClass;
        private Class<?> type;

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Settings2 that = (Settings2) o;
            return size == that.size &&
                    lowerBound == that.lowerBound &&
                    upperBound == that.upperBound &&
                    priority == that.priority &&
                    midBound == that.midBound &&
                    limitA == that.limitA &&
                    limitB == that.limitB &&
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
            result = 31 * result + limitA;
            result = 31 * result + limitB;
            result = 31 * result + (enabled ? 1 : 0);
            result = 31 * result + (payload != null ? payload.hashCode() : 0);
            return result;
        }
    }

    public static final class Builder {
        private ProxyOptions settings;

        public Builder() {
            settings = new ProxyOptions((byte) 0);
        }

        public final Builder setMinLevel(int minLevel) {
            settings.settings.lowerBound = minLevel;
            return this;
        }

        public final Builder setUpperBound(int upperBound) {
            settings.settings.upperBound = upperBound;
            return this;
        }

        public final Builder setPriority(int priority) {
            settings.settings.priority = priority;
            return this;
        }

        public final Builder setMidBound(int midBound) {
            settings.settings.midBound = midBound;
            return this;
        }

        public final Builder setLimitB(int limitB) {
            settings.settings.limitB = limitB;
            return this;
        }

        public final Builder setLimitA(int limitA) {
            settings.settings.limitA = limitA;
            return this;
        }

        public final Builder setEnabled(boolean enabled) {
            settings.settings.enabled = enabled;
            return this;
        }

        public final Builder setPayload(Object payload) {
            settings.settings.payload = payload;
            return this;
        }

        public final ProxyOptions build(Host host, List<String> names, int size) {
            return buildWith(host, null, names, size);
        }

        public final ProxyOptions buildWith(Host host, Handler2 handler, List<String> names, int size) {
            settings.host = host;
            settings.handler = handler;
            settings.settings.names = names;
            settings.settings.size = size;
            settings.settings.hostClass = host.getClass();
            settings.settings.delegateClass = handler != null ? handler.getClass() : null;
            return settings;
        }

        public final Builder setUpperBoundFlag(boolean upperBoundFlag) {
            int flagValue = upperBoundFlag ? -1 : Integer.MAX_VALUE;
            settings.settings.upperBound = flagValue;
            return this;
        }

        public final Builder setMidBoundFlag(boolean midBoundFlag) {
            int flagValue = midBoundFlag ? -1 : Integer.MAX_VALUE;
            settings.settings.midBound = flagValue;
            return this;
        }

        public final Builder setLimitBFlag(boolean limitBFlag) {
            int flagValue = limitBFlag ? -1 : Integer.MAX_VALUE;
            settings.settings.limitB = flagValue;
            return this;
        }

        public final Builder setLimitAFlag(boolean limitAFlag) {
            int flagValue = limitAFlag ? -1 : Integer.MAX_VALUE;
            settings.settings.limitA = flagValue;
            return this;
        }
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }
}
