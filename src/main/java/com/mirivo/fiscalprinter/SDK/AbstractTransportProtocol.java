package com.mirivo.fiscalprinter.SDK;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

/**
 * Framing shared by the fiscal device protocols. A request is
 * 01 LEN SEQ CMD DATA 05 BCC 03 and a reply 01 LEN SEQ CMD DATA 04 STATUS 05 BCC 03, where LEN is 20h plus
 * the number of bytes from LEN to 05, SEQ runs from 20h to 7Fh, and BCC is the sum of the bytes from LEN to
 * 05 written as four bytes 30h + nibble. The subclass gives the width of the LEN and CMD fields. While busy
 * the device sends SYN (16h); after a damaged request it sends NAK (15h) and the request is sent again.
 */
public abstract class AbstractTransportProtocol {
    private static final int PRE = 0x01;
    private static final int PST = 0x05;
    private static final int EOT = 0x03;
    private static final int SEP = 0x04;
    private static final int NAK = 0x15;
    private static final int SYN = 0x16;
    private static final int TIMEOUT_MS = 5000;
    private static final int MAX_REPEATS = 3;

    private final InputStream in;
    private final OutputStream out;
    private final FiscalSocket socket;
    private final int codePage;
    private int seq = 0x1F;
    private byte[] statusBytes = new byte[0];

    protected AbstractTransportProtocol(InputStream in, OutputStream out, int codePage) {
        this.in = in;
        this.out = out;
        this.socket = null;
        this.codePage = codePage;
    }

    protected AbstractTransportProtocol(FiscalSocket socket, int codePage) {
        this.in = socket.getInputStream();
        this.out = socket.getOutputStream();
        this.socket = socket;
        this.codePage = codePage;
    }

    /**
     * @return Width in bytes of the LEN and CMD fields: 1 for a raw byte, 4 for four nibbles 30h + n
     */
    protected abstract int fieldWidth();

    /**
     * Encodes a string in the given Windows code page.
     *
     * @return Number of bytes written to buf
     */
    public static int toAnsi(String s, byte[] buf, int offset, int codePage) {
        CharsetEncoder encoder = charset(codePage).newEncoder()
                .onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
        ByteBuffer target = ByteBuffer.wrap(buf, offset, buf.length - offset);
        encoder.encode(CharBuffer.wrap(s), target, true);
        encoder.flush(target);
        return target.position() - offset;
    }

    private static Charset charset(int codePage) {
        return Charset.forName("Cp" + codePage);
    }

    /**
     * Sends a command and waits for its reply.
     *
     * @param command Command code
     * @param data    Data field, null for none
     * @return The reply's data field
     * @throws IOException Communication error or a damaged reply
     */
    public synchronized String customCommand(int command, String data) throws IOException {
        byte[] dataBytes = data == null ? new byte[0] : data.getBytes(charset(codePage));
        seq = seq >= 0x7F ? 0x20 : seq + 1;
        int width = fieldWidth();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        writeField(body, 0x20 + 2 * width + 1 + dataBytes.length + 1, width);
        body.write(seq);
        writeField(body, command, width);
        body.write(dataBytes, 0, dataBytes.length);
        body.write(PST);
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(PRE);
        body.writeTo(frame);
        writeField(frame, checksum(body.toByteArray()), 4);
        frame.write(EOT);

        for (int repeat = 0; ; repeat++) {
            out.write(frame.toByteArray());
            out.flush();
            int b;
            long deadline = System.currentTimeMillis() + TIMEOUT_MS;
            do {
                b = read(deadline);
                if (b == SYN) deadline = System.currentTimeMillis() + TIMEOUT_MS;
            } while (b != PRE && b != NAK);
            if (b == NAK) {
                if (repeat < MAX_REPEATS) continue;
                throw new IOException("The device rejected the request");
            }
            return readReply(seq, command, deadline);
        }
    }

    private String readReply(int sentSeq, int command, long deadline) throws IOException {
        int width = fieldWidth();
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        int b;
        do {
            b = read(deadline);
            reply.write(b);
        } while (b != PST);
        byte[] body = reply.toByteArray();
        int bcc = readField(new byte[]{(byte) read(deadline), (byte) read(deadline), (byte) read(deadline), (byte) read(deadline)}, 0, 4);
        if (read(deadline) != EOT || bcc != checksum(body) || readField(body, 0, width) != 0x20 + body.length
                || (body[width] & 0xFF) != sentSeq || readField(body, width + 1, width) != command)
            throw new IOException("Damaged reply from the device");
        int separator = body.length - 1;
        while (separator > 2 * width && body[separator] != SEP) separator--;
        if (body[separator] != SEP) throw new IOException("Damaged reply from the device");
        int dataStart = 2 * width + 1;
        byte[] status = new byte[body.length - 1 - separator - 1];
        System.arraycopy(body, separator + 1, status, 0, status.length);
        statusBytes = status;
        return new String(body, dataStart, separator - dataStart, charset(codePage));
    }

    private int read(long deadline) throws IOException {
        while (in.available() <= 0) {
            if (System.currentTimeMillis() > deadline) throw new IOException("No answer from the device");
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException(e);
            }
        }
        int b = in.read();
        if (b < 0) throw new IOException("The connection to the device is closed");
        return b;
    }

    private static int checksum(byte[] body) {
        int sum = 0;
        for (byte b : body) sum += b & 0xFF;
        return sum & 0xFFFF;
    }

    private static void writeField(ByteArrayOutputStream target, int value, int width) {
        if (width == 1) {
            target.write(value);
            return;
        }
        for (int shift = 4 * (width - 1); shift >= 0; shift -= 4) target.write(0x30 + ((value >> shift) & 0x0F));
    }

    private static int readField(byte[] source, int offset, int width) {
        if (width == 1) return source[offset] & 0xFF;
        int value = 0;
        for (int i = 0; i < width; i++) value = (value << 4) | ((source[offset + i] - 0x30) & 0x0F);
        return value;
    }

    /**
     * @return Status bytes of the last reply
     */
    public byte[] getStatusBytes() {
        return statusBytes;
    }

    /**
     * @param i Status byte index
     * @param j Bit index
     * @return True when bit j of status byte i of the last reply is set
     */
    public boolean isStatusBitTriggered(int i, int j) {
        return ((statusBytes[i] >> j) & 1) == 1;
    }

    /**
     * Closes the connection to the device.
     */
    public void close() {
        try {
            if (socket != null) {
                socket.close();
            } else {
                in.close();
                out.close();
            }
        } catch (IOException ignored) {
            // the connection is gone either way
        }
    }
}
