/*
 * Converts between big-endian byte sequences and Java integers, packs decimal numbers into BCD
 * bytes, and computes an XOR checksum over a byte range. The array readers treat the first byte as
 * the most significant. The offset variants copy a fixed-width window and hand it to those
 * readers. The write methods are their inverses and place the high byte at the lower index.
 */
package com.common.android.utils.util;

import android.util.Log;

import com.common.android.utils.log.MyLog;

public class DataUtil {
    private static final String TAG = "DataUtil";

    /**
     * 将byte[]转换成short
     *
     * @param values
     * @return
     */
    public static short byte2short(byte[] values) {
        if (values == null) {
            MyLog.e(TAG, "byte2short: the param values is null.");
            return 0x00;
        }
        // Longer input is only logged, and the loop below uses just the first two bytes. Null or
        // empty input yields 0.
        if (values.length > Short.BYTES) {
            MyLog.e(TAG, "byte2short: the param values's length is larger than " + Short.BYTES + ".");
        }
        int count = Math.min(values.length, Short.BYTES);
        short result = 0;
        for (int i = 0; i < count; i++) {
            // With {0x12, 0x34} and count 2, 0x12 shifts by 8 and 0x34 by 0, giving 0x1234; a
            // single byte {0xAB} gives 0x00AB. The & 0xFF stops sign extension, and the compound
            // assignment narrows back to short, so {0x80, 0x00} becomes -32768.
            result |= (values[i] & 0xFF) << ((count - 1 - i) * 8);
        }
        return result;
    }

    /**
     * 将byte[]中的值按照offset开始转换成short
     *
     * @param values
     * @param offset
     * @return
     */
    public static short byte2short(byte[] values, int offset) {
        byte[] tmp = new byte[Short.BYTES];
        // Always copies exactly two bytes. If offset + 2 runs past the end, arraycopy throws
        // IndexOutOfBoundsException, and a null array throws NullPointerException, before the null
        // check of the one-argument overload is reached.
        System.arraycopy(values, offset, tmp, 0, Short.BYTES);
        return byte2short(tmp);
    }

    /**
     * 将byte[]转换成int
     *
     * @param values
     * @return
     */
    public static int byte2int(byte[] values) {
        if (values == null) {
            MyLog.e(TAG, "byte2int: the param values is null.");
            return 0x00;
        }
        if (values.length > Integer.BYTES) {
            MyLog.e(TAG, "byte2int: the param values's length is larger than " + Integer.BYTES + ".");
        }

        int count = Math.min(values.length, Integer.BYTES);
        int result = 0x00;
        for (int i = 0; i < count; i++) {
            // Same big-endian packing with up to four bytes; {0x00, 0x00, 0x01, 0x02} yields 258.
            result |= (values[i] & 0xFF) << ((count - 1 - i) * 8);
        }
        return result;
    }

    /**
     * 将byte[]中的值按照offset开始转换成int
     *
     * @param values
     * @param offset
     * @return
     */
    public static int byte2int(byte[] values, int offset) {
        byte[] tmp = new byte[Integer.BYTES];
        System.arraycopy(values, offset, tmp, 0, Integer.BYTES);
        return byte2int(tmp);
    }

    /**
     * 将byte[]转换成long
     *
     * @param values
     * @return
     */
    public static long byte2long(byte[] values) {
        if (values == null) {
            MyLog.e(TAG, "byte2long: the param values is null.");
            return 0x00L;
        }
        if (values.length > Long.BYTES) {
            MyLog.e(TAG, "byte2long: the param values's length is larger than " + Long.BYTES + ".");
        }

        int count = Math.min(values.length, Long.BYTES);
        long result = 0x00L;
        for (int i = 0; i < count; i++) {
            // The cast to long must come before the shift: an int shift uses only the low five
            // bits of the count, so a shift by 56 would act as a shift by 24.
            result |= ((long) (values[i] & 0xFF)) << ((count - 1 - i) * 8);
        }
        return result;
    }

