package com.brivonex.net.download;

import com.brivonex.net.ProgressHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Wraps a response body so that reading it reports download progress to the listeners.
 */
public class XResponseBody extends ResponseBody {

    /**
     * 实际的待包装响应体
     */
    public ResponseBody delegate;
    /**
     * 进度回调接口
     */
    public List<WeakReference<ProgressListener>> listeners;
    /**
     * 包装完成的BufferedSource
     */
    public BufferedSource bufferedSource;


    public XResponseBody(ResponseBody responseBody, List<WeakReference<ProgressListener>> listenerList) {
        delegate = responseBody;
        listeners = listenerList;
    }

    /**
     * 重写调用实际的响应体的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    /**
     * 重写调用实际的响应体的contentLength
     *
     * @return contentLength
     */
    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    /**
     * 重写调用实际的响应体的source
     *
     * @return BufferedSource
     */
    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            // Built once and shared by every caller, so each byte is counted once however often
            // source() is called.
            bufferedSource = Okio.buffer(source(delegate.source()));
        }
        return bufferedSource;
    }


    /**
     * 读取，回调进度接口
     *
     * @param source Source
     * @return Source
     */
    private Source source(Source source) {
        return new ForwardingSource(source) {
            //当前读取字节数
            public long totalBytesRead = 0L;
            //总字节长度，避免多次调用contentLength()方法
            public long totalBytes = -1L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                // If the read throws, the exception is passed on to the caller.
                long bytesRead = 0L;
                try {
                    bytesRead = super.read(sink, byteCount);
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    //获取总字节长度，重写获取contentLength()
                    if (totalBytes < 0L) {
                        // Fetched on the first read. Without a known length it stays -1 and is
                        // fetched again on the next read.
                        totalBytes = delegate.contentLength();
                    }
                    // -1 marks end of stream, so the final empty read sends no progress event.
                    if (listeners != null && bytesRead != -1) {
                        // Integer math: 1536 of 2048 bytes gives 153600 / 2048 = 75.
                        ProgressHelper.get().dispatchProgressEvent(
                                listeners,
                                totalBytesRead,
                                totalBytes,
                                totalBytes > 0L ? (int) (totalBytesRead * 100 / totalBytes) : 0);
                    }
                } catch (IOException t) {
                    // The error goes to the listeners and then to the caller.
                    ProgressHelper.get().dispatchErrorEvent(listeners, t);
                    throw t;
                }
                return bytesRead;
            }
        };
    }
}
