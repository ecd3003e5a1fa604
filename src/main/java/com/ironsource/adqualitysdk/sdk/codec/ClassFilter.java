package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class ClassFilter extends ConfigBase {
    private Class targetClass;
    private int count;
    private boolean enabled;
    private List<Class> classes = new ArrayList<>();
    private List<Class> excludedClasses;
    private int position;

    public ClassFilter() {
        reset();
    }

    @Override
    protected final void reset() {
        super.reset();
        targetClass = null;
        count = 0;
        enabled = true;
        classes.clear();
        excludedClasses = null;
        position = -1;
    }

    public final Class getTargetClass() {
        return targetClass;
    }

    public final int getCount() {
        return count;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final List<Class> getClasses() {
        return classes;
    }

    public final List<Class> getExcludedClasses() {
        return excludedClasses;
    }

    public final int getPosition() {
        return position;
    }

    public static final class Builder extends Base implements CommandTarget {
        private static short[] keyShorts;
        // flowCounter and flowMirror drive the parity checks below
        private static int flowCounter;
        private static int flowMirror = 1;
        private static int tableOffset = 485555660;
        private static int lengthBias = 64;
        private static int charBias = -700492458;
        private static byte[] keyBytes = {};
        private static char gridSize = '\u0005';
        private static char[] gridChars = {};
        private ClassFilter filter = new ClassFilter();

        @Override
        public final Object invoke(final String command, final List<Object> args, final CallContext ctx) {
            // an unmatched command returns null
            while (true) {
                int c = -1;
                switch (command.hashCode()) {
                    case 391966482:
                        if (command.equals(decodePairs(View.combineMeasuredStates(0, 0) + 21,
                                (byte) (Color.rgb(0, 0, 0) + 16777287), "").intern())) {
                            c = 3;
                        }
                        break;
                    case 1773646829: {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        float maxVolume = AudioTrack.getMaxVolume();
                        int charSeed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 700492572;
                        short shift = (short) (82 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        int offset = (ViewConfiguration.getLongPressTimeout() >> 16) - 485555641;
                        byte key = (byte) (-65 - Color.alpha(0));
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        if (command.equals(decodeShifted(charSeed, shift, offset, key,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 66).intern())) {
                            flowCounter = (flowMirror + 113) % 128;
                            c = 7;
                        }
                        break;
                    }
                    case 132643084: {
                        int charSeed = 700492573 - View.resolveSize(0, 0);
                        short shift = (short) (-48 - (android.os.Process.myPid() >> 22));
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 485555624;
                        byte key = (byte) (TextUtils.indexOf("", "", 0) - 107);
                        long laterCpuTime = android.os.Process.getElapsedCpuTime();
                        if (command.equals(decodeShifted(charSeed, shift, offset, key,
                                -64 - (laterCpuTime < 0L ? -1 : laterCpuTime == 0L ? 0 : 1)).intern())) {
                            c = '\b';
                        }
                        break;
                    }
                    case 108404047: {
                        int charSeed = 700492571 - TextUtils.lastIndexOf("", '0', 0, 0);
                        short shift = (short) (5 - TextUtils.lastIndexOf("", '0', 0, 0));
                        int offset = -485555539 - Drawable.resolveOpacity(0, 0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        if (command.equals(decodeShifted(charSeed, shift, offset,
                                (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 78),
                                Color.blue(0) - 65).intern())) {
                            c = '\t';
                        }
                        break;
                    }
                    case 200590504: {
                        int charSeed = 700492572 - MotionEvent.axisFromString("");
                        long uptimeMillis = SystemClock.uptimeMillis();
                        short shift = (short) (71 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        int offset = -485555602 - View.getDefaultSize(0, 0);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        if (command.equals(decodeShifted(charSeed, shift, offset,
                                (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 68),
                                TextUtils.indexOf("", '0', 0, 0) - 64).intern())) {
                            c = 2;
                        }
                        break;
                    }
                    case 387034026:
                        if (command.equals(decodeShifted((ViewConfiguration.getWindowTouchSlop() >> 8) + 700492573,
                                (short) (-126 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                TextUtils.indexOf("", '0') - 485555556,
                                (byte) (64 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                -65 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                            c = 5;
                        }
                        break;
                    case 1423210564:
                        if (command.equals(decodeShifted(700492555 - Color.alpha(0),
                                (short) (ExpandableListView.getPackedPositionChild(0L) + 104),
                                (byte) KeyEvent.getModifierMetaStateMask() - 485555577,
                                (byte) (-44 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                -17 - AndroidCharacter.getMirror('0')).intern())) {
                            c = 4;
                        }
                        break;
                    case 393987200:
                        if (command.equals(decodeShifted(View.MeasureSpec.getMode(0) + 700492573,
                                (short) (Color.green(0) + 60),
                                -485555660 - (ViewConfiguration.getScrollBarSize() >> 8),
                                (byte) (MotionEvent.axisFromString("") - 88),
                                -66 - TextUtils.lastIndexOf("", '0')).intern())) {
                            c = 0;
                        }
                        break;
                    case 94094958:
                        if (command.equals(decodePairs((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5,
                                (byte) (71 - View.getDefaultSize(0, 0)), "").intern())) {
                            int step = flowCounter + 51;
                            flowMirror = step % 128;
                            c = step % 2 != 0 ? '\n' : -1;
                        }
                        break;
                    case -2020212392:
                        if (command.equals(decodePairs(21 - TextUtils.indexOf("", "", 0),
                                (byte) (88 - TextUtils.getOffsetAfter("", 0)), "").intern())) {
                            flowMirror = (flowCounter + 65) % 128;
                            c = 6;
                        }
                        break;
                    case -600792781:
                        if (command.equals(decodePairs(Color.rgb(0, 0, 0) + 16777227,
                                (byte) (82 - TextUtils.getTrimmedLength("")), "").intern())) {
                            flowMirror = (flowCounter + 25) % 128;
                            c = 1;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        return this.setTargetClass(BaseCommand.arg(args, 0, Class.class));
                    case 1:
                        return this.setCount(BaseCommand.arg(args, 0, Integer.class));
                    case 2:
                        return this.setEnabled(BaseCommand.arg(args, 0, Boolean.class));
                    case 3:
                        return this.addFlags(BaseCommand.arg(args, 0, Integer.class));
                    case 4:
                        return this.addOptions(BaseCommand.arg(args, 0, Integer.class));
                    case 5:
                        return this.setState(BaseCommand.arg(args, 0, Boolean.class), args.size() > 1 ? BaseCommand.arg(args, 1, Integer.class) : -1);
                    case 6:
                        return this.addClass(BaseCommand.arg(args, 0, Class.class));
                    case 7:
                        return this.setExcludedClasses(BaseCommand.arg(args, 0, List.class));
                    case '\b':
                        return this.setPosition(BaseCommand.arg(args, 0, Integer.class));
                    case '\t':
                        return this.clearBuilder();
                    case '\n':
                        return this.build();
                    default:
                        return null;
                }
            }
        }

        private Builder setTargetClass(final Class targetClass) {
            int step = flowCounter + 41;
            flowMirror = step % 128;
            if (step % 2 == 0) {
                this.filter.targetClass = targetClass;
                // always throws ArithmeticException
                int guard = 91 / 0;
            } else {
                this.filter.targetClass = targetClass;
            }
            flowMirror = (flowCounter + 83) % 128;
            return this;
        }

        private Builder setCount(final int count) {
            flowMirror = (flowCounter + 15) % 128;
            this.filter.count = count;
            flowMirror = (flowCounter + 45) % 128;
            return this;
        }

        private Builder setEnabled(final boolean enabled) {
            flowCounter = (flowMirror + 93) % 128;
            this.filter.enabled = enabled;
            int step = flowMirror + 7;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                // always throws ArithmeticException
                int guard = 90 / 0;
            }
            return this;
        }

        private Builder addFlags(final int flags) {
            int step = flowMirror + 73;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                this.filter.flags = flags & this.filter.flags;
            } else {
                this.filter.flags = flags | this.filter.flags;
            }
            return this;
        }

        private Builder addOptions(final int options) {
            int step = flowMirror + 103;
            int counter = flowCounter = step % 128;
            this.filter.options = options | this.filter.options;
            flowMirror = (counter + 37) % 128;
            return this;
        }

        private Builder setState(final boolean state, final int id) {
            int step = flowCounter + 85;
            flowMirror = step % 128;
            if (step % 2 == 0) {
                this.filter.state = state;
                this.filter.stateCode = id;
                // always throws ArithmeticException
                int guard = 91 / 0;
            } else {
                this.filter.state = state;
                this.filter.stateCode = id;
            }
            return this;
        }

        private Builder addClass(final Class cls) {
            int step = flowMirror + 87;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                this.filter.classes.add(cls);
                // always throws ArithmeticException
                int guard = 2 / 0;
            } else {
                this.filter.classes.add(cls);
            }
            return this;
        }

        private Builder setExcludedClasses(final List<Class> classes) {
            flowMirror = (flowCounter + 33) % 128;
            this.filter.excludedClasses = classes;
            int step = flowMirror + 51;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                return this;
            }
            throw new NullPointerException();
        }

        private Builder setPosition(final int position) {
            flowCounter = (flowMirror + 91) % 128;
            this.filter.position = position;
            flowCounter = (flowMirror + 73) % 128;
            return this;
        }

        private Builder clearBuilder() {
            flowMirror = (flowCounter + 31) % 128;
            this.filter.reset();
            flowCounter = (flowMirror + 33) % 128;
            return this;
        }

        private ClassFilter build() {
            int counter = flowCounter;
            flowMirror = (counter + 85) % 128;
            ClassFilter result = this.filter;
            flowMirror = (counter + 107) % 128;
            return result;
        }

        // Decodes an obfuscated string from the shared key table, each char chained to the previous one.
        private static String decodeShifted(int charSeed, short shift, int offset, byte key, int lengthSeed) {
            String result;
            synchronized (ShortCipherState.lock) {
                StringBuilder builder = new StringBuilder();
                int bias = lengthBias;
                int length = lengthSeed + bias;
                boolean lengthFromTable = length == -1;
                if (lengthFromTable) {
                    byte[] bytes = keyBytes;
                    if (bytes != null) {
                        length = (byte) (bytes[tableOffset + offset] + bias);
                    } else {
                        length = (short) (keyShorts[tableOffset + offset] + bias);
                    }
                }
                if (length > 0) {
                    ShortCipherState.index = offset + length - 2 + tableOffset + (lengthFromTable ? 1 : 0);
                    ShortCipherState.key = key;
                    builder.append(ShortCipherState.current = (char) (charSeed + charBias));
                    ShortCipherState.previous = ShortCipherState.current;
                    ShortCipherState.counter = 1;
                    while (ShortCipherState.counter < length) {
                        byte[] bytes = keyBytes;
                        if (bytes != null) {
                            byte value = bytes[ShortCipherState.index--];
                            ShortCipherState.current = (char) (ShortCipherState.previous + ((byte) (value + shift) ^ ShortCipherState.key));
                        } else {
                            short value = keyShorts[ShortCipherState.index--];
                            ShortCipherState.current = (char) (ShortCipherState.previous + ((short) (value + shift) ^ ShortCipherState.key));
                        }
                        builder.append(ShortCipherState.current);
                        ShortCipherState.previous = ShortCipherState.current;
                        ShortCipherState.counter++;
                    }
                }
                result = builder.toString();
            }
            return result;
        }

        // Decodes an obfuscated string pair by pair through the character grid.
        private static String decodePairs(int length, byte shift, String source) {
            char[] chars = source != null ? source.toCharArray() : null;
            String result;
            synchronized (PairCipherState.lock) {
                char[] grid = gridChars;
                char size = gridSize;
                char[] output = new char[length];
                if (length % 2 != 0) {
                    length--;
                    output[length] = (char) (chars[length] - shift);
                }
                if (length > 1) {
                    PairCipherState.index = 0;
                    while (PairCipherState.index < length) {
                        PairCipherState.first = chars[PairCipherState.index];
                        PairCipherState.second = chars[PairCipherState.index + 1];
                        if (PairCipherState.first == PairCipherState.second) {
                            output[PairCipherState.index] = (char) (PairCipherState.first - shift);
                            output[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                        } else {
                            PairCipherState.firstRow = PairCipherState.first / size;
                            PairCipherState.firstCol = PairCipherState.first % size;
                            PairCipherState.secondRow = PairCipherState.second / size;
                            PairCipherState.secondCol = PairCipherState.second % size;
                            if (PairCipherState.firstCol == PairCipherState.secondCol) {
                                PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                                PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                                int firstCell = PairCipherState.firstRow * size + PairCipherState.firstCol;
                                int secondCell = PairCipherState.secondRow * size + PairCipherState.secondCol;
                                int index = PairCipherState.index;
                                output[index] = grid[firstCell];
                                output[index + 1] = grid[secondCell];
                            } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                                PairCipherState.firstCol = (PairCipherState.firstCol + size - 1) % size;
                                PairCipherState.secondCol = (PairCipherState.secondCol + size - 1) % size;
                                int firstCell = PairCipherState.firstRow * size + PairCipherState.firstCol;
                                int secondCell = PairCipherState.secondRow * size + PairCipherState.secondCol;
                                int index = PairCipherState.index;
                                output[index] = grid[firstCell];
                                output[index + 1] = grid[secondCell];
                            } else {
                                int firstCell = PairCipherState.firstRow * size + PairCipherState.secondCol;
                                int secondCell = PairCipherState.secondRow * size + PairCipherState.firstCol;
                                int index = PairCipherState.index;
                                output[index] = grid[firstCell];
                                output[index + 1] = grid[secondCell];
                            }
                        }
                        PairCipherState.index += 2;
                    }
                }
                result = new String(output);
            }
            return result;
        }
    }
}
