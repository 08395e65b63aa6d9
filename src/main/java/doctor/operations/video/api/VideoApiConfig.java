package doctor.operations.video.api;

import com.brivonex.basenet.BaseBuildConfig;

/**
 * Host of the legacy video article API (/articles/*, /files/*): the content (medic) server.
 * The paths start with "/", so the host's trailing "/" is dropped.
 */
public class VideoApiConfig {
    public static final String BASE_URL = trim(BaseBuildConfig.INSTANCE.getMedicBaseUrl());

    private static String trim(String host) {
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }
}
