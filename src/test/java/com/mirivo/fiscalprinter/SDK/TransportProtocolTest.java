/*
 * Unit tests for the two serial transport protocols of the fiscal printer SDK, run over in-memory
 * streams. Each test hand-builds a reply frame and feeds it, with any leading control bytes, as
 * the device's input. The test then checks the exact request bytes written and the data and status
 * bytes parsed. A second test checks that a frame with a bad checksum, or with the wrong sequence
 * or command, is refused with an IOException.
 */
package com.mirivo.fiscalprinter.SDK;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class TransportProtocolTest {
    /**
     * The exact bytes each protocol must write for command 0x4A with data "X". They are compared
     * byte for byte with what was sent.
     */
    private static final byte[] V1_REQUEST = bytes(0x01, 0x25, 0x20, 0x4A, 0x58, 0x05, 0x30, 0x30, 0x3E, 0x3C, 0x03);
    private static final byte[] V2_REQUEST = bytes(0x01, 0x30, 0x30, 0x32, 0x3B, 0x20, 0x30, 0x30, 0x34, 0x3A, 0x58, 0x05,
            0x30, 0x32, 0x31, 0x38, 0x03);

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) result[i] = (byte) values[i];
        return result;
    }

    /** A reply frame; width 1 or 4 is the width of the LEN and CMD fields. */
    private static byte[] reply(int width, int seq, int command, String data, int... status) {
        // The body is everything between the leading 0x01 and the checksum, and the checksum is
        // computed over it alone.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The length counts, on top of a 0x20 offset, the LEN and CMD fields, SEQ, data, the 0x04
        // separator, the status bytes and the 0x05 separator. For width 1, "OK" and six status
        // bytes: 0x20 + 2 + 1 + 2 + 1 + 6 + 1 = 0x2D.
        int length = 0x20 + 2 * width + 1 + data.length() + 1 + status.length + 1;
        field(body, length, width);
        body.write(seq);
        field(body, command, width);
        body.write(data.getBytes(), 0, data.length());
        body.write(0x04);
        for (int s : status) body.write(s);
        body.write(0x05);
        int sum = 0;
        // The bytes are masked to 0..255 so that status bytes such as 0x80 add as positive values.
        for (byte b : body.toByteArray()) sum += b & 0xFF;
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x01);
        frame.write(body.toByteArray(), 0, body.size());
        // The checksum is always four nibble characters, whatever the width of LEN and CMD.
        field(frame, sum, 4);
        frame.write(0x03);
        return frame.toByteArray();
    }

    private static void field(ByteArrayOutputStream out, int value, int width) {
        // Width 1 writes the raw byte. Any other width writes four characters, one per nibble from
        // high to low, each plus 0x30: 0x2D becomes 0x30 0x30 0x32 0x3D.
        if (width == 1) out.write(value);
        else for (int shift = 12; shift >= 0; shift -= 4) out.write(0x30 + ((value >> shift) & 0x0F));
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }

    @Test
    public void framesRequestsAndReadsStatusBetweenSeparatorsAfterNakAndSyn() throws IOException {
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // A 0x16 byte before the frame must be skipped before the reply is read.
        byte[] answer = concat(bytes(0x16), reply(1, 0x20, 0x4A, "OK", 0x80, 0x80, 0x88, 0x80, 0x86, 0x9A));
        TransportProtocolV1 v1 = new TransportProtocolV1(new ByteArrayInputStream(answer), sent, 1251);
        assertEquals("OK", v1.customCommand(0x4A, "X"));
        assertArrayEquals(V1_REQUEST, sent.toByteArray());
        assertEquals(6, v1.getStatusBytes().length);
        // Status byte 2 is 0x88, so bit 3 is set and bit 0 is clear.
        assertTrue(v1.isStatusBitTriggered(2, 3));
        assertFalse(v1.isStatusBitTriggered(2, 0));

        sent.reset();
        // The 0x15 ahead of the frame makes V2 send the request a second time, as the assertion on
        // sent shows. The two 0x16 bytes are skipped.
        answer = concat(bytes(0x15, 0x16, 0x16), reply(4, 0x20, 0x4A, "OK", 0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x80, 0x81));
        TransportProtocolV2 v2 = new TransportProtocolV2(new ByteArrayInputStream(answer), sent, 1251);
        assertEquals("OK", v2.customCommand(0x4A, "X"));
        assertArrayEquals(concat(V2_REQUEST, V2_REQUEST), sent.toByteArray()); // sent again after the NAK
        assertEquals(8, v2.getStatusBytes().length);
        // The last of the eight status bytes is 0x81, so its bit 0 is set.
        assertTrue(v2.isStatusBitTriggered(7, 0));
    }

    @Test
    public void rejectsDamagedOrForeignReplies() {
        byte[] good = reply(1, 0x20, 0x4A, "OK", 0x80, 0x80, 0x80, 0x80, 0x80, 0x80);
        byte[] badChecksum = good.clone();
        // The frame ends with 0x03, so length - 2 is the last checksum character.
        badChecksum[badChecksum.length - 2]++;
        byte[] otherSequence = reply(1, 0x21, 0x4A, "OK", 0x80, 0x80, 0x80, 0x80, 0x80, 0x80);
        byte[] otherCommand = reply(1, 0x20, 0x4B, "OK", 0x80, 0x80, 0x80, 0x80, 0x80, 0x80);
        for (byte[] answer : new byte[][]{badChecksum, otherSequence, otherCommand}) {
            try {
                // A fresh protocol instance per case, so each damaged reply is the only input that
                // instance sees.
                new TransportProtocolV1(new ByteArrayInputStream(answer), new ByteArrayOutputStream(), 1251).customCommand(0x4A, "X");
                fail();
            } catch (IOException expected) {
                // the reply is not taken
            }
        }
    }
}
