/*
 * Builds and coordinates a list of EvalEnvironment tasks from the config nodes held by a Registry,
 * and answers session, device and network queries by forwarding them to that registry or to the
 * network bridge. load() stores the registry's snapshot, passes it to JsCommandParser when the
 * bridge is ready, binds the bridge into the registry core, creates one task per non-skipped node
 * with its chain of parent nodes, and then registers the tasks in the core table if the bridge is
 * active. notifyTasks() sends events to a copy of the task list, and reset() stops every task and
 * then clears the list on the main thread. The static opIndex and opCounter values are shared by
 * all instances, and most methods rewrite them, so each method's parity checks depend on the calls
 * made before it.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TrackingManager {
    // Counters advanced by the control-flow obfuscation
    private static int opIndex = 1;
    /**
     * Starts at 0. Every update takes a sum of non-negative values modulo 128, so this value and
     * opIndex always stay in the range 0..127.
     */
    private static int opCounter;
    /**
     * This long is XOR-ed into each character in xorDecode. Only its low 16 bits survive the cast
     * to char.
     */
    private static long xorKey=6227909698543552525L;
    /**
     * Read and written only through the synchronized getSnapshot and setSnapshot, so access is
     * guarded by this instance's monitor.
     */
    private Snapshot snapshot;
    private Reporter reporter;
    private Registry registry;
    /**
     * This bridge is the same object passed in as networkReceiver. It answers the readiness,
     * activity, type and operator queries, and load binds it into the registry core.
     */
    private BaseBridge networkInfo;
    private Settings2 settings;
    private Context appContext;
    /**
     * Holds one task per non-skipped config node, added by load through addTask. reset iterates
     * this list directly, while notifyTasks and registerTasks work on copies from copyTasks.
     */
    private List<EvalEnvironment> tasks;

    public TrackingManager(Context context, Registry registry, Settings2 settings, Reporter reporter, BaseBridge networkReceiver) {
        this.registry = registry;
        this.settings = settings;
        this.reporter = reporter;
        this.networkInfo = networkReceiver;
        // Keeps the application-level Context instead of the passed one. getContext returns it
        // later.
        appContext =context.getApplicationContext();
        tasks = new ArrayList<>();
    }
    /**
     * Each task is stopped synchronously on the calling thread, but the list itself is cleared
     * later in a runnable posted to the main thread. This order keeps tasks in the list until they
     * have all been stopped. For example, from the initial state opIndex is 1, so entry is 80 and
     * opCounter becomes 80.
     */
    public final void reset() {
        int entry=opIndex+79;
        opCounter=entry%128;
        int entryParity=entry%2;
        Iterator<EvalEnvironment> it = tasks.iterator();
        // The ternary maps hasNext() == true to 0, so the loop runs while elements remain.
        while ((it.hasNext() ? 0 : 1) != 1) {
            int loopStep=opIndex+85;
            opCounter=loopStep%128;
            int loopParity=loopStep%2;
            it.next().stop();
            int nextStep=opIndex+119;
            opCounter=nextStep%128;
            int nextParity=nextStep%2;
        }
        // The anonymous SafeRunnable captures this reference so that it clears this manager's list
        // when it runs on the main thread.
        TrackingManager self = this;
        MainThreadPoster.post(new SafeRunnable() {
            @Override
            public final void execute() {
                self.tasks.clear();
            }
        });
    }
    /**
     * A null value is ignored and the current snapshot is kept. Both parity branches store a
     * non-null value.
     */
    private synchronized void setSnapshot(Snapshot value) {
        int base=opCounter;
        int entry=base+11;
        opIndex=entry%128;
        int entryParity=entry%2;
        if ((value != null ? 56 :90) == 56) {
            int branch=base+105;
            opIndex=branch%128;
            if ((branch%2==0? 1 :0) != 1) {
                this.snapshot = value;
            } else {
                this.snapshot = value;
                try {
                    int crash=55/0;
                } catch (Throwable t) {
                    throw t;
                }
            }
            int exit=base+91;
            opIndex=exit%128;
            int exitParity=exit%2;
        }
    }

    /**
     * Returns a new ArrayList holding the current tasks, or an empty list if tasks is null.
     * Callers can then iterate it while the real list changes.
     */
    private synchronized List<EvalEnvironment> copyTasks() {
        int entry=opCounter+79;
        opIndex=entry%128;
        int entryParity=entry%2;
        if (tasks != null) {
            List<EvalEnvironment> lst=new ArrayList<>(tasks);
            int exit=opCounter+45;
            opIndex=exit%128;
            int exitParity=exit%2;
            return lst;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * A null snapshot from the registry skips the store and the parse step, but the bridge
     * binding, task building and registration still run.
     */
    public final void load() {
        Snapshot current = registry.getSnapshot();
        if (current != null) {
            int branch=opCounter+123;
            opIndex=branch%128;
            if (branch%2==0) {
                updateSnapshot(current);
                boolean ready = networkInfo.isReady();
                int readyFlag;
                try {
                    int crash=63/0;
                    readyFlag = ready ? 1 : 0;
                } catch (Throwable t) {
                    throw t;
                }
                if (readyFlag == 1) {
                    JsCommandParser.handle(current);
                }
            } else {
                updateSnapshot(current);
                // JsCommandParser receives the snapshot only when the network bridge reports it is
                // ready. The snapshot is stored either way.
                if ((networkInfo.isReady() ? 95 :4) == 95) {
                    JsCommandParser.handle(current);
                }
            }
        }
        // Binds the network bridge in the registry core under the name returned by xorDecode for
        // this seed.
        registry.getCore().bind(xorDecode("", TextUtils.lastIndexOf("",'0')+684).intern(), networkInfo);
        Iterator<String> it = registry.getNodes().keySet().iterator();
        int entry=opCounter+1;
        opIndex=entry%128;
        int entryParity=entry%2;
        // Each registry node entry is cast to ConfigNode. Entries marked as skipped get no task.
        while (it.hasNext()) {
            int loopStep=opCounter+57;
            opIndex=loopStep%128;
            int loopParity=loopStep%2;
            String key = it.next();
            ConfigNode node = (ConfigNode) registry.getNodes().get(key);
            if (!node.isSkipped()) {
                // The link chain is built before the task is created, so every EvalEnvironment
                // gets its node together with all its resolved ancestors.
                NodeLink link = buildNode(node);
                addTask(new EvalEnvironment(this,reporter,networkInfo,link,registry.getCore()));
            }
        }
        // Registration runs after the loop, so registerTasks copies a task list that already holds
        // every task created in this call.
        registerTasks(registry, networkInfo);
        int exit=opIndex+15;
        opCounter=exit%128;
        if (exit%2!=0) {
            try {
                int crash=60/0;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Recursively wraps the node and its ancestors. Each step looks up the parent key in the
     * registry nodes and stops when that lookup gives null. For example, C with parent B, B with
     * parent A, and A with no parent entry gives NodeLink(C, NodeLink(B, NodeLink(A, null))).
     * Parent keys must not form a cycle, or the recursion never ends.
     */
    private NodeLink buildNode(ConfigNode node) {
        int base=opIndex;
        int entry=base+39;
        opCounter=entry%128;
        if ((entry%2!=0 ? 1 :0) != 1) {
            if (node==null) {
                int exit=base+91;
                opCounter=exit%128;
                int exitParity=exit%2;
                return null;
            }
        } else {
            try {
                int crash=45/0;
            } catch (Throwable t) {
                throw t;
            }
            if (node==null) {
                int exit=base+91;
                opCounter=exit%128;
                int exitParity=exit%2;
                return null;
            }
        }
        ConfigNode parent = (ConfigNode) registry.getNodes().get(node.getParentKey());
        NodeLink link = new NodeLink(node,buildNode(parent));
        int exit=opIndex+7;
        opCounter=exit%128;
        if ((exit%2!=0 ? 96 :26) == 26) {
            return link;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Forwards to registry.getSessionId(). Both parity branches read the same value.
     */
    public final String getSessionId() {
        int entry=opCounter+85;
        opIndex=entry%128;
        String sessionId;
        if ((entry % 2 == 0 ? 78 : 72) != 78) {
            sessionId=registry.getSessionId();
        } else {
            sessionId=registry.getSessionId();
            try {
                int crash=18/0;
            } catch (Throwable t) {
                throw t;
            }
        }
        int exit=opIndex+7;
        opCounter=exit%128;
        if ((exit%2!=0 ? 20 :81) == 20) {
            try {
                int crash=10/0;
                return sessionId;
            } catch (Throwable t) {
                throw t;
            }
        }
        return sessionId;
    }

    /**
     * Forwards to registry.getToken(). The parity only chooses which branch performs that read.
     */
    public final String getToken() {
        int entry=opIndex+99;
        opCounter=entry%128;
        int entryParity=entry%2;
        String token;
        if ((entryParity == 0 ? 1 :0) != 0) {
            token=registry.getToken();
        } else {
            token=registry.getToken();
            try {
                int crash=69/0;
            } catch (Throwable t) {
                throw t;
            }
        }
        return token;
    }

    /**
     * Returns the registry's config version only when exit is odd. For example, with opIndex 0 the
     * entry is 23, and if opCounter is then 23 the exit is 108, which is even.
     */
    public final String getConfigVersion() {
        int entry=opIndex+23;
        opCounter=entry%128;
        int entryParity=entry%2;
        String version = registry.getConfigVersion();
        int exit=opCounter+85;
        opIndex=exit%128;
        if ((exit%2==0 ? 73 :15) == 15) {
            return version;
        } else {
            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Reads the connection type from the network bridge. getSessionToken uses this value both to
     * test and to look up.
     */
    public final String getNetworkType() {
        int entry=opCounter+35;
        opIndex=entry%128;
        int entryParity=entry%2;
        String type = networkInfo.getType();
        int exit=opCounter+125;
        opIndex=exit%128;
        if ((exit%2==0 ? 14 :13) == 14) {
            try {
                int crash=63/0;
                return type;
            }catch(Throwable t){
                throw t;
            }
        }
        return type;
    }

    /**
     * Returns the bridge's operator value when exit is odd, mirroring how getConfigVersion is
     * gated.
     */
    public final String getNetworkOperator() {
        int entry=opIndex+103;
        opCounter=entry%128;
        int entryParity=entry%2;
        String operator = networkInfo.getOperator();
        int exit=opCounter+119;
        opIndex=exit%128;
        if ((exit%2==0 ? 0 :1) == 1) {
            return operator;
        } else {
            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Returns null when the network type is empty or equals either of two decoded constants.
     * Otherwise it returns registry.decodeValue() applied to the network type.
     */
    public final String getSessionToken() {
        String type = getNetworkType();
        if ((!TextUtils.isEmpty(type) ? 85 :91) != 91) {
            int branch=opCounter+109;
            opIndex=branch%128;
            // The parity of branch chooses which seed, and so which decoded constant, the type is
            // compared against. For example, opCounter 19 gives branch 128, which is even and
            // selects the second comparison.
            if ((branch%2==0? 70 :39) != 70 ? !xorDecode("",
                    TextUtils.indexOf("",'0')+31958).intern().equals(type) : !xorDecode("",
                    7468%TextUtils.indexOf("",'{')).intern().equals(type)) {
                int innerBranch=opIndex+107;
                opCounter=innerBranch%128;
                // This seed is derived in part from the device's touch slop, shifted by a
                // parity-dependent amount before the subtraction.
                if ((innerBranch%2!=0 ? 1 :0) != 1 ? !xorDecode("",
                        41507-(ViewConfiguration.getTouchSlop()>>8)).intern().equals(type) : !xorDecode("",
                        41507-(ViewConfiguration.getTouchSlop()<<115)).intern().equals(type)) {
                    // Calls getNetworkType() again instead of reusing type, which also moves the
                    // shared counters once more.
                    String decoded = registry.decodeValue(getNetworkType());
                    int exit=opIndex+93;
                    opCounter=exit%128;
                    if (exit%2!=0) {
                        try {
                            int crash=90/0;
                            return decoded;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    return decoded;
                }
            }
        }
        return null;
    }

    /**
     * Forwards to registry.getAppVersion() and returns the value on the odd-entry branch.
     */
    public final String getAppVersion() {
        int entry=opCounter+25;
        opIndex=entry%128;
        if ((entry%2==0? 0 :1) != 0) {
            return registry.getAppVersion();
        } else {
            registry.getAppVersion();
            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Forwards to registry.getDeviceId() with no branching, so the value is always returned.
     */
    public final String getDeviceId() {
        int entry=opCounter+105;
        opIndex=entry%128;
        int entryParity=entry%2;
        String deviceId = registry.getDeviceId();
        int exit=opIndex+3;
        opCounter=exit%128;
        int exitParity=exit%2;
        return deviceId;
    }
    /**
     * Dispatches the event name and data to each task in order. Because it iterates a copy from
     * copyTasks, tasks may be added or removed during a dispatch without affecting this loop.
     */
    public final void notifyTasks(String eventName, List<Object> eventData) {
        int entry=opIndex+105;
        opCounter=entry%128;
        if ((entry%2!=0 ? 87 :37) == 37) {
            Iterator<EvalEnvironment> it = copyTasks().iterator();
            int loopStep=opIndex+123;
            opCounter=loopStep%128;
            while (true) {
                int loopParity=loopStep%2;
                if (!it.hasNext()) {
                    return;
                }
                it.next().dispatch(eventName, eventData);
                int nextStep=opCounter+107;
                opIndex=nextStep%128;
                loopStep=nextStep;
            }
        } else {
            copyTasks().iterator();
            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        }
    }
        /**
         * Returns the application Context captured by the constructor.
         */
        public final Context getContext () {
            int entry = opIndex + 53;
            opCounter = entry % 128;
            int entryParity = entry % 2;
            Context context = appContext;
            int exit = opCounter + 123;
            opIndex = exit % 128;
            int exitParity = exit % 2;
            return context;
        }

        /**
         * Appends to the live tasks list without taking this instance's monitor. load is its only
         * caller here.
         */
        private void addTask (EvalEnvironment task){
            int entry = opIndex + 95;
            opCounter = entry % 128;
            if ((entry % 2 != 0 ? 0 :1) != 0) {
                tasks.add(task);
                int exit=opIndex+107;
                opCounter=exit%128;
                if ((exit%2!=0 ? 84 :52) == 52) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable t) {
                    throw t;
                }
            } else {
                tasks.add(task);
                try {
                    throw null;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        /**
         * Passes the snapshot to the synchronized setSnapshot, which ignores null.
         */
        private void updateSnapshot (Snapshot snapshot){
            int entry = opCounter + 125;
            opIndex = entry % 128;
            int entryParity = entry % 2;
                setSnapshot(snapshot);
                int exit = opIndex + 103;
                opCounter = exit % 128;
                int exitParity = exit % 2;

        }

        /**
         * Returns null until load has stored a non-null snapshot.
         */
        protected final synchronized Snapshot getSnapshot () {
            int entry = opCounter + 75;
            opIndex = entry % 128;
            Snapshot current;
            if ((entry % 2 == 0 ? 31 :85) != 31) {
                current=snapshot;
            } else {
                current=snapshot;
                try {
                    int crash=85/0;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return current;

        }
        /**
         * Returns the Settings2 instance given to the constructor.
         */
        public final Settings2 getSettings () {
            int base=opCounter;
            int entry = base + 85;
            opIndex = entry % 128;
            int entryParity = entry % 2;
            Settings2 current = settings;
            int exit = base + 115;
            opIndex = exit % 128;
            int exitParity = exit % 2;
            return current;

        }
        /**
         * Tasks are added to the core table, keyed by the key of their NodeLink, only while the
         * bridge reports it is active. When inactive, nothing is registered and the tasks stay
         * only in the local list.
         */
        private synchronized void registerTasks (Registry registry, BaseBridge networkCtl){
            int entry = opIndex + 43;
            opCounter = entry % 128;
            if ((entry % 2 != 0 ? 38 :53) != 38) {
                if (networkCtl.isActive()) {
                    for (EvalEnvironment task : copyTasks()) {
                        registry.getCore().getTable().put(task.getLink().getKey(), task);
                    }
                }
                int exit = opCounter + 121;
                opIndex = exit % 128;
                if (exit % 2 != 0) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable t) {
                    throw t;
                }
            } else {
                networkCtl.isActive();
                try {
                    throw null;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }
        /**
         * Reports the same isActive() check that decides whether registerTasks adds tasks to the
         * core table.
         */
        public final synchronized boolean isEnabled () {
            int entry = opIndex + 71;
            opCounter = entry % 128;
            int entryParity = entry % 2;
            boolean active = networkInfo.isActive();
            int exit = opIndex + 125;
            opCounter = exit % 128;
            int exitParity = exit % 2;
            return active;

        }
        // XOR-decodes an obfuscated string with a position-dependent key
        private static String xorDecode(String encoded, int seed){
            // Each output char at position i is source[i] ^ (seed * i) ^ xorKey, cut to 16 bits.
            // At i = 0 the seed term is zero, so the first char depends only on source[0] and
            // xorKey.
            char[] source = encoded != null ? encoded.toCharArray() : null;
            // The key and index live in shared static fields of CharDecodeState, so the lock is
            // held for the whole loop. Without it, concurrent decodes would overwrite each other's
            // key and position.
            synchronized(CharDecodeState.lock){
                char[] decoded;
                // The seed is set before the index is reset, and both must be in place before the
                // loop reads them.
                CharDecodeState.key = seed;
                decoded = new char[source.length];
                CharDecodeState.index = 0;
                while (CharDecodeState.index < source.length) {
                    decoded[CharDecodeState.index] = (char)(source[CharDecodeState.index] ^ CharDecodeState.key * CharDecodeState.index ^ xorKey);
                    CharDecodeState.index++;
                }
                String result=new String(decoded);
                return result;
            }
        }
    }
