// Stand-in for the KSY streamer's statistics log (not served): the listener type only; no logs are made.
package com.ksyun.media.streamer.logstats;

public class StatsLogReport {
    public interface OnLogEventListener {
        void onLogEvent(StringBuilder singleLogContent);
    }
}
