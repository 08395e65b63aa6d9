package app.core.config;

import com.brivonex.basenet.BaseBuildConfig;

/**
 * Hosts of the legacy requests that name their action (appVideoLessonsDetails, ...) as the path.
 */
public class ApiHosts {
    public static class ProtocolUrls {
        /** The legacy action endpoint: domain + "action/" + action name. */
        public static String getUrl() {
            return BaseBuildConfig.INSTANCE.getDomain() + "action/";
        }
    }
}
