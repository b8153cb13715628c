/*
 * Turns a text of mapped characters, such as Chinese numerals, 元, W or Z, into one MP3. The
 * constructor opens one asset clip per character and chains the clips, and buildAudioFile then
 * copies that chain to a cache file, reading the stream to its end.
 */
package com.ps.virtualcall.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.HashMap;

public final class NumberSpeechAudio {
    /**
     * Shared by all instances and refilled on every construction; the repeated puts store the same
     * names, so refilling changes nothing.
     */
    public static final HashMap digitAudioFiles = new HashMap<>();
    public final Context context;
    /**
     * Null until the first clip opens; after that, the head of a chain of SequenceInputStreams.
     */
    public InputStream audioStream;

    // Chains the asset clip of every character of the spoken text into one stream
    public NumberSpeechAudio(Context context, String number) {
        HashMap map = digitAudioFiles;
        map.put("W", "income_wx.mp3");
        map.put("Z", "income_zfb.mp3");
        map.put("零", "zero.mp3");
        map.put("一", "one.mp3");
        map.put("二", "two.mp3");
        map.put("三", "three.mp3");
        map.put("四", "four.mp3");
        map.put("五", "five.mp3");
        map.put("六", "six.mp3");
        map.put("七", "seven.mp3");
        map.put("八", "eight.mp3");
        map.put("九", "night.mp3");
        map.put("点", "dot.mp3");
        map.put("十", "ten.mp3");
        map.put("百", "hundred.mp3");
        map.put("千", "thousand.mp3");
        map.put("万", "ten_thousand.mp3");
        map.put("亿", "ten_million.mp3");
        map.put("元", "yuan.mp3");
        this.audioStream = null;
        this.context = context;
        int index = 0;

        for (int len = number.length(); index < len; index++) {
            // Any exception for one character, from the lookup or the open, is printed and that
            // character is skipped, so the chain holds clips only for characters that opened.
            try {
                String digit = String.valueOf(number.charAt(index));
                String key = (String) digitAudioFiles.get(digit);
                Log.i("tts", "=========" + key);
                AssetManager assetManager = this.context.getAssets();
                InputStream audioFile = assetManager.open(key);
                if (this.audioStream == null) {
                    this.audioStream = audioFile;
                } else {
                    // Nesting keeps text order: for "五元", five.mp3 is read fully and then
                    // yuan.mp3.
                    SequenceInputStream sequence = new SequenceInputStream(this.audioStream, new BufferedInputStream(audioFile));
                    this.audioStream = sequence;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    // Writes the chained clips to a file in the cache directory
    public final File buildAudioFile() throws IOException {
        // Null when the text was empty or no clip opened.
        if (this.audioStream == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        boolean mounted = Environment.MEDIA_MOUNTED
                .equals(Environment.getExternalStorageState());
        String cacheDir;
        // The internal cache is used when external storage is unmounted and removable, or when no
        // external cache directory exists; otherwise the external cache is used.
        if (!mounted && Environment.isExternalStorageRemovable()
                || this.context.getExternalCacheDir() == null) {
            cacheDir = this.context.getCacheDir().getPath();
        } else {
            cacheDir = this.context.getExternalCacheDir().getPath();
        }

        // The name is fixed, so each call overwrites the file left by an earlier call in the same
        // directory.
        String filePath = builder.append(cacheDir).append("/xxx.mp3").toString();

        File audioFile = new File(filePath);
        FileOutputStream fileOutputStream = new FileOutputStream(audioFile);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
        byte[] buffer = new byte[2048];
        int bytesRead = this.audioStream.read(buffer);

        while (bytesRead > 0) {
            bufferedOutputStream.write(buffer, 0, bytesRead);
            bytesRead = this.audioStream.read(buffer);
        }

        bufferedOutputStream.flush();
        // Closing the sequence closes every stream still chained inside it.
        this.audioStream.close();
        bufferedOutputStream.close();
        return audioFile;
    }
}
