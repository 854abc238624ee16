/*
 * Checks an MP4 file for a video track. load scans the top-level boxes on disk until it finds moov
 * and reads that box into memory. readBoxes then walks it through trak and mdia down to each hdlr
 * and sets video when a handler is vide. A read error or a malformed size gives null instead of an
 * exception.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

import myphoto.video.makerex.view.MediaData;

/**
 * Reads an MP4 file's box structure (moov, trak, mdia, hdlr) to tell whether it holds a video
 * track.
 */
public class MediaLoader {

    /**
     * Returns null when the file cannot be read or has no movie box.
     */
    public MediaData load(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            long position = 0;
            long length = file.length();
            while (position + 8 <= length) {
                file.seek(position);
                // The mask reads the 32-bit size as unsigned. A size of 1 means a 64-bit size
                // follows the type, and 0 means the box runs to the end of the file.
                long size = file.readInt() & 0xffffffffL;
                int type = file.readInt();
                int header = 8;
                if (size == 1) {
                    size = file.readLong();
                    header = 16;
                } else if (size == 0) {
                    size = length - position;
                }
                // A size below its own header would not move position forward, so the scan stops
                // here instead of looping.
                if (size < header) {
                    return null;
                }
                if (type == fourCC("moov")) {
                    byte[] moov = new byte[(int) (size - header)];
                    file.readFully(moov);
                    MediaData data = new MediaData();
                    readBoxes(moov, 0, moov.length, data);
                    return data;
                }
                position += size;
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return null;
    }

    /**
     * Walks the boxes in data[from, to), descending into the containers on the way to hdlr.
     */
    public void readBoxes(byte[] data, int from, int to, MediaData result) {
        int position = from;
        while (position + 8 <= to) {
            int size = readInt(data, position);
            int type = readInt(data, position + 4);
            // A box that is too small or runs past its parent ends the walk at this level; any
            // other type is skipped by its size.
            if (size < 8 || position + size > to) {
                return;
            }
            if (type == fourCC("trak") || type == fourCC("mdia")) {
                readBoxes(data, position + 8, position + size, result);
            } else if (type == fourCC("hdlr") && size >= 20) {
                // version and flags, pre_defined, then the handler type
                int handler = readInt(data, position + 16);
                if (handler == fourCC("vide")) {
                    result.video = true;
                }
            }
            position += size;
        }
    }

    public static int readInt(byte[] data, int at) {
        // Big-endian read. Masking each byte stops sign extension, so the bytes 00 00 01 00 give
        // 256.
        return (data[at] & 0xff) << 24 | (data[at + 1] & 0xff) << 16 | (data[at + 2] & 0xff) << 8 | (data[at + 3] & 0xff);
    }

    public static int fourCC(String type) {
        // Packs the four letters the same way, so a type read from the file compares as an int.
        return readInt(type.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), 0);
    }
}
