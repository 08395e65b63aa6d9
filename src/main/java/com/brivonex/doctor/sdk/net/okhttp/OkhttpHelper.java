/*
 * Builds OkHttp GET and POST requests from key/value parameter vectors and sends them through one
 * shared client, reporting each outcome through a ResultCallback. Callers pick a public AsyGet,
 * AsyPost or Post overload. These resolve the URL from an explicit base URL, a full URL, or the
 * configured domain plus the action prefix, then attach headers and a tag. The built Request goes
 * to AsynewCallResult or, for uploads, to one of the long-timeout file senders. The static
 * okHttpClient is only assigned by the constructor, so getInstance (or some other construction)
 * must run before any request or cancelTag uses it.
 */
package com.brivonex.doctor.sdk.net.okhttp;

import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig;
import com.brivonex.doctor.sdk.net.HttpsEntity;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.StringUtils;
import com.brivonex.toast.comm.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

/**
 * Holds no instance fields; every request reads the static okHttpClient, and each constructor run
 * replaces it.
 */
public class OkhttpHelper {
    private static final String TAG = "OkhttpHelper";

    /**
     * Shared client that every sender starts from, either directly or through newBuilder copies; a
     * second OkhttpHelper overwrites the one earlier instances use.
     */
    public static OkHttpClient okHttpClient;
    private static final Logger logger = Logger.getLogger(OkhttpHelper.class.getName());
    private static boolean isJavaTest = false;

    /**
     * Holder idiom: the instance, and therefore okHttpClient, is created by JVM class
     * initialization on the first getInstance call.
     */
    public static class SingletonHolder {
        private static OkhttpHelper mInstance = new OkhttpHelper();
    }

    public static OkhttpHelper getInstance() {
        return SingletonHolder.mInstance;
    }