    /**
     * 将byte[]中的值按照offset开始转换成long
     *
     * @param values
     * @param offset
     * @return
     */
    public static long byte2long(byte[] values, int offset) {
        byte[] tmp = new byte[Long.BYTES];
        System.arraycopy(values, offset, tmp, 0, Long.BYTES);
        return byte2long(tmp);
    }


    public static short byte2short(byte value1, byte value2) {
        short temp = 0;

        // value1 becomes the high byte and value2 the low byte, so (0x12, 0x34) gives 0x1234.
        temp |= value1 & 0xFF;
        temp <<= 8;
        temp |= value2 & 0xFF;
        return temp;
    }

    /**
     * 将int转成三个字节的BCD， 完成形如将国标形如876543 转成 87 65 43这种形式
     *
     * @param value
     * @return
     */
    public static byte[] int2Bcd3Byte(int value) {
        return int2BcdNbyte(3,value);
    }

    /**
     * 将int转成N个字节的BCD， 完成形如将国标形如876543 转成 87 65 43这种形式
     *
     * @param ByteNum
     * @param value
     * @return
     */
    public static byte[] int2BcdNbyte(int ByteNum ,int value) {
        if(ByteNum <0){
            Log.e(TAG,"int2Bcd3Byte : parameter error, the parameter n must be >0");
            return null;
        }
        // Two decimal digits fit in each byte, so the accepted range is 0 to 10^(2*ByteNum) - 1.
        // ByteNum 0 admits only the value 0 and returns an empty array.
        int byteLen = ByteNum * 2;

        if (value < Math.pow(10, byteLen) && value >= 0) {
            byte[] data = new byte[ByteNum];
            byteLen -= 1; //最高位数字对应的10的指数为位数-1
            // Walks the digits from the highest power of ten down. Odd exponents start a byte in
            // its high nibble; even exponents fill the low nibble and advance j. For 876543 with 3
            // bytes, 8 and 7 give 0x87, then 0x65, then 0x43.
            for (int i = byteLen, j = 0; i >= 0; i--) {
                int divisor = (int) Math.pow(10, i);
                int digit = (value / divisor);
                value = value % divisor;
                if (i % 2 != 0) {
                    data[j] = (byte) ((digit & 0x0F) << 4);
                } else {
                    data[j] |= (digit & 0x0F);
                    j++;
                }
            }
            return data;
        }
        Log.e(TAG, "int2Bcd3Byte : parameter error,the parameter value must be in range 0 to " + (Math.pow(10, byteLen) - 1));
        return null;
    }

    /**
     * 校验和, 异或, start - end
     *
     * @param data
     * @param start
     * @param end
     * @return
     */
    public static byte sumOfXor(byte[] data, int start, int end) {
        // Both ends are inclusive. When start equals end, or end is smaller, the single byte
        // data[start] is returned.
        byte result = data[start];
        while (++start <= end) {
            result ^= data[start];
        }

        return result;
    }


    /**
     * 将short转为byte[],存在byte[i], byte[i+1]中,
     *
     * @param value
     * @param data
     * @param start
     */
    public static void writeShort2Byte(short value, byte[] data, int start) {

        // High byte first, matching byte2short. 0x1234 writes 0x12 at start and 0x34 at start + 1,
        // so the array needs two slots from start.
        data[start] = (byte) ((value >> 8) & 0xff);
        data[start + 1] = (byte) (value & 0xff);
    }

    /**
     * 将int转为byte[],存在byte[i], byte[i+1]中, byte[i+2], byte[i+3]中
     *
     * @param value
     * @param data
     * @param start
     */
    public static void writeInt2Byte(int value, byte[] data, int start) {
        // Big-endian four-byte write, the inverse of byte2int(data, start).
        data[start] = (byte) ((value >> 24) & 0xff);
        data[start + 1] = (byte) ((value >> 16) & 0xff);
        data[start + 2] = (byte) ((value >> 8) & 0xff);
        data[start + 3] = (byte) (value & 0xff);
    }

}
