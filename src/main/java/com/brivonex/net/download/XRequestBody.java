/*
 * Wraps an OkHttp request body so that an upload reports progress to a list of weakly held
 * listeners through ProgressHelper. Content type and length come from the wrapped body. For each
 * network write, writeTo wraps the sink in a ProgressSink. That sink forwards each chunk, keeps a
 * running byte count and dispatches progress. A failed chunk write is dispatched as an error and
 * then rethrown.
 */
package com.brivonex.net.download;

import com.brivonex.net.ProgressHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/***
 *  上传文件
 */
public class XRequestBody extends RequestBody {

    /**
     * 实际的待包装请求体
     */
    public RequestBody delegate;
    /**
     * 进度回调接口
     */
    public List<WeakReference<ProgressListener>> listeners;
    /**
     * 包装完成的BufferedSink
     */
    public BufferedSink bufferedSink;

    /**
     * 构造函数，赋值
     *
     * @param delegate  待包装的请求体
     * @param listeners 回调接口
     */
    public XRequestBody(RequestBody delegate, List<WeakReference<ProgressListener>> listeners) {
        this.delegate = delegate;
        this.listeners = listeners;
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
        try {
            return delegate.contentLength();
        } catch (Exception t) {
            t.printStackTrace();
        }
        // -1 is OkHttp's value for an unknown length, and an exception from the wrapped body is
        // printed and turned into it instead of being thrown.
        return -1;
    }


    /**
     * 重写进行写入
     *
     * @param sink BufferedSink
     * @throws IOException 异常
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writes into an in-memory Buffer are not the network transfer, so passing them straight
        // through keeps such a pass from producing progress events.
        if (sink instanceof Buffer) {
            // 写入内存Buffer时直接写入，不回调进度
            delegate.writeTo(sink);
            return;
        }
        // 包装完成的BufferedSink，注意，这里使用了装饰者模式
        // Built for each network write, so every write goes to its own sink and counts from zero.
        bufferedSink = Okio.buffer(new ProgressSink(sink));
        // 写入
        try {
            delegate.writeTo(bufferedSink);
            // 必须调用flush，否则最后一部分数据可能不会被写入
            bufferedSink.flush();
        } catch (IOException t) {
            t.printStackTrace();
            // Failures inside ProgressSink.write have already been dispatched to the listeners;
            // here the exception is only printed and rethrown unchanged.
            throw t;
        }

    }

    /**
     * 自定义数据接收器
     */
    public final class ProgressSink extends ForwardingSink {
        public long soFarBytes = 0L; // 当前写入字节数
        public long totalBytes = -1L; // 总字节长度，避免多次调用contentLength()方法

        public ProgressSink(Sink delegate) {
            super(delegate);
        }

        /**
         * 写入字节数据
         */
        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            try {
                super.write(source, byteCount);
            } catch (IOException t) {
                t.printStackTrace();
                ProgressHelper.get().dispatchErrorEvent(listeners, t);
                throw t;
            }
            // 获取总字节length
            if (totalBytes < 0L) {
                // This calls XRequestBody.contentLength(), so while the length stays -1 it is
                // asked for again on every write.
                totalBytes = contentLength();
            }
            // 增加当前写入的字节数
            soFarBytes += byteCount;
            // 回调
            if (listeners != null) {
                // Rate is a whole percent truncated by the int cast: 2,500 of 10,000 bytes gives
                // 0.25 × 100 = 25.
                ProgressHelper.get().dispatchProgressEvent(listeners, soFarBytes, totalBytes, (int) (soFarBytes * 1.0f / totalBytes * 100));
            }
        }
    }
}