    /**
     * Body-level logging only when BrivoNexConfig.DEBUG is set, and 30-second connect, write and
     * read timeouts that per-call copies inherit unless they override them.
     */
    public OkhttpHelper() {

        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        if(BrivoNexConfig.DEBUG) {
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        }else{
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(logInterceptor);

        okHttpClient = builder.connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

    }

    /**
     * Same as the header-taking overload with no headers.
     */
    public Call AsyGet(String path, Object tag, Vector<Param> params, ResultCallback callback) {
        return AsyGet(path, tag, params, null, callback);
    }

    public Call AsyGet(String path, Object tag, Vector<Param> params, Vector<Param> headers, ResultCallback callback) {

        // No entity, an empty base URL and isFullUrl false, so the URL becomes domain + "action" +
        // path and the shared client's default TLS setup applies.
        return AsyGet(null,"", false, path, tag, null, params, headers, callback);

    }
    /**
     * With isFullUrl true, path is used as the complete URL and no domain prefix is added.
     */
    public Call AsyGet( boolean isFullUrl, String path, Object tag, Vector<Param> params,  Vector<Param> headers,  ResultCallback callback){
        return AsyGet(null,"", isFullUrl, path, tag, null, params, headers, callback);
    }

    /**
     * Parameters go into the query string, and headers are set afterwards; entity and isFullUrl
     * are passed on to choose which client configuration sends the call.
     */
    public Call AsyGet(HttpsEntity entity , String baseUrl,boolean isFullUrl, String path, Object tag, ResponseDataType.RequestType type, Vector<Param> params, Vector<Param> headers, ResultCallback callback) {

        Request.Builder builder = new Request.Builder();
        String url = buildGetRequestUrl(baseUrl, isFullUrl, path, params);
        builder.url(url).tag(tag);

        if (!BeanUtils.isEmpty(headers)) {
            for (Param param : headers) {
                // header replaces any earlier value with the same name, so a duplicate key keeps
                // only its last value.
                builder.header(param.key, String.valueOf(param.value));
            }
        }
        return AsynewCallResult(entity,isFullUrl,builder.build(), callback);
    }

    public Call AsyPost(String path, Object tag, Vector<Param> params, ResultCallback callback) {
        // type null falls through to the url-encoded form-body branch of Post.
        return Post(true,null,"",false,path, tag, null, 0, null, params, null, null, callback);
    }

    public Call AsyPost(String path, Object tag, ResponseDataType.RequestType type, Vector<Param> params, Vector<File> fileParams, Vector<Param> headers, ResultCallback callback) {
        // formType 0 matches none of the FormData codes, so an UPLOAD here takes the raw-file
        // branch, which sends the first element of fileParams as the body.
        return Post(true,null,"",false,path, tag, type, 0, null, params, fileParams, headers, callback);
    }


    /**
     * The URL is baseUrl + path when baseUrl is non-empty, otherwise path itself if isFullUrl,
     * otherwise domain-prefixed. The body is then chosen by type and formType, the tag and headers
     * are applied, and UPLOAD requests go to the ten-minute senders while every other type goes
     * through AsynewCallResult.
     */
    public Call Post(boolean isAsync,HttpsEntity entity ,String baseUrl,boolean isFullUrl, String path, Object tag, ResponseDataType.RequestType type, int formType, List<ParamO> paramOs, Vector<Param> params, Vector<File> filesParams, Vector<Param> headers, ResultCallback callback) {
        Request.Builder builder = new Request.Builder();
        String url ;
        if(StringUtils.isEmpty(baseUrl)){
            url = isFullUrl ? path : getAbsoluteUrl(path);
        }else{
            url = baseUrl + path;
        }

        builder.url(url);

        // Multipart form; each file or byte part is labelled application/octet-stream whatever its
        // real content.
        if (ResponseDataType.RequestType.UPLOAD == type) {
            // 设置类型
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            MediaType imgFile = MediaType.parse("application/octet-stream");
            // FILE: plain params become text parts first. Each ParamO then becomes a file part
            // (File, with name as the filename) or a text part (String); any other value type adds
            // no part and only shows a toast.
            if (ResponseDataType.FormData.FILE == formType) {
                // paramOs must be non-empty, while params may be null and is then skipped.
                if (BeanUtils.isEmpty(paramOs)) {
                    throw new NullPointerException("上传数据为空");
                }
                // 遍历params
                for (int i = 0; params != null && i < params.size(); i++) {
                    multipartBuilder.addFormDataPart(params.get(i).key, params.get(i).value);
                }
                // 遍历paramOs
                for (ParamO imgParam : paramOs) {
                    Object object = imgParam.value;
                    if (object instanceof File) {
                        RequestBody requestBody = RequestBody.create(imgFile, (File) object);
                        multipartBuilder.addFormDataPart(imgParam.key, imgParam.name, requestBody);
                    } else if (object instanceof String) {
                        multipartBuilder.addFormDataPart(imgParam.key, (String) object);
                    } else {
                        ToastUtils.show("只能String类型或者File类型");
                    }

                }
                RequestBody requestBody = multipartBuilder.build();
                builder.post(requestBody);
            } else if (ResponseDataType.FormData.BYTE == formType) {
                if (BeanUtils.isEmpty(paramOs)) {
                    throw new NullPointerException("上传数据为空");
                }
                if (BeanUtils.isNotEmpty(params)) {
                    // 遍历params
                    for (Param param : params) {
                        multipartBuilder.addFormDataPart(param.key, param.value);
                    }
                }
                // 遍历paramOs
                for (ParamO imgParam : paramOs) {
                    Object object = imgParam.value;
                    RequestBody requestBody = RequestBody.create(imgFile, (byte[]) object);
                    multipartBuilder.addFormDataPart(imgParam.key, imgParam.name, requestBody);

                }
                RequestBody requestBody = multipartBuilder.build();
                builder.post(requestBody);

            } else if (ResponseDataType.FormData.STRING == formType) {
                ToastUtils.show("功能暂未实现~");
            } else {
                // Any other formType, including 0 from AsyPost: fileParams must hold at least one
                // file.
                if (BeanUtils.isEmpty(filesParams)) {
                    throw new NullPointerException("上传文件不能为空");
                }
                // Only the first file is sent, as the whole raw request body.
                File imgFile2 = filesParams.firstElement();
                String pushRequestUrl = buildpostRequestUrl(baseUrl,path, params);
                // Replaces the URL chosen above; params move into the query string, and here
                // isFullUrl is not consulted, so an empty baseUrl always means the domain prefix.
                builder.url(pushRequestUrl);
                RequestBody requestBody = RequestBody.create(imgFile, imgFile2);
                builder.post(requestBody).build();
            }


        } else if (ResponseDataType.RequestType.DOWNLOAD == type) {
            ToastUtils.show("功能待完善");
        } else {

            // A null or empty params gives an empty form body.
            builder.post(buildPostRequest(params));
            if (BrivoNexConfig.DEBUG) {
                buildpostRequestUrl(baseUrl,path, params);
            }

        }

        // The tag is set on every branch, so cancelTag can find the call whatever its type.
        builder.tag(tag);
        if (!BeanUtils.isEmpty(headers)) {
            for (Param param : headers) {
                builder.header(param.key, String.valueOf(param.value));
            }
        }
        Request request = builder.build();
        // Uploads skip the entity and HTTPS handling and use a long-timeout client copy; isAsync
        // matters only here, since AsynewCallResult always enqueues.
        if (ResponseDataType.RequestType.UPLOAD == type) {
            if(isAsync){
                return _AsyCallFileResult(request,callback);
            } else {
                return _CallFileResult(request, callback);
            }
        } else {
            return AsynewCallResult(entity, isFullUrl, request, callback);
        }


    }


    //异步请求
    private Call AsynewCallResult(HttpsEntity entity,boolean isFullUrl,Request request, final ResultCallback callback) {

        Call call = null;

        if (isFullUrl) {
            call = okHttpClient.newBuilder().build().newCall(request);
        }

        else {
            if(entity != null ){
                if(entity.open_https){
                    if(StringUtils.isNotEmpty(entity.cer_key)){
                        // cer_key is written to an in-memory buffer as UTF-8 and read back as the
                        // certificate stream.
                        SSLSocketFactory socketFactory =  getSSLSocketFactory(new Buffer().writeUtf8(entity.cer_key).inputStream());
                        if(socketFactory != null) {
                            call = okHttpClient.newBuilder().hostnameVerifier(new HostnameVerifier() {
                                @Override
                                public boolean verify(String hostname, SSLSession session) {
                                    return okHttpClient.hostnameVerifier().verify(hostname, session);
                                }
                            })
                                    .sslSocketFactory(socketFactory)
                                    .build().newCall(request);
                        }

                        }
                }else{
                    call = okHttpClient.newCall(request);
                }
            }else {
                call = okHttpClient.newCall(request);
            }
        }

        // Reached when open_https is set but cer_key is empty or its socket factory came back
        // null; the shared client then sends the request.
        if (call == null) {
            call = okHttpClient.newCall(request);
        }

        if (callback != null) {
            callback.onStart(call);
        }

        // onFailure receives only the request, while onSuccessed receives the raw Response for any
        // HTTP status, so status checks and closing the body fall to the callback.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 请求失败
                CommonResult result = new CommonResult();
                result.request = call.request();
                if (callback != null) {
                    callback.onFailure(result);
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // 请求成功 解析 返回的结果
                CommonResult result = new CommonResult();
                result.response = response;
                if (callback != null) {
                    callback.onSuccessed(result);
                }

            }
        });
        return call;
    }

    //同步请求
    private Call _CallResult(Request request, final ResultCallback callback) {
        try {

            Call call = okHttpClient.newCall(request);
            if (callback != null) {
                callback.onStart(call);
            }
            Response response = call.execute();
            if (callback != null) {
                CommonResult result = new CommonResult();
                if (response != null) {
                    result.response = response;
                    // 请求成功 解析 返回的结果

                    callback.onSuccessed(result);
                } else {
                    result.request = request;
                    // 请求失败
                    callback.onFailure(result);
                }


            }
            return call;

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    //同步请求
    private Call _CallFileResult(Request request, final ResultCallback callback) {

        Call call = okHttpClient.newBuilder()
                .connectTimeout(10, TimeUnit.MINUTES)//设置连接超时时间
                .readTimeout(10, TimeUnit.MINUTES)//设置读取超时时间
                .writeTimeout(10, TimeUnit.MINUTES)//设置写入超时时间
                .build().newCall(request);
        if (callback != null) {
            callback.onStart(call);
        }
        Response response = null;
        // An IOException is swallowed, leaving response null, so the callback's onFailure gets the
        // request and the Call is still returned.
        try {
            response = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (callback != null) {
            CommonResult result = new CommonResult();
            if (response != null) {
                result.response = response;
                // 请求成功 解析 返回的结果

                callback.onSuccessed(result);
            } else {
                result.request = request;
                // 请求失败
                callback.onFailure(result);
            }


        }

        return call;
    }

    //异步请求
    private Call _AsyCallFileResult(Request request, final ResultCallback callback) {

        Call call = okHttpClient.newBuilder()
                .connectTimeout(10, TimeUnit.MINUTES)//设置连接超时时间
                .readTimeout(10, TimeUnit.MINUTES)//设置读取超时时间
                .writeTimeout(10, TimeUnit.MINUTES)//设置写入超时时间
                .build().newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CommonResult result = new CommonResult();
                result.request = call.request();
                if (callback != null) {
                    callback.onFailure(result);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (callback != null) {
                    CommonResult result = new CommonResult();
                    result.response = response;
                    callback.onSuccessed(result);
                }

            }
        });
        return call;
    }

    /**
     * Blocking raw POST of the file labelled image/jpg on the shared client; the caller gets the
     * Response and must close it.
     */
    public Response uploadImage(String url, File file) throws IOException {
        MediaType imgFile = MediaType.parse("image/jpg");

        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(imgFile, file))
                .build();
        return okHttpClient.newCall(request).execute();
    }


    private String getMediaTypeType(String fileUrl) {
        FileNameMap mimeMap =URLConnection.getFileNameMap();
        String type = mimeMap.getContentTypeFor(fileUrl);

        return "application/octet-stream";

    }


    /**
     * No separator is inserted: path "/list" gives domain + "action/list", so path needs its own
     * leading slash, and an empty path gives domain + "action/doAction".
     */
    private String getAbsoluteUrl(String path) {
        if(BeanUtils.isEmpty(path)){
            return BaseBuildConfig.INSTANCE.getDomain()+BASE_URL_ACTION+BASE_URL_A;
        }else {
            return BaseBuildConfig.INSTANCE.getDomain()+BASE_URL_ACTION+path;
        }

    }

    /**
     * 根据Tag取消请求
     *
     * @param tag
     */
    public void cancelTag(Object tag) {
        // Clients built with newBuilder share this dispatcher, so calls sent on derived clients
        // are found too. tag must be non-null because equals is called on it, and calls with a
        // null tag never match.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private FormBody buildPostRequest(Vector<Param> params) {
        if (BeanUtils.isEmpty(params)) {
            params = new Vector<>();
        }
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        for (int i = 0; i < params.size(); i++) {
            String key = params.get(i).key;
            String value = params.get(i).value;
            // Null values become empty strings; FormBody.Builder URL-encodes keys and values
            // itself.
            formBodyBuilder.add(key, value == null ? "" : (value).toString());
        }
        return formBodyBuilder.build();
    }

    /**
     * Example: params a=1 and b="x y" give "a=1&b=x+y", which BeanUtils.urlAppend joins to baseUrl
     * + path, or to the domain-prefixed path when baseUrl is empty. URLEncoder uses form encoding,
     * so spaces become '+'.
     */
    public String buildpostRequestUrl(String baseUrl, String path, Vector<Param> params) {
        StringBuffer tempParams = new StringBuffer();

        if (!BeanUtils.isEmpty(params)) {
            for (int i = 0; i < params.size(); ++i) {
                String paramKey = params.get(i).key;
                String paramValue = params.get(i).value;

                try {
                    tempParams.append((i != 0 ? "&" : "") + paramKey + "=" + (URLEncoder.encode(paramValue == null ? "" : paramValue.toString(), "UTF-8")));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        String requestUrl = StringUtils.isEmpty(baseUrl)
                ?getAbsoluteUrl(path):baseUrl + path;

        return BeanUtils.urlAppend(requestUrl, tempParams.toString());
    }

    /**
     * Query building matches buildpostRequestUrl, but URL precedence differs: non-empty baseUrl
     * first, then path as given if isFullUrl, then the domain prefix.
     */
    public String buildGetRequestUrl(String baseUrl,boolean isFullUrl,String path, Vector<Param> params) {
        StringBuffer tempParams = new StringBuffer();
        if (!BeanUtils.isEmpty(params)) {
            for (int i = 0; i < params.size(); ++i) {
                String paramKey = params.get(i).key;
                String paramValue = params.get(i).value;

                try {
                    tempParams.append((i != 0 ? "&" : "") + paramKey + "=" + (URLEncoder.encode(paramValue == null ? "" : paramValue.toString(), "UTF-8")));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        String requestUrl = StringUtils.isNotEmpty(baseUrl)
                ?baseUrl + path:isFullUrl?path:getAbsoluteUrl(path);

        return BeanUtils.urlAppend(requestUrl, tempParams.toString());
    }


    /**
     * Inserted right after the domain by getAbsoluteUrl; BASE_URL_A is the path used when the
     * request path is empty.
     */
    public static final String BASE_URL_ACTION="action";
    public static final String BASE_URL_A="/doAction";




    private static SSLSocketFactory getAllSSLSocketFactory(){
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // Null key and trust managers make the context fall back to the platform's installed
            // defaults.
            sslContext.init(null,null,new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sslContext.getSocketFactory();
    }
    /**
     * Returns a TLS factory that trusts only the given certificates. Each stream is parsed as
     * X.509, stored in an empty in-memory KeyStore under the aliases "0", "1" and so on, then
     * closed. Any failure, such as certificate text that will not parse, returns null, which
     * AsynewCallResult treats as "use the shared client".
     */
    private static SSLSocketFactory getSSLSocketFactory(InputStream... certificates) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) initializes an empty keystore; setCertificateEntry throws on a keystore
            // that was never loaded.
            keyStore.load(null);
        int index = 0;
        for (InputStream certificate : certificates) {
            String certificateAlias = Integer.toString(index++);
            keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));

            try {
                if (certificate != null)
                    certificate.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        SSLContext sslContext = SSLContext.getInstance("TLS");

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            // The trust managers come from this keystore alone, so servers whose chain does not
            // lead to one of the supplied certificates are rejected.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            SSLSocketFactory sSLSocketFactory = sslContext.getSocketFactory();
            return  sSLSocketFactory;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    private void setCertificates(InputStream... certificates) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));

                try {
                    if (certificate != null) {
                        certificate.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");

            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            okHttpClient.newBuilder().hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            }).sslSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Times each call with System.nanoTime and, in debug builds, logs the URL, connection and
     * headers before and after. Example: a difference of 12,500,000 ns prints as 12.5ms. The
     * private constructor means only this class can create one.
     */
    public static class LoggingInterceptor implements Interceptor {
        private LoggingInterceptor() {}

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // 记录请求耗时
            long t1 = System.nanoTime();
            Request request = chain.request();
            if(BrivoNexConfig.DEBUG){
                logger.info(String.format("Sending request %s on %s%n%s",
                        request.url(), chain.connection(), request.headers()));
            }

            // An exception from proceed propagates and skips the second log line.
            Response response = chain.proceed(request);

            long t2 = System.nanoTime();
            if(BrivoNexConfig.DEBUG){
                logger.info(String.format("Received response for %s in %.1fms%n%s",
                        request.url(), (t2 - t1) / 1e6d, response.headers()));
            }

            return response;
        }
    }

    public static void main(String... args){
         isJavaTest = true;

    }


}
