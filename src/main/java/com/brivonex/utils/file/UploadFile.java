package com.brivonex.utils.file;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The video being uploaded in slices: init splits the file into blocks of BLOCK_SIZE bytes,
 * readNextBlock hands them out in order (blockIndex is the last one's number, from 1),
 * successCountPlusOne counts confirmed slices, uploadPercent follows them. One upload at a time.
 */
public final class UploadFile {

    /** The size of one slice (2 MB). */
    public static final int BLOCK_SIZE = 2 * 1024 * 1024;

    private static volatile UploadFile instance;

    private String filePath;
    private String fileName;
    private String fileMd5;
    private long fileLength;
    private long duration;
    private int blockNum;
    private int blockIndex;
    private int successCount;

    private UploadFile() {
    }

    public static UploadFile getInstance() {
        if (instance == null) {
            synchronized (UploadFile.class) {
                if (instance == null) instance = new UploadFile();
            }
        }
        return instance;
    }

    /** Prepares [path] for upload; [duration] is the video's play length. No file gives 0 blocks. */
    public synchronized void init(String path, long duration) {
        destroy();
        this.filePath = path;
        this.duration = duration;
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) return;
        this.fileName = file.getName();
        this.fileLength = file.length();
        this.blockNum = (int) ((fileLength + BLOCK_SIZE - 1) / BLOCK_SIZE);
        this.fileMd5 = md5Of(file);
    }

    private static String md5Of(File file) {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = raf.read(buffer)) > 0) digest.update(buffer, 0, read);
            return String.format("%032x", new java.math.BigInteger(1, digest.digest()));
        } catch (Exception e) {
            return "";
        }
    }

    /** The next slice's bytes, or null when all were read (or the file cannot be read). */
    public synchronized byte[] readNextBlock() {
        if (filePath == null || blockIndex >= blockNum) return null;
        long offset = (long) blockIndex * BLOCK_SIZE;
        int size = (int) Math.min(BLOCK_SIZE, fileLength - offset);
        byte[] block = new byte[size];
        try (RandomAccessFile raf = new RandomAccessFile(filePath, "r")) {
            raf.seek(offset);
            raf.readFully(block);
        } catch (IOException e) {
            return null;
        }
        blockIndex++;
        return block;
    }

    public synchronized void successCountPlusOne() {
        successCount++;
    }

    /** Confirmed slices as a whole percentage of all slices (0 when there are none). */
    public synchronized int getUploadPercent() {
        if (blockNum == 0) return 0;
        return successCount * 100 / blockNum;
    }

    /** Forgets the current file and counters. */
    public synchronized void destroy() {
        filePath = null;
        fileName = null;
        fileMd5 = null;
        fileLength = 0;
        duration = 0;
        blockNum = 0;
        blockIndex = 0;
        successCount = 0;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public long getDuration() {
        return duration;
    }

    public int getBlockNum() {
        return blockNum;
    }

    /** The number (from 1) of the slice readNextBlock returned last. */
    public int getBlockIndex() {
        return blockIndex;
    }

    public int getSuccessCount() {
        return successCount;
    }
}
