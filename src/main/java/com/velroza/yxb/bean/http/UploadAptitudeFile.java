package com.velroza.yxb.bean.http;

/**
 * Reply of the image upload: the stored file id (key) and the file name (display URL).
 */
public class UploadAptitudeFile {
    private String fileId;
    private String fileName;

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }
}
