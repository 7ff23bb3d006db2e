/*
 * Carries one set of settings: an Android Context, a chip type, where and which image file to
 * load, a protocol object of type g, a group of check flags and a bud role. A caller fills the
 * nested Builder, whose field defaults cover anything left unset, and build() passes every Builder
 * field to one constructor call. The resulting fields stay public and mutable. Getters read them
 * directly, except getSuffix, which substitutes a default.
 */
package app.dfu.image;

import android.content.Context;
import android.text.TextUtils;

import com.realsil.sdk.dfu.transfer.g;

public class DfuConfig {
    public Context context;
    public int primaryIcType;
    public int fileLocation;
    public int fileIndicator;
    public String filePath;
    /**
     * The "BIN" default is always overwritten by the constructor with whatever the caller passes,
     * including null; getSuffix restores it on read.
     */
    public String suffix = "BIN";
    public boolean versionCheckEnabled;
    public boolean icCheckEnabled;
    public boolean bankCheckEnabled;
    public boolean sectionSizeCheckEnabled;

    public g protocol;

    public int primaryBudRole;

    public boolean ignoreException;

    /**
     * Assigns each argument to the field of the same name without validation; the argument order
     * differs from the field order (suffix comes before fileIndicator), so positional callers such
     * as Builder.build must follow it exactly.
     */
    public DfuConfig(Context context, int primaryIcType, int fileLocation, String filePath, String suffix,
            int fileIndicator, g protocol, boolean versionCheckEnabled, boolean icCheckEnabled,
            boolean bankCheckEnabled, boolean sectionSizeCheckEnabled, boolean ignoreException, int primaryBudRole) {
        this.context = context;
        this.primaryIcType = primaryIcType;
        this.fileLocation = fileLocation;
        this.filePath = filePath;
        this.suffix = suffix;
        this.fileIndicator = fileIndicator;
        this.protocol = protocol;

        this.versionCheckEnabled = versionCheckEnabled;
        this.icCheckEnabled = icCheckEnabled;
        this.bankCheckEnabled = bankCheckEnabled;
        this.sectionSizeCheckEnabled = sectionSizeCheckEnabled;
        this.ignoreException = ignoreException;
        this.primaryBudRole = primaryBudRole;
    }

    public boolean isIcCheckEnabled() {
        return icCheckEnabled;
    }

    public Context getContext() {
        return context;
    }

    public int getFileIndicator() {
        return fileIndicator;
    }

    public int getFileLocation() {
        return fileLocation;
    }

    public String getFilePath() {
        return filePath;
    }

    public g getProtocol() {
        return protocol;
    }

    /**
     * TextUtils.isEmpty is true for null or length 0, so a Builder that never called setSuffix
     * still yields "BIN"; any other value, even whitespace, is returned unchanged.
     */
    public String getSuffix() {
        return TextUtils.isEmpty(suffix) ? "BIN" : suffix;
    }

    public int getPrimaryIcType() {
        return primaryIcType;
    }

    public boolean isBankCheckEnabled() {
        return bankCheckEnabled;
    }

    public boolean isSectionSizeCheckEnabled() {
        return sectionSizeCheckEnabled;
    }

    public boolean isVersionCheckEnabled() {
        return versionCheckEnabled;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // A null protocol prints as protocolType=0x0000 instead of throwing; fileIndicator uses
        // %08X, so the Builder default of -1 prints as 0xFFFFFFFF, and the raw suffix field is
        // shown, which can be null where getSuffix would give "BIN".
        builder.append(protocol != null ? String.format("protocolType=0x%04X", protocol.OoooO) : String.format("protocolType=0x%04X", 0))
                .append(String.format("\nmPrimaryIcType=0x%02X", primaryIcType))
                .append(String.format("\nmFileLocation=0x%02X, mFileIndicator=0x%08X, mFilePath=%s, suffix=%s",
                        fileLocation,
                        fileIndicator,
                        filePath,
                        suffix))
                .append(String.format("\nversionCheckEnabled=%b, icCheckEnabled=%b, bankCheckEnabled=%b, isSectionSizeCheckEnabled=%b,ignoreException=%b",
                        versionCheckEnabled,
                        icCheckEnabled,
                        bankCheckEnabled,
                        sectionSizeCheckEnabled,
                        ignoreException))
                .append(String.format("\nprimaryBudRole=0x%02X",
                        primaryBudRole));
        return builder.toString();
    }

    /**
     * Defaults: primaryIcType 3, fileLocation 0, fileIndicator -1, IC and bank checks on, version
     * and section-size checks off, ignoreException off, primaryBudRole 1; context, filePath,
     * suffix and protocol start as null.
     */
    public static class Builder {
        public Context context;
        public int primaryIcType = 3;
        public int fileLocation = 0;
        public int fileIndicator = -1;
        public String filePath;
        public String suffix;
        public boolean versionCheckEnabled = false;
        public boolean icCheckEnabled = true;
        public boolean bankCheckEnabled = true;
        public boolean sectionSizeCheckEnabled = false;
        public boolean ignoreException = false;

        public g protocol;

        public int primaryBudRole = 1;

        /**
         * Each setter stores its value and returns this, so calls can be chained before build().
         */
        public Builder setPrimaryIcType(int primaryIcType) {
            this.primaryIcType = primaryIcType;
            return this;
        }

        public Builder setFileLocation(int fileLocation) {
            this.fileLocation = fileLocation;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setProtocol(g protocol) {
            this.protocol = protocol;
            return this;
        }

        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder setSuffix(String suffix) {
            this.suffix = suffix;
            return this;
        }

        /**
         * Performs no checks, so a config with null context, filePath or protocol can be built;
         * each call creates a new DfuConfig and leaves the Builder reusable.
         */
        public DfuConfig build() {
            return new DfuConfig(context, primaryIcType, fileLocation, filePath, suffix, fileIndicator, protocol,
                    versionCheckEnabled, icCheckEnabled, bankCheckEnabled, sectionSizeCheckEnabled, ignoreException,
                    primaryBudRole);
        }

        public Builder setIcCheckEnabled(boolean icCheckEnabled) {
            this.icCheckEnabled = icCheckEnabled;
            return this;
        }

        public Builder setFileIndicator(int fileIndicator) {
            this.fileIndicator = fileIndicator;
            return this;
        }

        public Builder setSectionSizeCheckEnabled(boolean sectionSizeCheckEnabled) {
            this.sectionSizeCheckEnabled = sectionSizeCheckEnabled;
            return this;
        }

        public Builder setVersionCheckEnabled(boolean versionCheckEnabled) {
            this.versionCheckEnabled = versionCheckEnabled;
            return this;
        }
    }
}
