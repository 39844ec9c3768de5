package com.melnovio.cherosdk.tool;

public class CrMathUtils {

    /**
     * Two bytes as a signed 16-bit value, high byte first: (0x01, 0x02) gives 258, (0xFF, 0xFE)
     * gives -2.
     */
    public static int getComplementValue(byte high, byte low) {
        return (short) (((high & 0xFF) << 8) | (low & 0xFF));
    }

    /**
     * Bytes as two-digit hex separated by spaces, for logs: {0x0A, (byte) 0xFF} gives "0A FF".
     */
    public static String getStringFromBytes(byte[] values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", values[i] & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Values joined with "_": {12, -5, 30} gives "12_-5_30". Readers split it on "_".
     */
    public static String getStringFromInts(int[] values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append('_');
            }
            sb.append(values[i]);
        }
        return sb.toString();
    }
}
