/*
 * Filter operator whose acceptance test takes a comparison result of zero or below, and whose
 * describe text comes from a sixteen-round block routine over a pair of packed integers. The
 * static index and counter fields are rewritten with values reduced modulo 128, but neither
 * method's return value depends on them. decodeBlocks holds the BlockCipherState lock for its
 * whole loop because the block halves and the read position live in that class's static fields
 * rather than in locals.
 */
package com.ironsource.adqualitysdk.sdk.codec;

import android.graphics.Color;

/**
 * Comparison operator that accepts a comparison result that is zero or negative.
 */
public final class BlockDecoder extends FilterOperator {
    /**
     * Both fields stay in 0..127 because every write goes through % 128.
     */
    private static int index = 1, counter;

    private static int[] table = new int[0];

    public BlockDecoder(Expression left, Expression right, ProtectedValue value) {
        super(left, right, value);
    }

    @Override
    final boolean isAccepted(int value) {
        int step = counter + 39;
        int state = step % 128;
        index = state;
        // Zero counts as accepted, so 0 and -5 both return true while 1 returns false.
        if (value <= 0) {
            state += 101;
            counter = state % 128;
            return true;
        }
        return false;
    }

    @Override
    public final String describe() {
        int step = index + 75;
        counter = step % 128;
        // Color.green extracts bits 8..15 of its argument, which are zero for 0, so the requested
        // length is 2.
        String s = decodeBlocks(new int[]{819318577, -1310300143}, 2 - Color.green(0)).intern();
        int next = index + 121;
        counter = next % 128;
        return s;
    }

    // Decodes an obfuscated string constant packed as pairs of 32-bit blocks.
    private static String decodeBlocks(int[] data, int string_length) {
        synchronized (BlockCipherState.lock) {
            char[] read_buffer = new char[4];
            char[] write_buffer = new char[(data.length << 1)];
            // The routine works on a clone of table so that whatever scheduleKeys does to the
            // array stays local to this call.
            int[] keys = (int[]) BlockDecoder.table.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < data.length) {
                int position = BlockCipherState.index;
                // Each 32-bit int is split into a high and a low 16-bit char, so two ints give the
                // four chars of one 64-bit block.
                read_buffer[0] = (char) (data[position] >> 16);
                read_buffer[1] = (char) (data[position]);
                read_buffer[2] = (char) (data[position + 1] >> 16);
                read_buffer[3] = (char) (data[position + 1]);
                BlockCipherState.left = (read_buffer[0] << 16) + read_buffer[1];
                BlockCipherState.right = (read_buffer[2] << 16) + read_buffer[3];
                BlockCipherState.scheduleKeys(keys);
                // In each round, left is XORed with that round's key and passed through mix, the
                // result is folded into right, and the halves are then swapped.
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.mix(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int TempEvCompensationStep = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = TempEvCompensationStep;
                }
                // These steps undo the last round's swap and then XOR the halves with keys[16] and
                // keys[17] before they are split back into chars.
                int TempBlockStep = BlockCipherState.left;

                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = TempBlockStep;
                BlockCipherState.right = (TempBlockStep ^ keys[16]);
                BlockCipherState.left = (keys[17] ^ BlockCipherState.left);
                read_buffer[0] = (char) (BlockCipherState.left >>> 16);
                read_buffer[1] = (char) (BlockCipherState.left);
                read_buffer[2] = (char) (BlockCipherState.right >>> 16);
                read_buffer[3] = (char) (BlockCipherState.right);
                BlockCipherState.scheduleKeys(keys);
                int blockIndex = BlockCipherState.index;
                write_buffer[blockIndex << 1] = read_buffer[0];
                write_buffer[(blockIndex << 1) + 1] = read_buffer[1];
                write_buffer[(blockIndex << 1) + 2] = read_buffer[2];
                write_buffer[(blockIndex << 1) + 3] = read_buffer[3];
                // The position advances by two ints per block, and write_buffer holds twice
                // data.length chars, so each block writes four chars. With two ints, the single
                // block fills the whole buffer.
                BlockCipherState.index = blockIndex + 2;
            }
            // Only the first string_length chars are kept, which trims the block-sized output.
            // With a length of 2, the last two chars are dropped.
            return new String(write_buffer, 0, string_length);
        }
    }
}
