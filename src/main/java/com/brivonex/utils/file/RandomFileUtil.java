/*
 * Reads and writes byte ranges of a file through RandomAccessFile, opening and closing a new
 * handle on every call. Each method first logs the length, and any failure is logged and
 * swallowed: byte-returning methods then give null and callback methods skip the callback. Reads
 * and writes start at an explicit offset, except the chunked read, which relies on the pointer
 * advancing after each read.
 */
package com.brivonex.utils.file;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.elvishew.xlog.XLog;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.stream.IntStream;

public class RandomFileUtil {
    /**
     * Delivers the file whole when fixRateSize is -1, or else as consecutive fixRateSize-byte
     * chunks. The counter steps once per byte of length and reads a chunk whenever it reaches
     * fixRateSize; for example, length 8 and size 4 read bytes 0-3 at step 4 and bytes 4-7 at step
     * 8. A size of 0 never matches, so no callback runs.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void fixRateReadBytes(File flashFile, int fixRateSize, Consumer<byte[]> onReadSucess) {
        try (RandomAccessFile raf2 = new RandomAccessFile(flashFile, "r")) {
            long fileLength = raf2.length();
            XLog.d(String.format("file length=%s, 求模=%s, getFilePointer=%s", fileLength, fileLength % 2, raf2.getFilePointer()));
            //全局读取，这样一次性要分配大对象，需要注意
            if(fixRateSize == -1){
                // The whole-file path allocates one array of the full length cast to int.
                byte[] temp = new byte[(int) fileLength];
                raf2.read(temp);
                onReadSucess.accept(temp);
                return;
            }
            //定频处理
            AtomicInteger index = new AtomicInteger(0);
            IntStream.range(0, (int) fileLength).forEach(i -> {
                if(index.incrementAndGet() == fixRateSize){
                    byte[] temp = new byte[fixRateSize];
                    try {
                        // No seek is made, so each read continues where the previous chunk ended.
                        raf2.read(temp);
                        onReadSucess.accept(temp);
                    }catch (Exception e){
                        XLog.e("fixRateReadBytes has error", e);
                    }
                    // A failed chunk is logged and the counter still resets, so later chunks are
                    // still attempted.
                    index.set(0);
                }
            });
        } catch (Exception e) {
            XLog.e("fixRateReadBytes has error", e);
            e.printStackTrace();
        }
    }


    /**
     * Reads samples bytes starting at startIndex and hands them to the callback; nothing is
     * delivered on failure.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void skipReadBytes(File flashFile, int startIndex, int samples, Consumer<byte[]> onReadSucess) {
        try (RandomAccessFile raf2 = new RandomAccessFile(flashFile, "r")) {
            long fileLength = raf2.length();
            XLog.d(String.format("file length=%s, 求模=%s, getFilePointer=%s", fileLength, fileLength % 2, raf2.getFilePointer()));
            raf2.seek(startIndex);// 把文件的记录指针移动到指定位置
            byte[] temp = new byte[samples];
            // Array slots the read does not fill, such as those past the end of the file, stay 0.
            raf2.read(temp);
            onReadSucess.accept(temp);
        } catch (Exception e) {
            XLog.e("skipReadBytes has error", e);
            e.printStackTrace();
        }
    }

    /**
     * Performs the same read as the callback form but returns the array, or null on failure.
     */
    public static byte[] skipReadBytes(File flashFile, int startIndex, int samples) {
        try (RandomAccessFile raf2 = new RandomAccessFile(flashFile, "r")) {
            long fileLength = raf2.length();
            XLog.d(String.format("file length=%s, 求模=%s, getFilePointer=%s", fileLength, fileLength % 2, raf2.getFilePointer()));
            raf2.seek(startIndex);// 把文件的记录指针移动到指定位置
            byte[] temp = new byte[samples];
            raf2.read(temp);
            return temp;
        } catch (Exception e) {
            XLog.e("skipReadBytes has error", e);
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] skipWriteBytes(File flashFile, int startIndex, byte[] samples) {
        // "rw" mode creates the file when it is missing.
        try (RandomAccessFile raf2 = new RandomAccessFile(flashFile, "rw")) {
            long fileLength = raf2.length();
            XLog.d(String.format("file length=%s, 求模=%s, getFilePointer=%s", fileLength, fileLength % 2, raf2.getFilePointer()));
            raf2.seek(startIndex);// 把文件的记录指针移动到指定位置
            byte[] temp = new byte[samples.length];
            // The existing bytes are read first and returned, so the caller gets what was
            // overwritten, with zeros where the file was shorter.
            raf2.read(temp);
            raf2.seek(startIndex);// 把文件的记录指针移动到指定位置
            // Reading moved the pointer, hence the second seek; writing past the end extends the
            // file.
            raf2.write(samples);
            return temp;
        } catch (Exception e) {
            XLog.e("skipWriteBytes has error", e);
            e.printStackTrace();
        }
        return null;
    }

    public static void appendBytes(File flashFile, byte[] buffer) {
        // A missing file is created empty, so the buffer is written from offset 0.
        try (RandomAccessFile raf2 = new RandomAccessFile(flashFile, "rw")) {
            long fileLength = raf2.length();
            XLog.d(String.format("file length=%s, 求模=%s, getFilePointer=%s", fileLength, fileLength % 2, raf2.getFilePointer()));
            raf2.seek(fileLength);// 把文件的记录指针移动到文件尾部
            raf2.write(buffer);
        } catch (Exception e) {
            XLog.e("appendBytes has error", e);
            e.printStackTrace();
        }
    }
}
