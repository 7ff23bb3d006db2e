/*
 * Holds the update SDK's three settings in public mutable fields. They can be filled through the
 * constructor or through the nested builder, whose setters return the builder so calls chain
 * before build().
 */
package app.sdk;

/**
 * Settings of the update SDK: debug mode, whether it logs, and its log tag.
 */
public class SdkConfig {
    public boolean debugEnabled;
    public boolean printLog;
    public String logTag;

    public SdkConfig(boolean debugEnabled, boolean printLog, String logTag) {
        this.debugEnabled = debugEnabled;
        this.printLog = printLog;
        this.logTag = logTag;
    }

    public static class SdkConfigBuilder {
        public boolean debugEnabled;
        /**
         * Builder defaults leave logging on with a fixed tag, and debug mode off unless set.
         */
        public boolean printLog = true;
        public String logTag = "Realtek";

        public SdkConfigBuilder setDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        public SdkConfigBuilder setPrintLog(boolean printLog) {
            this.printLog = printLog;
            return this;
        }

        public SdkConfigBuilder setLogTag(String logTag) {
            this.logTag = logTag;
            return this;
        }

        /**
         * The current builder values go into a new config, so later setter calls do not change a
         * config already built.
         */
        public SdkConfig build() {
            return new SdkConfig(debugEnabled, printLog, logTag);
        }
    }
}
