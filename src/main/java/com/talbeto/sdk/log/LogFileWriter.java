package com.talbeto.sdk.log;

import android.text.TextUtils;

import com.talbeto.sdk.TGLogCallback;
import com.talbeto.sdk.TGLogManager;
import com.talbeto.sdk.util.OtaFiles;

import java.io.File;

/**
 * Writes log text exported by the log manager to a file, one line at a time. A line split across
 * chunks is held in pending until its newline arrives.
 */
public class LogFileWriter implements TGLogManager.Listener {
    private final TGLogManager logManager;
    private String filePath;
    private TGLogCallback callback;
    private String pending = "";

    public LogFileWriter(TGLogManager logManager) {
        this.logManager = logManager;
    }

    private void writeLine(String line) {
        File file = new File(this.filePath);
        File parentFile = file.getParentFile();
        // Creates missing parent directories first, and drops the line if that fails. A bare file
        // name has no parent and is written directly.
        if (parentFile == null || parentFile.exists() || parentFile.mkdirs()) {
            OtaFiles.write(file, line, true);
        }
    }

    // 以 'L' (76) 开头、第 3 字节为 'X' (88) 的数据包不写入文件
    private boolean isValidChunk(byte[] data) {
        if (data == null || !(data.length >= 11 && data[0] == 76 && data[2] == 88)) {
            return false;
        }
        return true;
    }

    public void start(String targetPath, TGLogCallback callback) {
        this.filePath = targetPath;
        this.callback = callback;
        // Registered before export starts so that no early response is missed.
        logManager.addListener(this);
        logManager.export(1);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResponse(byte[] data) {
        String merged;
        if (!isValidChunk(data)) {
            merged = this.pending + new String(data);
            String[] split = merged.split("\n");
            if (split.length > 0) {
                // Only complete lines are written and the unterminated tail is kept. Example:
                // pending "ab" plus chunk "c\nde" writes "abc" and keeps "de".
                boolean endsWithNewline = merged.endsWith("\n");
                int i = 0;
                while (i < split.length - (endsWithNewline ? 0 : 1)) {
                    writeLine(split[i]);
                    i++;
                }
                this.pending = endsWithNewline ? "" : split[split.length - 1];
            }
        }
    }

    @Override
    public void onError(Throwable th) {
        this.logManager.removeListener(this);
        TGLogCallback callback = this.callback;
        if (callback != null) {
            callback.onError(th);
        }
    }

    @Override
    public void onCompleted() {
        // Writes a final line that never got a newline before completion is reported.
        if (!TextUtils.isEmpty(this.pending)) {
            writeLine(this.pending);
            this.pending = "";
        }
        this.logManager.removeListener(this);
        TGLogCallback callback = this.callback;
        if (callback != null) {
            callback.onCompleted();
        }
    }
}
