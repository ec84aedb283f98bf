package com.vector.update_app;

import java.io.Serializable;

/**
 * Stand-in for the update library's update description, written from this app's calls: what the
 * update dialog shows (new version, update log, forced or not) and what the downloader reads (APK
 * URL, target size and path). Serializable so it travels in the dialog's arguments.
 */
public class UpdateAppBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String newVersion;
    private String updateLog;
    private String apkFileUrl;
    private String targetSize;
    private String targetPath;
    private boolean constraint;

    public String getNewVersion() {
        return newVersion;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    /** Size of the new APK as shown to the user, e.g. "12M". */
    public String getTargetSize() {
        return targetSize;
    }

    public UpdateAppBean setTargetSize(String targetSize) {
        this.targetSize = targetSize;
        return this;
    }

    /** Folder the APK is downloaded to; null leaves the choice to the downloader. */
    public String getTargetPath() {
        return targetPath;
    }

    public UpdateAppBean setTargetPath(String targetPath) {
        this.targetPath = targetPath;
        return this;
    }

    /** True for a forced update that the user cannot put off. */
    public boolean isConstraint() {
        return constraint;
    }

    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }
}
