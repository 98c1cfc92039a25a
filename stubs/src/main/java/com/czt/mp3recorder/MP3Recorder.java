// Stand-in for the microphone recorder (MP3Recorder): start() writes about one second of silent
// MP3 (valid MPEG-1 Layer III frames, 128 kbit/s, 44.1 kHz, mono) to the file; nothing is recorded.
package com.czt.mp3recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {
    /** One frame holds 1152 samples (26 ms): 144 * 128000 / 44100 = 417 bytes, header first. */
    private static final int FRAME_BYTES = 417;
    private static final int FRAMES = 38;
    private final File file;
    private boolean recording;

    public MP3Recorder(File file) {
        this.file = file;
    }

    /** A frame whose side information is all zero decodes to silence. */
    public void start() throws IOException {
        byte[] frame = new byte[FRAME_BYTES];
        frame[0] = (byte) 0xFF; // sync
        frame[1] = (byte) 0xFB; // sync, MPEG-1, Layer III, no CRC
        frame[2] = (byte) 0x90; // 128 kbit/s, 44.1 kHz, no padding
        frame[3] = (byte) 0xC4; // mono, original
        FileOutputStream out = new FileOutputStream(file);
        try {
            for (int i = 0; i < FRAMES; i++) {
                out.write(frame);
            }
        } finally {
            out.close();
        }
        recording = true;
    }

    public void stop() {
        // Only clears the flag. The file was already written in full by start(), whereas the
        // library keeps encoding microphone input until stop().
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }
}
