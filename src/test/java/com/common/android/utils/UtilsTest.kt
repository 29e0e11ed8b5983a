/*
 * Tests DataUtil's byte and BCD conversions, DateUtil's BCD date and UartWorker. UartWorker reads
 * chunks from an ICommunicator, cuts frames out of the stream with an IProtocol and hands each
 * complete frame to its distribute listener. The framing test splits frames across reads and puts
 * a stray byte in front.
 */
package com.common.android.utils

import com.common.android.utils.streamDataHandle.base.IProtocol
import com.common.android.utils.streamDataHandle.uart.ICommunicator
import com.common.android.utils.streamDataHandle.uart.UartWorker
import com.common.android.utils.util.DataUtil
import com.common.android.utils.util.DateUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    /**
     * Each Int is cut to its low byte, so 0xFF becomes -1 as a Byte.
     */
    private fun bytes(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }

    @Test
    fun bytesAreReadAndWrittenBigEndian() {
        assertEquals(0x1234.toShort(), DataUtil.byte2short(bytes(0x12, 0x34)))
        // A lone 0xFF reads as 255, so short input is not sign-extended; the five-byte input below
        // reads only its first four bytes.
        assertEquals(255, DataUtil.byte2int(bytes(0xFF)))
        assertEquals(0x01020304, DataUtil.byte2int(bytes(0x01, 0x02, 0x03, 0x04, 0x05)))
        assertEquals(0, DataUtil.byte2int(null))
        // Offset 1 skips the leading 9.
        assertEquals(0x0102030405060708L, DataUtil.byte2long(bytes(9, 1, 2, 3, 4, 5, 6, 7, 8), 1))
        assertEquals(0x8001.toShort(), DataUtil.byte2short(0x80.toByte(), 0x01))
        val data = ByteArray(6)
        DataUtil.writeInt2Byte(-2, data, 0)
        DataUtil.writeShort2Byte(0x1234, data, 4)
        // -2 is written as FF FF FF FE, and the short follows it at offset 4.
        assertArrayEquals(bytes(0xFF, 0xFF, 0xFF, 0xFE, 0x12, 0x34), data)
        // The 9s at both ends stay out of the sum: 1 xor 2 xor 4 = 7.
        assertEquals(0x07.toByte(), DataUtil.sumOfXor(bytes(9, 1, 2, 4, 9), 1, 3))
    }

    @Test
    fun bcdPacksTwoDigitsPerByteAndRefusesWhatDoesNotFit() {
        assertArrayEquals(bytes(0x87, 0x65, 0x43), DataUtil.int2Bcd3Byte(876543))
        // 12 written into two bytes comes out zero-padded in front as 00 12.
        assertArrayEquals(bytes(0x00, 0x12), DataUtil.int2BcdNbyte(2, 12))
        // A million needs seven digits and three bytes hold only six, so the result is null, as it
        // is for a negative number.
        assertNull(DataUtil.int2Bcd3Byte(1000000))
        assertNull(DataUtil.int2Bcd3Byte(-1))
        // Fixes the default zone so the Calendar fields and DateUtil read the same wall-clock
        // time; the expected bytes give the year as two digits and count the month from 1.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val time = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 9, 17, 5, 59) }.timeInMillis
        assertArrayEquals(bytes(0x24, 0x03, 0x09, 0x17, 0x05, 0x59), DateUtil.getBcdDate(time))
    }

    /** Frames: 0xAA, a length byte, that many bytes. */
    private val protocol = IProtocol { data, length ->
        when {
            data[0] != 0xAA.toByte() -> -1
            // Returns 0 until the whole frame is in, -1 when the first byte is not 0xAA, and
            // otherwise the frame's length; for example, AA 02 10 11 gives 4.
            length < 2 || length < 2 + data[1] -> 0
            else -> 2 + data[1]
        }
    }

    @Test
    fun theWorkerDistributesEachCompleteFrameOfItsStream() {
        // The first frame spans the first two reads and the second frame spans the last two,
        // behind a leading 0x01 that is not a frame.
        val chunks = ArrayDeque(listOf(bytes(0x01, 0xAA, 0x02, 0x10), bytes(0x11, 0xAA, 0x01), bytes(0x20, 0x02)))
        var released = false
        val communicator = object : ICommunicator {
            override fun read(buffer: ByteArray): Int {
                val chunk = chunks.removeFirstOrNull() ?: return -1
                chunk.copyInto(buffer)
                return chunk.size
            }

            override fun release() {
                released = true
            }
        }
        val frames = CopyOnWriteArrayList<ByteArray>()
        // Two frames are complete in the stream; the trailing 0x02 does not start one.
        val done = CountDownLatch(2)
        val worker = UartWorker.Builder().communicator(communicator).protocal(protocol)
            .distributeListener { frames.add(it); done.countDown() }.build() as UartWorker
        worker.start()
        // Waits up to five seconds for both frames instead of assuming they arrive during start().
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertArrayEquals(bytes(0xAA, 0x02, 0x10, 0x11), frames[0])
        assertArrayEquals(bytes(0xAA, 0x01, 0x20), frames[1])
        worker.release()
        assertTrue(released)
    }

    @Test
    fun aWorkerNeedsItsCommunicatorAndProtocol() {
        // Building without a communicator throws, and so does building without a protocol below.
        assertThrows(NullPointerException::class.java) {
            UartWorker.Builder().protocal(protocol).distributeListener {}.build()
        }
        val noProtocol = UartWorker.Builder().communicator(object : ICommunicator {
            override fun read(buffer: ByteArray) = -1
            override fun release() {}
        }).distributeListener {}
        assertThrows(NullPointerException::class.java) { noProtocol.build() }
    }
}
